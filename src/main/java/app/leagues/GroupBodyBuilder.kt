/*
 * Wraps two unrelated lambdas in one class, chosen by the constructor used. Kind 0 lists an event
 * group's items in a secondary scope; kind 1 wraps a callback around two boolean states. The
 * argument must have the type its kind expects, or the casts throw ClassCastException.
 */
package app.leagues

import androidx.compose.runtime.MutableState
import app.galrorix.ItemLabelMapper
import app.galrorix.SecondaryItemScope
import com.belmenix.app.entities.domain.EventItemData

class GroupBodyBuilder private constructor(
    val kind: Int,
    val onAction: (Any?) -> Unit,
    val subject: Any?,
    val secondary: Any?
) : (Any?) -> Any? {

    constructor(subject: EventItemGroup, secondary: DisplayableLeague, onAction: (Any?) -> Unit) :
        this(0, onAction, subject, secondary)

    constructor(onAction: (Any?) -> Unit, subject: MutableState<Boolean>, secondary: MutableState<Boolean>) :
        this(1, onAction, subject, secondary)

    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(o: Any?): Any? {
        when (kind) {
            0 -> {
                val groupScope = o as SecondaryItemScope
                val group = subject as EventItemGroup
                val eventItems = group.events //各組賽事
                val keyProvider = EventLabelProvider(secondary as DisplayableLeague, group)
                val size = eventItems.size
                // Item keys come from EventLabelProvider, so each row is keyed by league, group
                // and event id rather than by position.
                val itemKey = ItemLabelMapper({ index, event -> keyProvider(index, event as EventItemData) }, eventItems)
                val content = EventItemContent(eventItems, onAction, group)
                groupScope.secondaryItems(size, itemKey) { content(this, it) }
                return Unit
            }

            else -> {
                val isSet = subject as MutableState<Boolean>
                // When the first state is true, the second is set to true before onAction runs; a
                // false first state leaves the second untouched.
                if (isSet.value) {
                    (secondary as MutableState<Boolean>).value = true
                }
                onAction.invoke(o)
                return Unit
            }
        }
    }
}
