/*
 * Requests the active bonus for the currently selected sport kind and converts the response into a
 * domain Bonus. The kind's enum position chooses the numeric id passed with the request. A failed
 * call is returned unchanged, while a failure in mapping a successful response becomes a default
 * error.
 */
package app.models

import app.models.interfaces.SelectionSink
import app.models.interfaces.SuspendFetcher
import app.nav.AppRoute
import app.network.ServiceInteractor
import app.util.isGermany
import com.belmenix.app.entities.domain.Bonus
import com.belmenix.app.entities.domain.base.ErrorType
import com.belmenix.app.entities.domain.base.Resource

class ActiveBonusModelImpl(
    private val sportTypeSource: SelectionSink,
    private val requestHandler: ServiceInteractor
) : SuspendFetcher {
    override suspend fun fetch(): Resource<Bonus?> {
        return when (val result = requestHandler.apiCall { api, it ->
            api.getActiveBonus(
                // Request id depends on the declaration position of the selected kind (SPORTSBOOK if none)
                it, when ((sportTypeSource.get() ?: AppRoute.SportTypeKind.SPORT).ordinal) {
                    0 -> 0
                    1 -> if (isGermany()) 13 else 1
                    // Ordinal 2 sends -1, and any higher ordinal throws, so a kind added to the
                    // enum needs its own branch here.
                    2 -> -1
                    else -> throw NoWhenBranchMatchedException()
                }
            )
        }) {
            is Resource.Success -> {
                // Conversion failures are caught and returned as Resource.Error carrying the
                // exception, rather than escaping fetch.
                try {
                    val data = result.data.activeBonus
                    // No active bonus yields Success(null), not an error.
                    val bonus = data?.let {
                        Bonus(
                            remainingBonusAmount = it.bonusLeft,
                            totalProgress = it.finishedPercent.toFloat(),
                            stepsRatio = it.singleStepPercent.toFloat(),
                            nextStepText = it.nextStepText?.takeIf { !it.isBlank() } ?: ""
                        )
                    }
                    Resource.Success(bonus)
                } catch (e: Exception) {
                    Resource.Error(ErrorType.Default, cause = e)
                }
            }

            is Resource.Error -> result
        }
    }
}
