/*
 * Callback whose behavior depends on kind: 0 treats the argument as a LazyListScope and adds a
 * pinned card item for the target secondary header when it is not null; any other kind writes the
 * String argument into the target MutableState.
 */
package app.galrorix

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState

class SwitchLambda(val target: Any?, val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {

        when (kind) {
            0 -> {
                val scope = value as LazyListScope
                val lambda = target as LazyItem.SecondaryHeaderItem?
                if (lambda != null) {
                    scope.item {
                        PinnedSecondaryHeaderCard(lambda).Content(this)
                    }
                }

            }

            else -> {
                (target as MutableState<String>).value = value as String
            }
        }


    }
}
