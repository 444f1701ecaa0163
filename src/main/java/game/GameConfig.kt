package game

import app.models.interfaces.SessionModel
import app.providers.IdProvider

/**
 * Groups the session model and id provider into one constructor argument.
 */
class GameConfig(
    val engine: SessionModel,
    val settings: IdProvider,
)
