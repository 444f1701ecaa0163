/*
 * Element that pairs one key with the value it provides; `ProvidedLocalValue` reads both.
 */
package app.modifierlocal

import androidx.compose.ui.Modifier

public interface ModifierLocalEntry<T> : Modifier.Element {
    public val key: LocalKey<T>

    public val value: T
}
