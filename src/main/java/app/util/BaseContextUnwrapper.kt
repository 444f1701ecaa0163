package app.util

import android.content.Context
import android.content.ContextWrapper

/**
 * Returns the base context of a [ContextWrapper], or null for any other [Context].
 */
class BaseContextUnwrapper : (Any?) -> Any? {
    /**
     * A null or non-Context argument throws instead of returning null.
     */
    override fun invoke(context: Any?): Any? = ((context as Context) as? ContextWrapper)?.getBaseContext()
}
