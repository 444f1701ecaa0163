package app.util

/** Receives errors as they occur. */
interface ErrorListener {
    /**
     * Each call reports one error. The collector keeps them in arrival order.
     */
    fun onError(error: Throwable)
}
