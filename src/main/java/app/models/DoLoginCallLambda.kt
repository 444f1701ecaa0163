/*
 * Holds a username and password and, when invoked with an API and token, sends them as a Login
 * request.
 */
package app.models

import app.api.RemoteApi
import com.belmenix.app.entities.domain.Login

class DoLoginCallLambda(private val username: String, private val password: String) {
    suspend operator fun invoke(api: RemoteApi, token: String) =
        api.doLogin(token, Login(username, password))
}
