/*
 * A callable for service calls: given the API and a quickbet id, it sends a create-quickbet
 * request whose body carries the amount fixed at construction.
 */
package app.models

import app.api.BelmenixApi
import com.belmenix.app.entities.domain.base.Resource
import com.belmenix.app.entities.dto.CreateQuickbetRequestBody
import com.belmenix.app.entities.dto.GetQuickbetResponseDto

class CreateQuickbetSuspendLambda(
    private val amount: Int,
) : suspend (BelmenixApi, String) -> Resource<GetQuickbetResponseDto> {
    /**
     * The String argument is forwarded as the quickbet id.
     */
    override suspend fun invoke(
        api: BelmenixApi,
        quickbetId: String,
    ): Resource<GetQuickbetResponseDto> = api.createQuickbet(
        quickbetId,
        CreateQuickbetRequestBody(
            amount,
        )
    )
}
