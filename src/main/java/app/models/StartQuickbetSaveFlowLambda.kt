/*
 * A callable for service calls that fetches a quickbet by the id it receives; its result type
 * allows a null body.
 */
package app.models

import app.api.BelmenixApi
import com.belmenix.app.entities.domain.base.Resource
import com.belmenix.app.entities.dto.GetQuickbetResponseDto

class StartQuickbetSaveFlowLambda : suspend (BelmenixApi, String) -> Resource<GetQuickbetResponseDto?> {
    override suspend fun invoke(
        api: BelmenixApi,
        quickbetId: String,
    ): Resource<GetQuickbetResponseDto?> = api.getQuickbet(
        quickbetId
    )
}
