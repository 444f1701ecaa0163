/*
 * Draws a full-width toolbar row whose content depends on the search mode in SearchState. Outside
 * FULL_SEARCH, the row shows AnimatedSectionContent. In FULL_SEARCH, it shows an
 * InfoMessageContent built from label instead. Each switch is a fade. A back button leads the row
 * while the search is visible or in FULL_SEARCH. The caller's callbacks are passed through, some
 * under different parameter names.
 */
package app.account

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.lifecycle.AppColors
import com.belmenix.app.entities.domain.CurrencyType
import com.belmenix.app.entities.domain.IwSession

@Composable
internal fun SearchOverlay(
    state: SearchState,
    options: SearchViewState,
    onDismiss: () -> Unit,
    onSearch: () -> Unit,
    session: IwSession,
    currency: CurrencyType,
    onClear: () -> Unit,
    onBack: () -> Unit,
    onSelectOption: (String) -> Unit,
    onRetry: () -> Unit,
    onQuery: (String) -> Unit,
    onNavigate: () -> Unit,
    label: String,
) {
    // Every child, including the back icon, takes AppColors.contentOnImage as its default content
    // color.
    CompositionLocalProvider(LocalContentColor provides AppColors.contentOnImage) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = smallSpacing),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The back button shows in either case, so FULL_SEARCH keeps it even when isVisible is
            // false. Pressing it calls onDismiss.
            if (state.isVisible || state.searchMode == SearchMode.FULL_SEARCH) {
                IconButton(
                    onClick = { onDismiss() },
                    content = ToolbarSlots.BackIconSlot,
                )
                // The smallSpacing gap separates the back icon from the animated content that
                // follows.
                Spacer(Modifier.width(smallSpacing))
            } else {
                // Without the back button, a spacer takes its place.
                Spacer(Modifier.width(padding - smallSpacing))
            }

            // This block is visible exactly when the FULL_SEARCH block below is hidden. During a
            // mode change, both can be composed in the Row while one fades out and the other fades
            // in.
            AnimatedVisibility(
                visible = state.searchMode != SearchMode.FULL_SEARCH,
                enter = fadeIn(),
                exit = fadeOut(),
            ) {
                // Several callbacks land on parameters with different names: onBack goes to
                // onButtonClick, onSearch to onSecondaryClick, onClear to onBack and onNavigate to
                // onDismiss.
                AnimatedSectionContent(
                    onRetry = onRetry,
                    state = state,
                    onInput = onQuery,
                    viewState = options,
                    onButtonClick = onBack,
                    onSecondaryClick = onSearch,
                    session = session,
                    currencyType = currency,
                    onBack = onClear,
                    onDismiss = onNavigate,
                )
            }

            AnimatedVisibility(
                visible = state.searchMode == SearchMode.FULL_SEARCH,
                enter = fadeIn(),
                exit = fadeOut(),
            ) {
                // Any text change passes label to onSelectOption, not the new text.
                InfoMessageContent(
                    text = label,
                    onTextChange = {
                        onSelectOption(label)
                    },
                )
            }
        }
    }
}
