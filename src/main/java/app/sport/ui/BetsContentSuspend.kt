/*
 * Jumps the list instantly to its first item at offset zero.
 */
package app.sport.ui

import androidx.compose.foundation.lazy.LazyListState

suspend fun LazyListState.BetsContentSuspend() {
   this.scrollToItem(0, 0);
}
