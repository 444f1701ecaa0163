/*
 * Provider that holds no keys: `containsItem` is always false, so `findItem` throws if it is ever
 * reached.
 */
package app.modifierlocal

import app.layout.AbstractTreeNavigator

public object EmptyLocalValue : AbstractTreeNavigator() {
    public override fun containsItem(key: ModifierLocalKey<*>): Boolean {
        return false
    }

    public override fun findItem(key: LocalKey<*>): Any? {
        throw IllegalStateException("")
    }
}
