/*
 * A callable for service calls that sends a save-quickbet request for the quickbet id it receives,
 * with a body built from the amount and the optional status given at construction.
 */
package app.models

import app.api.BelmenixApi
import com.belmenix.app.entities.domain.base.Resource
import com.belmenix.app.entities.dto.GetQuickbetResponseDto
import com.belmenix.app.entities.dto.SaveQuickbetRequestBody

class SaveQuickbetRequestLambda(
    private val amount: Double,
    private val status: Int?,
) : suspend (BelmenixApi, String) -> Resource<GetQuickbetResponseDto> {
    override suspend fun invoke(
        api: BelmenixApi,
        quickbetId: String,
    ): Resource<GetQuickbetResponseDto> = api.saveQuickbet(
        quickbetId,
        SaveQuickbetRequestBody(
            amount,
            status,
        )
    )
}
