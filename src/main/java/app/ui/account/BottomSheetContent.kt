/*
 * Lays out the bonus info sheet as bottom sheet content, padded horizontally and below, and
 * forwards the primary button click to the sheet's button.
 */
package app.ui.account

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import compose.LocalAppDimens

@Composable
fun ColumnScope.BottomSheetContent(
    onPrimaryButtonClick: () -> Unit,
) {
    val spacing = LocalAppDimens.current
    BonusInfoSheet(onButtonClick = onPrimaryButtonClick, modifier = Modifier
        .padding(horizontal = spacing.contentPadding)
        .padding(bottom = spacing.spacingMedium))
    // Reserves space equal to the navigation bar inset so the sheet's content is not drawn under
    // the system navigation bar.
    Spacer(modifier = Modifier.windowInsetsBottomHeight(WindowInsets.navigationBars))
}
