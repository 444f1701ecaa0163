package app.files

/**
 * The kind of file a URL points at, as app.util.FileTypeDetector.detect tells it from the URL.
 * A PDF is opened outside the web view.
 */
enum class FileType {
    PDF,
    OTHER,
}
