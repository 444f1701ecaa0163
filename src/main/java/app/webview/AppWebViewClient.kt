/*
 * Serves a WebView by fetching some of its requests through an injected OkHttp client and turning
 * page events, HTTP errors and special links into WebViewAction events. shouldInterceptRequest
 * filters each request; only base-URL requests that pass the filters go to interceptRequest, which
 * builds an OkHttp request with toHttpRequest, runs it and wraps the reply using parseContentType.
 * onPageStarted, onPageFinished and shouldOverrideUrlLoading report loading state, navigation
 * state and links through eventChannel. Because replay is zero, events sent while nothing collects
 * eventFlow are not kept.
 */
package app.webview

import android.graphics.Bitmap
import android.net.Uri
import android.webkit.HttpAuthHandler
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import app.files.FileType
import app.links.isDownloadUrl
import app.logging.Logger
import app.models.interfaces.SettingsModel
import app.webview.FileTypeDetector
import app.util.JsonUtils2
import com.belmenix.app.entities.domain.BasicAuthHeader
import com.belmenix.app.entities.domain.base.IwHttpHeaderConfiguration
import com.belmenix.app.entities.dto.MaintenanceDto
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.qualifier.named

class AppWebViewClient(
    private val skipLogoffCheck: Boolean,
) : WebViewClient(), KoinComponent {

    private val requestConfig: HttpUrl by inject(named("baseUrl"))
    private val headerConfig: IwHttpHeaderConfiguration by inject()
    private val settings: SettingsModel by inject()
    private val httpClient: OkHttpClient by inject(named("httpClient"))
    /**
     * Read once when the client is built, so later changes to settings.authHeader do not reach
     * this instance.
     */
    private val basicAuthHeader: BasicAuthHeader = settings.authHeader

    /**
     * When the 10 extra slots are full, tryEmit returns false and the event is dropped instead of
     * suspending, because every emit here uses tryEmit.
     */
    val eventChannel = MutableSharedFlow<WebViewAction>(
        replay = 0,
        extraBufferCapacity = 10,
        onBufferOverflow = BufferOverflow.SUSPEND,
    )
    val eventFlow: SharedFlow<WebViewAction> = eventChannel.asSharedFlow()

    /**
     * Returns the bare MIME type and an encoding. The encoding is the Content-Encoding header if
     * present, otherwise the charset taken from Content-Type. Header names are matched by
     * lowercase prefix.
     */
    private fun parseContentType(response: Response): Pair<String?, String?> {
        val headers = response.headers
        val contentType =
            headers.firstOrNull { it.first.lowercase().startsWith("content-type") }?.second
        val mimeType = contentType?.split(";")
        val encoding =
            headers.firstOrNull { it.first.lowercase().startsWith("content-encoding") }?.second
                ?: kotlin.run {
                    var e: String? = null
                    // Only a Content-Type with exactly one parameter gives a charset. "text/html;
                    // charset=UTF-8" splits into two parts and gives "UTF-8"; a Content-Type with
                    // two parameters gives null.
                    if (mimeType != null && mimeType.size == 2) {
                        e = mimeType[1].split("=").getOrNull(1)
                    }
                    e
                }
        Logger.debug("Extracted mimetype/encoding: ${mimeType?.getOrNull(0)}/$encoding")
        return Pair(mimeType?.getOrNull(0), encoding)
    }

    /**
     * Copies the WebView's URL, method and headers. The request has no body, so only body-less
     * methods can pass through here; OkHttp rejects POST or PUT with a null body.
     * shouldInterceptRequest keeps those methods away.
     */
    private fun WebResourceRequest.toHttpRequest(): Request {
        val builder = Request.Builder()
        builder.url(url.toString())
        builder.method(method, null)
        requestHeaders.forEach { builder.addHeader(it.key, it.value) }
        val matchesBaseUrl = matchesBaseUrl(url)
        if (matchesBaseUrl) {
            // Removing first makes each configured header replace any same-named header sent by
            // the WebView, rather than being added as a second value.
            headerConfig.headers.forEach {
                builder.removeHeader(it.key)
                builder.addHeader(it.key, it.value)
            }
        }
        return builder.build()
    }

    /**
     * Runs the request synchronously on the thread that called shouldInterceptRequest. Both
     * success and error replies are returned with their body stream. A null return lets the
     * WebView load the resource itself.
     */
    private fun interceptRequest(request: WebResourceRequest): WebResourceResponse? {
        Logger.debug("performInterceptRequest: ${request.url} - ${request.method}")
        var okResponse: Response? = null
        try {
            val httpRequest = request.toHttpRequest()
            okResponse = httpClient.newCall(httpRequest).execute()
            val (mimeType, encoding) = parseContentType(okResponse)

            if (okResponse.isSuccessful) {
                return WebResourceResponse(
                    mimeType,
                    if (encoding != null) okResponse.headers["content-encoding"]
                        ?: encoding else null,
                    okResponse.body?.source()?.inputStream()
                )
            }

            // Read the body from a cloned buffer so the stream handed to the WebView stays unread
            val bodyAsString = okResponse.body?.let { body ->
                val charset = body.contentType()?.charset(null) ?: Charsets.UTF_8
                val source = body.source()
                // Buffers the whole error body in memory. The copy below can then be logged and
                // parsed, and the same source is still streamed to the WebView at the final
                // return.
                source.request(Long.MAX_VALUE)
                source.buffer.clone().readString(charset)
            }
            Logger.warn(
                """
                        WebView response is error: 
                        errorCode: ${okResponse.code} errorMessage: ${okResponse.message}
                        responseBody: $bodyAsString
                    """.trimIndent()
            )

            // Codes other than 401 and 503 only log; their response still goes to the WebView so
            // its error page shows.
            when (okResponse.code) {
                401 -> {
                    eventChannel.tryEmit(WebViewAction.UpdateLoadingIndicatorVisibility(visible = false))
                    eventChannel.tryEmit(WebViewAction.ShowLoginRequiredScreen)
                }

                503 -> {
                    // A 503 body that does not parse as MaintenanceDto, or lacks isMaintenance
                    // true, shows no maintenance screen.
                    val maintenanceBundle =
                        JsonUtils2.fromJson(MaintenanceDto::class.java, bodyAsString)

                    if (maintenanceBundle?.isMaintenance == true) {
                        eventChannel.tryEmit(WebViewAction.UpdateLoadingIndicatorVisibility(visible = false))
                        eventChannel.tryEmit(WebViewAction.ShowMaintenanceScreen)
                    }
                }
            }
            return WebResourceResponse(
                mimeType,
                if (encoding != null) okResponse.headers["content-encoding"]
                    ?: encoding else null,
                okResponse.body?.source()?.inputStream()
            )
        } catch (e: Exception) {
            Logger.error(e, "Exception in performInterceptRequest: ${e.message}")
            // The response is closed only on failure. Once returned, its body stream belongs to
            // the WebView.
            okResponse?.close()
        }
        return null
    }

    /**
     * Plain string-prefix test against the configured base URL. Scheme, host and path prefix must
     * all match character for character.
     */
    private fun matchesBaseUrl(it: Uri) = it.toString().startsWith(requestConfig.toString())

    /**
     * Pairs with onPageStarted: this hides the loading indicator and turns reload back on. Back
     * and forward follow the WebView's history.
     */
    override fun onPageFinished(view: WebView, url: String) {
        super.onPageFinished(view, url)
        Logger.debug("WebView logging: END webView loading: $url")
        eventChannel.tryEmit(WebViewAction.UpdateLoadingIndicatorVisibility(visible = false))
        eventChannel.tryEmit(
            WebViewAction.UpdateNavButtonsState(
                reloadEnabled = true,
                forwardEnabled = view.canGoForward(),
                backwardEnabled = view.canGoBack()
            )
        )
        eventChannel.tryEmit(WebViewAction.UrlLoaded(url = url))
    }

    /**
     * Reload is turned off while a page loads and turned on again in onPageFinished.
     */
    override fun onPageStarted(view: WebView, url: String, bitmap: Bitmap?) {
        super.onPageStarted(view, url, bitmap)
        Logger.debug("WebView logging: START webView loading: $url")
        eventChannel.tryEmit(WebViewAction.UpdateLoadingIndicatorVisibility(visible = true))
        eventChannel.tryEmit(
            WebViewAction.UpdateNavButtonsState(
                reloadEnabled = false,
                forwardEnabled = view.canGoForward(),
                backwardEnabled = view.canGoBack()
            )
        )
    }

    override fun onReceivedHttpAuthRequest(
        view: WebView,
        handler: HttpAuthHandler,
        host: String,
        realm: String
    ) {
        // The same credentials are supplied for every realm of the base URL host while active.
        if (basicAuthHeader.active && host == requestConfig.host) {
            // The host must equal the base URL host exactly. Any other host, including subdomains,
            // goes to the default handling.
            handler.proceed(basicAuthHeader.user, basicAuthHeader.pw)
        } else {
            super.onReceivedHttpAuthRequest(view, handler, host, realm)
        }
    }

    /**
     * The filters run in order: AJAX calls to other hosts, POST, PUT and the sportsapp scheme all
     * fall through to the WebView. Only base-URL requests reach interceptRequest.
     */
    override fun shouldInterceptRequest(
        view: WebView,
        request: WebResourceRequest
    ): WebResourceResponse? {
        Logger.debug("shouldInterceptRequest: ${request.url}")
        // With hasPending set, static files on the base URL are fetched through OkHttp as well.
        if (settings.hasPending) {
            val isAjaxRequest =
                request.requestHeaders["X-Requested-With"] == "XMLHttpRequest" ||
                        request.requestHeaders["x-requested-with"] == "XMLHttpRequest"
            if (isAjaxRequest && !matchesBaseUrl(request.url)) {
                return null
            }
            if (request.method == "POST" || request.method == "PUT" || request.url.scheme == "sportsapp") {
                return null
            }
            if (matchesBaseUrl(request.url)) {
                return interceptRequest(request)
            }
        } else {
            val staticExtensions = listOf(".jpg", ".svg", ".gif", ".png", ".ico", ".woff2", ".css", ".js", ".mp4")
            val urlString = request.url.toString()
            val isStatic: Boolean = staticExtensions.any { urlString.contains(it, ignoreCase = true) }
            val isAjaxRequest =
                request.requestHeaders["X-Requested-With"] == "XMLHttpRequest" ||
                        request.requestHeaders["x-requested-with"] == "XMLHttpRequest"
            when {
                isStatic                                       -> return null
                isAjaxRequest && !matchesBaseUrl(request.url)  -> return null
                request.method == "POST" || request.method == "PUT" || request.url.scheme == "sportsapp"   -> return null
                matchesBaseUrl(request.url)  -> return interceptRequest(request)
                else  -> return null
            }
        }
        return null
    }

    /**
     * Returning true stops the WebView from loading the URL; the matching action is emitted
     * instead. The branches are checked in order, so a PDF or phone link is never treated as a
     * deep link or download.
     */
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        Logger.debug("shouldOverrideUrlLoading: ${request.url}")
        val specialSchemes = listOf("tel", "telprompt", "sms", "mailto")

        return when {
            request.url == null -> super.shouldOverrideUrlLoading(view, request)
            specialSchemes.contains(request.url.scheme) || FileTypeDetector.detect(request.url.toString()) == FileType.PDF -> {
                eventChannel.tryEmit(WebViewAction.OpenBrowser(request.url))
                true
            }

            request.url.scheme == "sportsapp" -> {
                eventChannel.tryEmit(WebViewAction.HandleDeeplink(uri = request.url))
                true
            }

            // The skipLogoffCheck constructor flag lets logoff URLs load normally in the WebView.
            !skipLogoffCheck && request.url.toString().contains("account/logoff") -> {
                eventChannel.tryEmit(WebViewAction.Logout)
                true
            }

            request.url.isDownloadUrl(requestConfig) -> {
                // Without a "dl" parameter, no event is emitted, yet true is still returned, so
                // the download URL is neither handled nor loaded.
                request.url.getQueryParameter("dl")?.let {
                    eventChannel.tryEmit(WebViewAction.ResolveGoDeeplink(it, false, request.url))
                }
                true
            }

            else -> super.shouldOverrideUrlLoading(view, request)
        }
    }

}
