/*
 * Turns link taps and popup-window requests from a WebView into WebViewAction values on a shared
 * flow, which a collector then acts on. It also hands file-chooser requests to an activity-result
 * launcher that must be set from outside. dispatchUrl picks an in-app or browser action by
 * comparing the URL with the injected base URL. onCreateWindow uses the tapped link when there is
 * one. Otherwise it builds a hidden child WebView whose UrlOverrideClient sends every load back
 * into dispatchUrl. The companion turns HTML accept types into MIME types.
 */
package app.webview

import android.net.Uri
import android.os.Message
import android.webkit.MimeTypeMap
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.core.net.toUri
import app.deeplink.isDeepLink
import app.util.JsonUtils2
import app.logging.Logger
import com.fasterxml.jackson.databind.ObjectMapper
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import okhttp3.HttpUrl
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.qualifier.named

class WebViewChromeClient : WebChromeClient(), KoinComponent {
    /**
     * Base URL resolved lazily through Koin under the "baseUrl" qualifier; its string form is the
     * prefix dispatchUrl tests and is also passed to isDeepLink.
     */
    private val configLazy: HttpUrl by inject(named("baseUrl"))

    /**
     * No replay and 10 buffered slots; tryEmit never suspends, so while collectors exist and all
     * slots are full it returns false and the action is dropped, and with no collectors it is
     * discarded.
     */
    private val urlChannel = MutableSharedFlow<WebViewAction>(0, 10, BufferOverflow.SUSPEND)
    val urlFlow = urlChannel.asSharedFlow()

    internal val fileExtensions = arrayOf(".jpeg", ".jpg", ".png", ".pdf")

    var filePathCallback: ValueCallback<Array<Uri>>? = null
    var fileChooserLauncher:
        ManagedActivityResultLauncher<Array<String>, List<Uri>>? = null

    // URLs under the base URL stay in the app, everything else goes to the browser.
    fun dispatchUrl(url: String) {
        // The test is a plain string prefix match, so only URLs that begin with the exact text of
        // the base URL, scheme included, open as a web screen.
        urlChannel.tryEmit(
            if (!url.startsWith(configLazy.toString())) WebViewAction.OpenBrowser(url.toUri())
            else WebViewAction.OpenWebScreen(url.toUri())
        )
    }

    override fun onCreateWindow(
        view: WebView,
        isDialog: Boolean,
        isUserGesture: Boolean,
        resultMsg: Message?
    ): Boolean {
        // Reads the "url" entry that requestFocusNodeHref puts in the message bundle for the last
        // tapped anchor; href is null if the entry is absent.
        val href = view.handler.obtainMessage().let {
            view.requestFocusNodeHref(it)
            it.data?.getString("url")
        }

        Logger.i("onCreateWindow target=_blank href: $href")

        if (href != null) {
            val href = href.toUri()
            // A deep link emits only its "dl" query parameter as ResolveGoDeeplink, with the full
            // URI kept; a link without "dl" emits nothing.
            if (href.isDeepLink(configLazy)) {
                href.getQueryParameter("dl")?.let {
                    urlChannel.tryEmit(
                        WebViewAction.ResolveGoDeeplink(
                            it, true, originalUri = href
                        )
                    )
                }
                // Returning false means no new window is created, because the link has already
                // been routed.
                return false
            }
            dispatchUrl(href.toString())
            return false
        }

        // With no href, a real child window is still needed to learn the target URL, so JavaScript
        // and DOM storage are on for the popup's script.
        val transportChild = WebView(view.context).apply {
            with(settings) {
                javaScriptEnabled = true
                domStorageEnabled = true
            }
            webViewClient = UrlOverrideClient(this@WebViewChromeClient)
        }
        (resultMsg?.obj as? WebView.WebViewTransport)?.webView = transportChild
        // The transport hands the child to the opener, and returning true tells WebView that a
        // window was supplied.
        resultMsg?.sendToTarget()
        return true
    }

    override fun onShowFileChooser(
        webView: WebView?,
        filePathCallback: ValueCallback<Array<Uri>>?,
        fileChooserParams: FileChooserParams?
    ): Boolean {
        Logger.i("show file chooser $fileChooserParams")
        val objectMapper: ObjectMapper = JsonUtils2.objectMapper
        // All three must be present, the launcher having been set beforehand; otherwise the
        // platform default runs.
        if (filePathCallback != null && fileChooserParams != null && fileChooserLauncher != null) {
            FileChooserHandler(this)(filePathCallback, fileChooserParams, fileChooserLauncher!!)
            return true
        } else {
            return super.onShowFileChooser(webView, filePathCallback, fileChooserParams)
        }
    }

    companion object {
        // Turns accept types (extensions like ".pdf" or MIME types, possibly comma-separated
        // in a single entry) into the MIME types the platform knows.
        fun toMimeTypes(extensions: Array<String>) =
            mutableListOf<String>().apply {
                // The comma split applies only to a single entry, e.g. ["image/png, .pdf"] becomes
                // "image/png" and " .pdf", each trimmed below.
                val extensions =
                    if (extensions.size == 1 && extensions[0].contains(","))
                        extensions[0].split(",")
                    else extensions.toList()
                MimeTypeMap.getSingleton().let { ext2mime ->
                    extensions.forEach {
                        if (it.trim().startsWith(".")) {
                            // ".pdf" is looked up as "pdf", giving "application/pdf"; unknown
                            // extensions are skipped, and duplicates are added once.
                            ext2mime.getMimeTypeFromExtension(it.trim().substring(1))?.let { mime ->
                                if (!contains(mime)) add(mime)
                            }
                        } else {
                            // A MIME type is kept as given only if the platform maps it to some
                            // extension, so unknown types drop out.
                            ext2mime.getExtensionFromMimeType(it.trim())?.let { _ ->
                                if (!contains(it.trim())) add(it.trim())
                            }
                        }
                    }
                }
            }.toTypedArray()
    }
}
