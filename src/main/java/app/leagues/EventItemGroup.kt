/*
 * Names a group of events, carries the key used in its item keys, and holds optional header text.
 */
package app.leagues

import com.belmenix.app.entities.domain.EventItemData
import kotlinx.collections.immutable.ImmutableList

data class EventItemGroup(
    val name: String,
    val key: String,
    val events: ImmutableList<EventItemData>,
    val infos: String?)
