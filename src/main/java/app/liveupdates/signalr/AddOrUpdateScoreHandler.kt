/*
 * Handles the hub's addOrUpdateScore call: it logs the raw arguments, derives a sport id from the
 * event id through validateEventId, and then either removes the score by key or builds a Score and
 * publishes it. In both cases it passes two callbacks to visitUpdateHandlers.
 */
package app.liveupdates.signalr

import app.mapper.EventIdMapper.validateEventId
import com.belmenix.app.entities.domain.Score
import com.belmenix.app.entities.dto.signalrR.UpdateScoreDto

internal class AddOrUpdateScoreHandler(private val target: VisitUpdateHandlersAdapter) : (Int, UpdateScoreDto) -> Unit {
    override fun invoke(eventId: Int, scoreDto: UpdateScoreDto) {
        val log = timber.log.Timber.Forest
        log.tag("SignalR/Method/In")
        log.e("%s(%s, %s)", "addOrUpdateScore", eventId, scoreDto)

        val sportId = validateEventId(eventId)

        val scoreId = scoreDto.key

        // The flag is nullable, and only an explicit true deletes. A null or false value falls
        // through to the upsert below.
        if (scoreDto.isDeleted == true) {
            target.visitUpdateHandlers(sportId, { it.onScoreRemoved2(scoreId) }) { l ->
                l.removeScoreByKey(sportId.toInt(), scoreId)
            }
            return
        }

        // A missing main defaults to false and a missing order defaults to 0.
        val score = Score(
            key =  scoreId,
            name = scoreDto.name,
            value = scoreDto.value,
            main = scoreDto.main ?: false,
            order = scoreDto.order ?: 0
        )

        target.visitUpdateHandlers(sportId, { l -> l.onScoreChanged(score) }) { it.onEventScoreChanged(sportId.toInt(), score) }
    }
}
