/*
 * Cancellation callback that ignores the error and passes the held observer to O9.a_2.l.
 */
package app.util

class DisposeOnErrorAction(private val handler: R9.d_2<*>) : (Throwable?) -> Unit {
    override fun invoke(error: Throwable?) {
        O9.a_2.l(handler)
    }
}
