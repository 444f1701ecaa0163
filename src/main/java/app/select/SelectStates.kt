/*
 * Holds shared marker objects for select states, the no-result value and the clause parameter,
 * plus a registration function that ignores all three arguments and returns null.
 */
package app.select

import Xb.x_2

internal object SelectStates {
    @JvmField
    val STATE_REG: x_2 = x_2("STATE_REG", 0)

    @JvmField
    val STATE_COMPLETED: x_2 = x_2("STATE_COMPLETED", 0)

    @JvmField
    val STATE_CANCELLED: x_2 = x_2("STATE_CANCELLED", 0)

    @JvmField
    val NO_RESULT: x_2 = x_2("NO_RESULT", 0)

    @JvmField
    val PARAM_CLAUSE_0: x_2 = x_2("PARAM_CLAUSE_0", 0)
    internal object NoOpRegistration : (Any?, Any?, Any?) -> Any? {
        override fun invoke(first: Any?, second: Any?, third: Any?): Any? = null
    }
}
