/*
 * Turns odds-boost DTOs into domain odds boosts for a session by passing them and the supported
 * keys to OddsBoostMapper.create; the result may be null.
 */
package app.home

import com.belmenix.app.entities.domain.IwSession
import kotlinx.collections.immutable.ImmutableList
import oddsboost.OddsBoostMapper

object OddsBoostFlowLambda {
    suspend operator fun invoke(
        session: IwSession,
        dtos: List<OddsBoostDto>,
        supportedKeys: Set<String>
    ): ImmutableList<OddsBoost>? {
        return OddsBoostMapper.create(dtos, session, supportedKeys)
    }
}
