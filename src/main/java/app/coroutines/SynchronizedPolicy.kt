package app.coroutines

/**
 * What a call does when a job for an input that is not older than its own is already running.
 */
enum class SynchronizedPolicy {
    /** The call is answered with Skipped at once, and a superseded caller too. */
    SKIP_IF_INPUT_NOT_NEWER,

    /** The call waits for the running (or replacing) job and gets its result. */
    WAIT,
}
