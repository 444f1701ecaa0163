/*
 * Holds the resumable state of a suspended doSelectSuspend call: the result it resumes with, the
 * label marking where to continue, and a select reference. Resuming stores the result, sets the
 * label's sign bit and re-enters doSelectSuspend with this continuation.
 */
package app.select

import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.DebugMetadata
import kotlinx.coroutines.selects.SelectImplementation

@DebugMetadata(c = "kotlinx.coroutines.selects.SelectImplementation", f = "Select.kt", l = [453, 456], m = "doSelectSuspend")
internal class DoSelectSuspendContinuation(@JvmField val impl: SelectImplementation<Any?>, completion: ContinuationImpl?) : ContinuationImpl(completion) {
    @JvmField
    var result: Any? = null

    @JvmField
    var label = 0

    @JvmField
    var select: SelectImplementation<*>? = null
    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        this.label = this.label or Int.MIN_VALUE
        return impl.doSelectSuspend(this)
    }
}
