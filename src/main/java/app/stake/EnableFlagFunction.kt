/*
 * Function reference bound to a NumberInputState; each call sets that state's valid flag to true.
 */
package app.stake

import kotlin.jvm.internal.FunctionReferenceImpl

class EnableFlagFunction(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags),
    Function0<Any?> {
    override fun invoke(): Any? {
        // A receiver of any other type throws ClassCastException.
        val inputState = receiver as NumberInputState
        inputState.valid.value = true
        return Unit
    }
}
