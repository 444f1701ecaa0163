/*
 * Lays out one freebet's details as a padded column of text rows spaced by the shared app
 * dimensions, and ends with a full-width outlined button that leaves closing the sheet entirely to
 * the caller's onReset callback.
 */
package app.info.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.bet.quickbet.QuickFreeBet
import app.lifecycle.AppColors
import compose.LocalAppDimens

/**
 * A freebet's details in its sheet ([JalveDorSheetContent]): name, description, expiry and amount,
 * and the button that closes the sheet through [onReset].
 */
@Composable
internal fun showDetails(selection: QuickFreeBet, modifier: Modifier, onReset: () -> Unit) {
    val dimens = LocalAppDimens.current
    Column(modifier.padding(horizontal = dimens.spacingL, vertical = dimens.spacingM)) {
        Text(selection.name, color = AppColors.textPrimary, style = MaterialTheme.typography.titleLarge)
        Text(selection.description, Modifier.padding(top = dimens.spacingS), color = AppColors.textPrimary, style = MaterialTheme.typography.bodyLarge)
        // The expiry is optional: when validTo is null no line is drawn, and the amount follows
        // the description directly.
        selection.validTo?.let {
            Text(it, Modifier.padding(top = dimens.spacingXs), color = AppColors.textSecondary, style = MaterialTheme.typography.bodyMedium)
        }
        Text(selection.amount, Modifier.padding(top = dimens.spacingXs), color = AppColors.textPrimary, style = MaterialTheme.typography.titleMedium)
        // The button's inner content is whatever SheetDefaults.outlinedButtonStyle draws, passed
        // as the content slot.
        OutlinedButton(onClick = onReset, modifier = Modifier.fillMaxWidth().padding(top = dimens.spacingL), content = SheetDefaults.outlinedButtonStyle)
    }
}
