package app.webview

import android.net.Uri
import app.files.FileType

/** Tells from a URL which kind of file it points at: a path ending in ".pdf" is a PDF. */
object FileTypeDetector {
    fun detect(url: String): FileType {
        val path = Uri.parse(url).path ?: url
        return if (path.endsWith(".pdf", ignoreCase = true)) FileType.PDF else FileType.OTHER
    }
}
