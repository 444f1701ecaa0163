/*
 * Passes its target to O9.a_2.l on every invocation, ignoring the throwable.
 */
package app.util

class ReleaseHandler(val target: R9.c_2) : (Throwable?) -> Unit {

    override fun invoke(p1: Throwable?) {
        O9.a_2.l(target)
    }
}
