/*
 * Holds the pinned-header position as observable Compose state: index, key and offset for the
 * primary and secondary header, plus an optional secondary scroll offset.
 */
package app.galrorix

import androidx.compose.runtime.Stable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf

@Stable
class HeaderState(
    primaryIndex: Int?,
    primaryKey: String?,
    primaryOffset: Int,
    secondaryOffset: Int,
    secondaryIndex: Int?,
    secondaryKey: String?,
    secondaryScrollOffset: Int?
) {
    val primaryIndex = mutableStateOf(primaryIndex)
    val primaryKey = mutableStateOf(primaryKey)
    /**
     * Int-specialised states avoid boxing on frequent offset writes.
     */
    val primaryOffset = mutableIntStateOf(primaryOffset)
    val secondaryOffset = mutableIntStateOf(secondaryOffset)
    val secondaryIndex = mutableStateOf(secondaryIndex)
    val secondaryKey = mutableStateOf(secondaryKey)
    val secondaryScrollOffset = mutableStateOf(secondaryScrollOffset)
}
