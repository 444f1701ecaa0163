package app.util

import kotlinx.coroutines.CancellableContinuation
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.concurrent.CancellationException

/**
 * Depending on how it is constructed, collects errors, resumes a continuation with the outcome of
 * a Retrofit call, or wraps a measurement service.
 */
class ExceptionCollector : ErrorListener, Callback<Any?> {
    /**
     * Holds an M0_2, an ArrayList of Throwable or a continuation, depending on the constructor.
     * Each method casts to the one its role needs, so calling a method meant for another role
     * throws ClassCastException.
     */
    val delegate: Any

    /*
     * GMS measurement service holder (obfuscated measurement internals);
     * nothing calls it.
    constructor(service: M0_2) {
        O4.h_2.g(service)
        delegate = service
    }
     */

    constructor() {
        delegate = ArrayList<Throwable>()
    }

    constructor(continuation: CancellableContinuation<Response<Any?>>) {
        delegate = continuation
    }

    /*
     * GMS measurement accessors; nothing calls them.
    override fun a(): A5.a_2 = throw NullPointerException()
     */

    override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
        (delegate as CancellableContinuation<Response<Any?>>).resumeWith(Result.success(response))
    }

    /*
     * GMS measurement accessors; nothing calls them.
    override fun c(): f5.h0_2 = throw NullPointerException()

    override fun d(): Context = throw NullPointerException()

    override fun e(): S4.a_2 = throw NullPointerException()
     */

    override fun onFailure(call: Call<Any?>, t: Throwable) {
        (delegate as CancellableContinuation<Response<Any?>>).resumeWith(Result.failure(t))
    }

    /*
     * GMS measurement accessor; nothing calls it.
    override fun h(): K0_2 = throw NullPointerException()
     */

    override fun onError(error: Throwable) {
        (delegate as ArrayList<Throwable>).add(error)
    }

    /**
     * Throws one of the collected errors with all others added as suppressed.
     *
     * Errors that are not [Exception]s are preferred, then [CancellationException]s, then the
     * first collected one.
     */
    fun throwAggregated() {
        val errors = delegate as ArrayList<Throwable>
        var mainError: Throwable? = null
        // With no collected errors nothing is thrown.
        if (errors.isNotEmpty()) {
            // For example, [IOException, OutOfMemoryError, CancellationException] selects index 1.
            val index =
                errors.indexOfFirst { it !is Exception }.takeIf { it != -1 }
                    ?: errors.indexOfFirst { it is CancellationException }.takeIf { it != -1 }
                    ?: 0
            mainError = errors[index]
            val others =
                when (index) {
                    // A single error takes this branch and leaves no suppressed errors.
                    0 -> errors.subList(1, errors.size)
                    errors.lastIndex -> errors.subList(0, errors.lastIndex)
                    else -> errors.subList(0, index) + errors.subList(index + 1, errors.size)
                }
            for (other in others) {
                mainError.addSuppressed(other)
            }
        }
        if (mainError != null) {
            throw mainError
        }
    }

    /*
     * GMS measurement component call; nothing calls it.
    fun callComponent() {
        val component = (delegate as M0_2).j
        M0_2.k(component)
        component.k()
    }
     */
}
