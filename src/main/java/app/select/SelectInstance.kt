/*
 * Lets clauses try to complete a select with a result or resume it.
 */
package app.select

internal interface SelectInstance<in R> {
    fun trySelect(idempotent: Any?, result: Any?): Boolean
    fun resume(value: Any?)
}
