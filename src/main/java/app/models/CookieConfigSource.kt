package app.models

import java.net.CookieManager

/** [AppConfigSource] over the cookie manager that the OkHttp clients' CookieJar stores into. */
class CookieConfigSource(private val cookies: CookieManager) : AppConfigSource {
    override fun clear() {
        clearCookies()
    }

    override fun clearCookies(): Boolean = cookies.cookieStore.removeAll()
}
