/*
 * Lays out stake entry: a value row, a possible-win label, a keypad of quick amounts and digits,
 * and cancel and confirm buttons. StakeInputSection keeps one NumberInputState, which each key tap
 * updates through clickKey and which supplies the shown text, the valid flag and the stake. The
 * possible win is derived from that stake. StakeDialog instead hosts BetKeyboardBottomSheet in a
 * modal sheet. The row and button composables hold no state and only forward clicks.
 */
package app.stake

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.lifecycle.AppColors
import app.util.currentLocale
import compose.LocalAppDimens
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.launch

/**
 * The NumberInputState is the only holder of the typed amount, and the children read or change it
 * through method references.
 */
@Composable
fun StakeInputSection(
    amount: Double,
    currency: String,
    rate: Double,
    winCalculation: (Double, Double) -> Double,
    onDismissRequest: () -> Unit,
    onStakeConfirmed: (Double) -> Unit,
    modifier: Modifier,
) {
    val locale = currentLocale()
    // Keyed on locale and amount, so changing either builds a new input state and drops what was
    // typed.
    val numberInputState: NumberInputState = remember(locale, amount) { NumberInputState(locale, amount) }
    // Keyed on the input state and the values it formats, so a change to any of them builds a new
    // derived state. It recomputes only when state read inside it changes.
    val possibleWin = remember(numberInputState, locale, rate, currency, winCalculation) {
        derivedStateOf {
            // Formats to two decimals in the given locale, then appends the currency; if
            // winCalculation returns 22.5 and the currency is EUR, the label reads 22.50 EUR, or
            // 22,50 EUR under a German locale.
            String.format(locale, "%.2f %s", winCalculation(numberInputState.stake, rate), currency)
        }
    }
    Column(modifier = modifier.padding(horizontal = LocalAppDimens.current.contentPadding)) {
        val text: String = numberInputState.getText()
        // The valid flag is passed on as the row's highlighted flag, and tapping the value calls
        // setHighlighted on the same state.
        val isValid: Boolean = numberInputState.isValid
        StakeValueRow(currency, text, isValid, numberInputState::setHighlighted, Modifier.fillMaxWidth())
        Spacer(Modifier.height(LocalAppDimens.current.medium))
        StakeLabelRow(possibleWin.value, Modifier.fillMaxWidth())
        Spacer(Modifier.height(LocalAppDimens.current.large))
        // Quick stake amounts first, then the digits 1-9, 0, comma and backspace
        val keys = (
            sequenceOf(
                sequenceOf(10, 20, 50, 100).map(Key::FixedValue),
                (1..9).asSequence().map(Key::Digit),
            ).flatten() + Key.Digit(0) + Key.DecimalSeparator + Key.Backspace
            ).toPersistentList()
        Keyboard(keys, numberInputState::clickKey, Modifier.fillMaxWidth())
        Spacer(Modifier.height(LocalAppDimens.current.small + LocalAppDimens.current.medium))
        StakeActionButtons(
            onDismissRequest,
            { onStakeConfirmed(numberInputState.stake) },
            Modifier.fillMaxWidth()
        )
    }
}

/**
 * Shows BetKeyboardBottomSheet in a white sheet with rounded top corners over a grey scrim,
 * passing the sheet state down.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun StakeDialog(
    amount: Double,
    currency: String,
    rate: Double,
    winCalculation: (Double, Double) -> Double,
    onStakeConfirmed: (Double) -> Unit,
    onDismissRequest: () -> Unit,
    modifier: Modifier,
) {
    // Skipping the partly expanded stop makes the sheet open straight to full height, with no
    // half-height step.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // A tap on the scrim or a swipe down calls onDismissRequest directly.
    ModalBottomSheet(
        onDismissRequest = onDismissRequest,
        modifier = modifier,
        sheetState = sheetState,
        shape = RoundedCornerShape(topStart = 10.dp, topEnd = 10.dp),
        containerColor = Color.White,
        scrimColor = Color.Gray.copy(alpha = 0.7f),
    ) {
        // Both callbacks run only after the sheet has finished sliding away; a chosen stake also
        // closes the sheet.
        BetKeyboardBottomSheet(amount, currency, rate, winCalculation, sheetState, onDismissRequest, onStakeConfirmed)
    }
}

/**
 * Two equal-weight 60 dp buttons split the row after the small gap, dismiss first and confirm
 * second; the fill has 2 dp rounded corners while the border is square.
 */
@Composable
fun StakeActionButtons(onDismiss: () -> Unit, onConfirm: () -> Unit, modifier: Modifier) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(LocalAppDimens.current.small),
    ) {
        Box(
            modifier = Modifier
                .weight(1f)
                .background(AppColors.buttonSecondary, RoundedCornerShape(2.dp))
                .border(1.dp, AppColors.border, RectangleShape)
                .clickable(onClick = onDismiss)
                .height(60.dp),
            contentAlignment = Alignment.Center,
        ) {
            Text(
                stringResource(2131886368),
                color = AppColors.textPrimary,
                style = MaterialTheme.typography.headlineSmall
            )
        }
        Box(
            modifier = Modifier
                .weight(1f)
                .background(AppColors.buttonPrimary, RoundedCornerShape(2.dp))
                .border(1.dp, AppColors.border, RectangleShape)
                .clickable(onClick = onConfirm)
                .height(60.dp),
            contentAlignment = Alignment.Center,
        ) {
            Text(
                stringResource(2131886370),
                color = AppColors.textPrimary,
                style = MaterialTheme.typography.headlineSmall
            )
        }
    }
}

/**
 * The weighted spacer takes all free width, pushing the value to the end, and the two half gaps
 * keep at least one medium gap between label and value.
 */
@Composable
fun StakeLabelRow(value: String, modifier: Modifier) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            "${stringResource(2131886697)}:",
            color = AppColors.textPrimary,
            style = MaterialTheme.typography.titleMedium
        )
        Spacer(Modifier.width(LocalAppDimens.current.medium / 2))
        Spacer(Modifier.weight(1f))
        Spacer(Modifier.width(LocalAppDimens.current.medium / 2))
        // Long values wrap to at most three lines, then end in an ellipsis, still aligned to the
        // end.
        Text(
            value,
            color = AppColors.textPrimary,
            textAlign = TextAlign.End,
            overflow = TextOverflow.Ellipsis,
            maxLines = 3,
            style = MaterialTheme.typography.titleMedium
        )
        Spacer(Modifier.width(LocalAppDimens.current.small))
    }
}

/**
 * Shows the currency caption at the start and the typed amount as a BetKeyboardButton, with the
 * same spacer layout as StakeLabelRow.
 */
@Composable
fun StakeValueRow(
    currency: String,
    value: String,
    highlighted: Boolean,
    onClick: () -> Unit,
    modifier: Modifier,
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            "${stringResource(2131886230, currency)}:",
            Modifier,
            color = AppColors.textPrimary,
            style = MaterialTheme.typography.titleMedium
        )
        Spacer(modifier = Modifier.width(LocalAppDimens.current.medium / 2))
        Spacer(modifier = Modifier.weight(1f))
        Spacer(modifier = Modifier.width(LocalAppDimens.current.medium / 2))
        // Unlike the weighted spacer, the button gets a fixed share: 70% of the width the row
        // leaves it.
        BetKeyboardButton(value, highlighted, onClick, Modifier.fillMaxWidth(0.7f))
    }
}
