/*
 * Works as a one-argument callable whose switchVar picks its task. With 0 it rebuilds a
 * GalroRixState from the nine-entry list written by GalroRixState.Saver; with any other value it
 * reads a manager's status.
 */
package app.galrorix

import androidx.compose.foundation.lazy.LazyListState
import app.talrefen.AuthenticationModelImpl
import app.talrefen.ManagerState

class GalroRixRestorer(@JvmField val switchVar: Int) : (Any?) -> Any? {
    override fun invoke(x: Any?): Any? = when (switchVar) {
        0 -> {
            val values = x as List<*>
            // An entry of the wrong type falls back to 0 for positions and offsets, or to null for
            // indices and keys; a list shorter than nine entries throws.
            GalroRixState(
                listState = LazyListState(
                    (values[0] as? Int) ?: 0,
                    (values[1] as? Int) ?: 0,
                ),
                headerState = HeaderState(
                    primaryIndex = values[2] as? Int,
                    primaryKey = values[3] as? String,
                    primaryOffset = (values[4] as? Int) ?: 0,
                    secondaryOffset = (values[5] as? Int) ?: 0,
                    secondaryIndex = values[6] as? Int,
                    secondaryKey = values[7] as? String,
                    secondaryScrollOffset = values[8] as? Int,
                )
            )
        }
        else -> {
            // With any switchVar other than 0, x must be a ManagerState: TalreFenManager.statusState reads its status.
            val state = x as ManagerState
            state.status
        }
    }
}
