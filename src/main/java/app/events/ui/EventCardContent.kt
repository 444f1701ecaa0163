/*
 * Chooses the quickbet UI for the container's current state and renders it. Each branch takes
 * infos from the smart-cast state and freebet infos from the container, and sends user events to
 * onEventClick. Both close actions send CloseComponentClick through that same callback. Only the
 * interactable branch passes enabled = true. The waiting-for-submission branch uses
 * renderQuickbetInfo, which takes no enabled flag.
 */
package app.events.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.bet.quickbet.QuickbetContainer
import app.bet.quickbet.QuickbetManager.QuickbetState as UiState
import app.info.ui.JalvedorDetails
import app.info.ui.InfoHeader
import app.info.ui.renderQuickbetInfo
import app.info.ui.QuickbetPanel
import app.info.ui.renderCloseButtons

/**
 * Content rendering for event card.
 */
class EventCardContent(
    private val quickbetContainer: QuickbetContainer,
    private val onEventClick: (JalveDorEvent) -> Unit
) {
    @Composable
    operator fun invoke() {
        // Binding the state to a val lets each branch smart-cast it and read that subtype's infos.
        when (val state = quickbetContainer.state) {
            is UiState.WaitingForSubmission -> {
                renderQuickbetInfo(
                    quickbetInfo = state.infos,
                    freebetInfos = quickbetContainer.freebetInfos,
                    onEvent = onEventClick
                )
            }
            is UiState.InteractableUI -> {
                QuickbetPanel(
                    infos = state.infos,
                    freebetInfos = quickbetContainer.freebetInfos,
                    enabled = true,
                    onEvent = onEventClick
                )
            }
            is UiState.WaitingForApi -> {
                // This branch differs from the interactable one only by enabled = false.
                QuickbetPanel(
                    infos = state.infos,
                    freebetInfos = quickbetContainer.freebetInfos,
                    enabled = false,
                    onEvent = onEventClick)
            }
            is UiState.SubmissionSuccess -> {
                // After a successful submission the details are drawn with enabled false, and the
                // close button is placed below them.
                JalvedorDetails(
                    infos = state.infos,
                    freebetInfos = quickbetContainer.freebetInfos,
                    enabled = false,
                    onEvent = onEventClick
                )
                // The confirmation follows the placed bet's details; its button closes the quickbet.
                renderCloseButtons(onCloseButtonClick = { onEventClick(JalveDorEvent.CloseComponentClick) }, modifier = Modifier.fillMaxWidth())
            }
            is UiState.UnrecoverableError -> {
                // With no page, badges or tooltip, the header offers only its close action.
                InfoHeader(
                    page = null,
                    badges = null,
                    tooltipMessage = null,
                    onCloseClick = { onEventClick(JalveDorEvent.CloseComponentClick) })
            }
            else -> {
                // Nothing to show for other states. Changed odds are no state of their own: they
                // come as the infos' QuickbetError.OddsChanged, for which QuickbetPanel shows the
                // refresh button.
            }
        }
    }
}
