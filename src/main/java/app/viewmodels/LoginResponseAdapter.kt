package app.viewmodels

import app.mapper.unwrapLoginResponse
import com.belmenix.app.entities.domain.LoginResponse
import com.belmenix.app.entities.domain.base.Resource

/**
 * SessionModel.authenticate declares Resource<*>; what it returns is the login call's
 * Resource<LoginResponse>, which app.mapper's unwrapLoginResponse turns into a LoginResponse.
 */
@Suppress("UNCHECKED_CAST")
internal fun Resource<*>.unwrapLoginResponse(): LoginResponse =
    (this as Resource<LoginResponse>).unwrapLoginResponse()
