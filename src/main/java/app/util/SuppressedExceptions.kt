/*
 * Collects throwables, seeded by the constructor and grown by add, then throwCollected throws one
 * of them with the rest attached as suppressed exceptions.
 */
package app.util

import java.util.concurrent.CancellationException

class SuppressedExceptions(exception: Throwable) {

    @JvmField
    val exceptions: ArrayList<Throwable> = ArrayList<Throwable>()

    init {
        exceptions.add(exception)
    }

    fun add(exception: Throwable) {
        exceptions.add(exception)
    }

    fun throwCollected(): Nothing {
        var exception: Throwable? = null
        if (exceptions.isNotEmpty()) {
            // First Throwables that are not Exceptions, then CancellationExceptions
            val firstToThrowIndex = exceptions
                .indexOfFirst { it !is Exception }
                .takeIf { it != -1 }
                ?: exceptions
                    .indexOfFirst { it is CancellationException }
                    .takeIf { it != -1 }
                ?: 0

            exception = exceptions[firstToThrowIndex]

            // Whatever is not thrown becomes suppressed, in list order; for [IOException,
            // CancellationException, Error] the Error at index 2 is thrown carrying the other two.
            // A single entry takes the index 0 branch and suppresses nothing.
            val exceptionsToBeSuppressed = when (firstToThrowIndex) {
                0 -> exceptions.subList(1, exceptions.size)
                exceptions.lastIndex -> exceptions.subList(0, exceptions.lastIndex)
                else -> {
                    val list1 = exceptions.subList(0, firstToThrowIndex)
                    val list2 = exceptions.subList(firstToThrowIndex + 1, exceptions.size)
                    list1 + list2
                }
            }


            exceptionsToBeSuppressed
                .forEach { suppressed -> exception!!.addSuppressed(suppressed) }
        }
        // The list is never empty because init adds the first throwable, so exception has been set
        // by this point.
        throw exception!!
    }


}
