/*
 * Function reference object mapping a number to Key.FixedValue, shared through INSTANCE.
 */
package app.stake

import kotlin.jvm.internal.FunctionReferenceImpl

class DigitKeyFactory(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, owner, name, signature, flags),
    Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        // toInt truncates, so 2.9 gives FixedValue(2); a non-Number throws ClassCastException.
        val n = (p1 as Number).toInt()
        return Key.FixedValue(n)
    }

    companion object {
        @JvmField
        val INSTANCE = DigitKeyFactory(1, Key.FixedValue::class.java, "<init>", "<init>(I)V", 0)
    }
}
