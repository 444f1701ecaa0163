/*
 * Builds a list item key from the league id, the group key and the event id; the index argument is
 * not used.
 */
package app.leagues

import com.belmenix.app.entities.domain.EventItemData

// 賽事列表項目的key
class EventLabelProvider(val kind: DisplayableLeague, val title: EventItemGroup) :
    (Int, EventItemData) -> String {
    override fun invoke(p1: Int, p2: EventItemData): String {
        return "League(${kind.id.toString()}) >> EventGroup(${title.key}) >> Event(${p2.id.toString()})"
    }
}
