package app.util

/** Collects errors and throws them as one at the end ([ExceptionCollector.throwAggregated]). */
class ErrorCollector {
    private val collector = ExceptionCollector()

    /** The errors collected so far, in arrival order. */
    @Suppress("UNCHECKED_CAST")
    val errors: List<Throwable>
        get() = collector.delegate as List<Throwable>

    /** Throws the collected errors as one, or returns when there are none. */
    fun throwIfAny() = collector.throwAggregated()
}
