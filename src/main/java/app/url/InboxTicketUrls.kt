package app.url

import app.urls.resolveUrl
import okhttp3.HttpUrl

/** A ticket's detail page: its detail URL resolved against this base URL (see [resolveUrl]). */
fun HttpUrl.buildTicketDetailUrl(detailUrl: String): String = resolveUrl(detailUrl)
