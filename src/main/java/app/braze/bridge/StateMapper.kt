/*
 * Another kind-dispatched, no-argument function object that holds one value and maps it to a
 * result on invoke. Depending on the kind, it calls a helper or callback, computes an index range
 * from a list state, or rebuilds the main screen state.
 */
package app.braze.bridge

import android.widget.ImageView
import androidx.compose.runtime.State
import com.braze.support.BrazeImageUtils
import dialogs.Dialog
import lists.ListState
import mainscreen.ActivityMode
import mainscreen.MainScreenState
import mainscreen.TopBarState
import ranges.IndexRange
import results.ResultStatus
import scrolling.boundaryIndex

class StateMapper(@JvmField val value: Any?, @JvmField val kind: Int) : () -> Any? {

    override fun invoke(): Any? {
        when (kind) {
            0 -> return com.braze.managers.y_2.b(value as com.braze.models.dust.e_2)
            1 -> {
                // Kind 1 reports a cancelled result to the dialog callback and returns Unit.
                val status = ResultStatus.Cancelled
                (value as Dialog.OnResult).invoke(status)
                return Unit
            }
            2 -> return BrazeImageUtils.l(value as ImageView)
            3 -> {
                @Suppress("UNCHECKED_CAST")
                (value as () -> Any?).invoke()
                return Unit
            }
            4 -> {
                val empty = IndexRange.EMPTY
                val state = value as ListState
                // The range runs from boundaryIndex(false) to boundaryIndex(true), both read from
                // the same ListState, with 1 as the third constructor argument.
                val first = state.boundaryIndex(false)
                val last = state.boundaryIndex(true)
                return IndexRange(first, last, 1)
            }
            else -> {
                // Produces a new MainScreenState with activity mode forced to NO_MAIN_ACTIVITY,
                // copying every other top-bar field plus loading, session, account and currency
                // type from the current value. The State itself is not written.
                val holder = value as State<*>
                val current = holder.value as MainScreenState
                val topBar = (holder.value as MainScreenState).topBar
                val activityMode = ActivityMode.NO_MAIN_ACTIVITY
                val searchBarState = topBar.searchBarState
                val headerStyle = topBar.headerStyle
                val expanded = topBar.expanded
                val focused = topBar.focused
                val updatedTopBar = TopBarState(searchBarState, activityMode, expanded, focused, headerStyle)
                val loading = current.loading
                val session = current.session
                val currencyType = current.currencyType
                val account = current.account
                return MainScreenState(loading, session, account, currencyType, updatedTopBar)
            }
        }
    }
}
