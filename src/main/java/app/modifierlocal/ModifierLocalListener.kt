/*
 * Elements implementing this are the ones `ModifierLocalManager` collects for invalidation.
 */
package app.modifierlocal

import androidx.compose.ui.Modifier

public interface ModifierLocalListener : Modifier.Element {
    public fun onLocalsChanged(localProvider: ModifierLocalConsumer)
}
