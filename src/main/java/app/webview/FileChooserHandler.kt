package app.webview

import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import androidx.activity.compose.ManagedActivityResultLauncher
import app.logging.Logger

/**
 * An instance that gets invoked based on file chooser client request, which stores the callback in the
 * [WebViewChromeClient] and uses the [ManagedActivityResultLauncher] to enable the user to select a file.
 */
class FileChooserHandler(private val handler: WebViewChromeClient) :
    (ValueCallback<*>, WebChromeClient.FileChooserParams, ManagedActivityResultLauncher<Array<String>, *>) -> Boolean {
    /**
     * Returning true tells the WebView that the app owns this chooser request and will answer the
     * callback.
     */
    override fun invoke(
        callback: ValueCallback<*>,
        params: WebChromeClient.FileChooserParams,
        launcher: ManagedActivityResultLauncher<Array<String>, *>
    ): Boolean {
        // Stored before launching so the launcher's result can be delivered through the chooser
        // client.
        @Suppress("UNCHECKED_CAST")
        handler.filePathCallback = callback as ValueCallback<Array<Uri>>

        Logger.log("Accepted Types From file chooser web callback: ${params.acceptTypes.joinToString { it }}")

        // fall back to the default types when none or only a blank one is given
        val fileExtensions = params.acceptTypes.takeUnless {
            it.isEmpty() || it.first().isBlank()
        }?.let { WebViewChromeClient.toMimeTypes(it) }
            ?: run {
                Logger.log("Accepted Types From file chooser web callback is empty or just empty string \"\", maybe bug on backend, use default Mime types ${handler.fileExtensions.joinToString { it }}")
                WebViewChromeClient.toMimeTypes(handler.fileExtensions)
            }

        // start the chooser
        launcher.launch(fileExtensions)

        // Always true, even when the defaults had to be used.
        return true
    }
}
