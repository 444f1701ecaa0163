/*
 * Stores a Compose file picker launcher, which takes a string array and returns chosen URIs, in
 * the chrome client's fileChooserLauncher.
 */
package app.webview

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher

internal class FilePickerSetup(
    private val state: WebViewChromeClient,
    private val filePicker: ManagedActivityResultLauncher<Array<String>, List<Uri>>,
) {
    suspend fun setFileChooserLauncher() {
        state.fileChooserLauncher = filePicker
    }
}
