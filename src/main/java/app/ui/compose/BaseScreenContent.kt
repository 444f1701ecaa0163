/*
 * Draws the inbox screen inside a Box: a full-size column with either an empty placeholder or the
 * ticket content, and a circular add button pinned to the bottom-end corner. State and handler
 * come in through the constructor, and invoke needs a BoxScope because the button's alignment uses
 * it. Every click, on tickets or the button, goes out as a ScreenEvent through the one handler.
 */
package app.ui.compose

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.FloatingActionButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.events.ScreenEvent
import app.events.TicketEvent
import app.lifecycle.AppColors
import compose.AppDimens
import app.viewmodels.InboxViewModel

class BaseScreenContent(
    private val onItemClick: (ScreenEvent) -> Unit,
    private val screenState: InboxViewModel.InboxScreenState
) {
    @Composable
    operator fun invoke(scope: BoxScope) {
        Column(
            modifier = Modifier.fillMaxSize()
        ) {
            // The placeholder appears only when both lists are empty and loading has finished;
            // while loading with empty lists, ScreenContent is still drawn.
            if (screenState.openTickets.isEmpty() && screenState.closedTickets.isEmpty() && !screenState.isLoading) {
                EmptyScreenContent(Modifier.fillMaxSize())
            } else {
                ScreenContent(screenState, Modifier.fillMaxSize(), onItemClick)
            }
        }
        // Remembered per handler, so the button keeps one click action across recompositions. It
        // opens the contact center for a new ticket.
        val onClick = remember(onItemClick) { { onItemClick(TicketEvent.OpenContactCenter) } }
        // Drawn after the column, so it sits on top of the list; the fixed padding plus the bottom
        // and side safe-drawing insets keep it clear of the system bars.
        FloatingActionButton(
            onClick = onClick,
            modifier = with(scope) { Modifier.align(Alignment.BottomEnd) }
                .padding(AppDimens.current.horizontalPadding)
                .windowInsetsPadding(WindowInsets.safeDrawing.only(WindowInsetsSides.Horizontal + WindowInsetsSides.Bottom)),
            shape = CircleShape,
            containerColor = AppColors.fabContainer,
            contentColor = AppColors.fabContent,
            content = ComposableSingletons.`lambda-2`
        )
    }
}
