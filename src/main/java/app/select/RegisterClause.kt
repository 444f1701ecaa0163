/*
 * Registers a timeout clause on a select: a zero or negative timeout resumes the select at once
 * with Unit, otherwise a delayed action tries to select the timeout with Unit once it elapses, and
 * the returned handle is kept in the implementation's c field.
 */
package app.select

import kotlinx.coroutines.delay
import kotlinx.coroutines.selects.SelectImplementation

internal object RegisterClause : (Timeout, SelectInstance<*>, Any?) -> Unit {
    override fun invoke(timeout: Timeout, select: SelectInstance<*>, ignoredParam: Any?) {
        val timeMillis = timeout.timeout
        // A non-positive timeout completes the clause right away
        if (timeMillis <= 0L) {
            select.resume(Unit)
        } else {
            val action = Runnable { select.trySelect(timeout, Unit) }
            val implementation = select as SelectImplementation<*>
            val context = implementation.context
            implementation.c = context.delay.invokeOnTimeout(timeMillis, action, context)
        }
    }
}
