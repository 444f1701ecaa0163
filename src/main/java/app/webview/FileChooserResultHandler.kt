/*
 * Hands the picked URIs, as an array, to the chrome client's pending file-path callback if one
 * exists, then clears that callback so it is answered only once.
 */
package app.webview

import android.net.Uri

class FileChooserResultHandler(
    private val fileChooserState: WebViewChromeClient
) : (List<Uri>) -> Unit {
    override fun invoke(imageUris: List<Uri>) {
        val filePathCallbackLocal = fileChooserState.filePathCallback
        filePathCallbackLocal?.onReceiveValue(
            imageUris.toTypedArray()
        )
        fileChooserState.filePathCallback = null
    }
}
