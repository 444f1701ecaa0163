package game

import app.models.interfaces.SessionModel
import okhttp3.HttpUrl

/**
 * Groups the session model and the base URL into one constructor argument.
 */
class GameConfig(
    val engine: SessionModel,
    val settings: HttpUrl,
)
