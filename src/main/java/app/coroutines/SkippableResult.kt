package app.coroutines

/**
 * Skipped is produced only under SKIP_IF_INPUT_NOT_NEWER.
 */
internal sealed class SkippableResult<out T> {
    /** Indicates the block was skipped. */
    data object Skipped : SkippableResult<Nothing>()

    /** Wraps the result from the block. */
    data class NotSkipped<T : Any>(val value: T) : SkippableResult<T>()
}
