package app.shared

import app.braze.bridge.BrazeNullaryResourceThunk
import app.lazy.Lazy2
import app.painter.MiscUtils

object SharedLazy {
    /**
     * One shared Lazy2 built from a thunk with argument 2; all callers get this instance.
     */
    @JvmField
    val instance: Lazy2<Any> = MiscUtils.createUnsafeLazy(BrazeNullaryResourceThunk(2))
}
