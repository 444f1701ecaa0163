package app.util

import okhttp3.HttpUrl
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.qualifier.named

/**
 * The contact centre's new-inquiry page for a language: `<base URL>/<language>/mailbox/newticket`,
 * the page the account and transaction screens open for a new ticket.
 */
object LocaleMapper : KoinComponent {
    fun inquiryUrl(languageCode: String): String =
        get<HttpUrl>(named("baseUrl")).newBuilder()
            .addPathSegment(languageCode)
            .addPathSegments("mailbox/newticket")
            .build()
            .toString()

    fun toLocale(languageCode: String): String = inquiryUrl(languageCode)
}
