/*
 * A one-argument function that ignores its argument and returns null; INSTANCE has arity 1.
 */
package compose.lambda

import kotlin.jvm.internal.Lambda

class SettingsNullCallback(arity: Int) : Lambda<Any?>(arity), Function1<Any?, Any?> {

    override fun invoke(
        object1: Any?
    ): Any? {
        return null
    }

    companion object {
        @JvmField
        val INSTANCE = SettingsNullCallback(1)
    }
}
