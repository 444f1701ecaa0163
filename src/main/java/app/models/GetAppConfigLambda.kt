/*
 * A callable for service calls that fetches the app configuration; the String argument is ignored,
 * so every call makes the same request.
 */
package app.models

import app.api.BelmenixApi
import com.belmenix.app.entities.domain.base.Resource
import com.belmenix.app.entities.dto.AppConfigurationDto

class GetAppConfigLambda : suspend (BelmenixApi, String) -> Resource<AppConfigurationDto> {
    override suspend fun invoke(api: BelmenixApi, token: String): Resource<AppConfigurationDto> {
        return api.getAppConfiguration()
    }
}
