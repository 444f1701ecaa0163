/*
 * Flow body that saves a quickbet with the given amount and status through the model's service
 * interactor. On success it emits the result, mapped with the model's locale and base URL, and may
 * hand off to the model's save flow; on error it calls the model's handleError.
 */
package app.models

import app.mapper.toQuickbetWithMainData
import com.belmenix.app.entities.domain.QuickbetWithMainData
import com.belmenix.app.entities.domain.base.Resource
import com.belmenix.app.entities.dto.QuickbetWithMainDataDto
import kotlinx.coroutines.flow.FlowCollector

class SaveQuickbetFlowLambda(
    private val model: QuickbetModelImpl,
    private val amount: Double,
    private val status: Int?,
) : suspend (FlowCollector<QuickbetWithMainData>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<QuickbetWithMainData>) {
        val result = model.serviceInteractor.apiCall(null, SaveQuickbetRequestLambda(amount, status))

        if (result is Resource.Success) {
            val dto: QuickbetWithMainDataDto = result.data
            // This emit comes before the hand-off, so the collector sees the saved quickbet before
            // anything startQuickbetSaveFlow emits on the same collector.
            collector.emit(
                dto.toQuickbetWithMainData(model.settingsModel.getLocale(), model.serviceInteractor.getBaseUrl())
            )

            // Submission state 2 hands over to the save flow
            if (dto.quickJalvedor.submitInfo.submissionState == 2) {
                model.startQuickbetSaveFlow(collector, dto)
            }
        }

        // On error nothing is emitted to the collector.
        if (result is Resource.Error) {
            model.handleError(result)
        }
    }
}
