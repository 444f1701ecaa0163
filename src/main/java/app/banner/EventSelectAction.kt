/*
 * Click handler that forwards the footer image's linkClicked event to onEventSelected; invoking it
 * throws NullPointerException when linkClicked is null.
 */
package app.banner

import app.events.HomeEvent
import app.events.ScreenEvent
import app.viewmodels.HomeViewModel.FooterImage

class EventSelectAction(
  private val onEventSelected: (ScreenEvent) -> Unit,
  private val selection: FooterImage
) : () -> Unit {
  override fun invoke() {
    val event = selection.linkClicked!!
    onEventSelected(event)
  }
}
