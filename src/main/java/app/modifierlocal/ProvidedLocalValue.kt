/*
 * Provider of exactly one entry: only `entry.key` matches, and `findItem` returns `entry.value`.
 * `entry` must be assigned before either call.
 */
package app.modifierlocal

import app.layout.AbstractTreeNavigator
import app.state.StateProvider

public class ProvidedLocalValue : AbstractTreeNavigator() {
    public override fun containsItem(key: ModifierLocalKey<*>): Boolean {
        return key == entry.key
    }

    public override fun findItem(key: LocalKey<*>): Any? {
        if (key != entry.key) {
            StateProvider.failCheck("Check failed.")
        }
        return entry.value
    }

    public lateinit var entry: ModifierLocalEntry<*>
}
