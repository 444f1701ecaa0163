/*
 * Returns true when the key is absent from the held bundle, or when that bundle is null.
 */
package app.navigation2

import android.os.Bundle
import kotlin.jvm.internal.Ref

class MissingBundleKeyPredicate(
    private val bundle: Ref.ObjectRef<Bundle?>,
) : (String) -> Boolean {
    override operator fun invoke(key: String): Boolean {
        return bundle.element?.containsKey(key)?.not() != false
    }
}
