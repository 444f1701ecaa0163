/*
 * Builds a cache key for local files by appending the file's last-modified time to the data's
 * string form, so an edited file gets a new key. It returns null for other schemes, android_asset
 * files, a missing path, or when the file-key option is off.
 */
package image.key

import android.content.ContentResolver
import app.image.loading.FetcherService
import fetch.resolveValue
import filesystem.Path.Companion.toPath
import request.ImageOption
import request.KeyContext
import uri.filePath
import uri.pathSegments

internal class LocalFileKeyer : ImageKeyer<FetcherService> {

    override fun key(data: FetcherService, options: KeyContext): String? {
        val scheme = data.scheme
        // A null scheme also counts as a file, but only when data.file is set.
        if ((scheme == null || scheme == ContentResolver.SCHEME_FILE) && data.file != null) {
            // files under android_asset are not keyed by their modification time
            if ((data.scheme != ContentResolver.SCHEME_FILE || data.pathSegments().firstOrNull() != "android_asset") &&
                options.resolveValue(ImageOption.fileKeyEnabled)
            ) {
                val filePath = data.filePath()
                if (filePath != null) {
                    val metadata = options.fileSystem.metadata(filePath.toPath(false))
                    // For example, data printing as /sdcard/a.png with lastModified 42 gives
                    // "/sdcard/a.png-42".
                    return "$data-${metadata.lastModified}"
                }
            }
        }
        return null
    }
}
