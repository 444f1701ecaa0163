/*
 * Renders a hot-bets event sheet from sheetData: a caption block with date, optional league and
 * event name, a divider, one label/value row per tip, and a full-width primary button. The button
 * launches a coroutine in store that awaits sheetState.show() and then calls onDismiss, so the
 * caller supplies and owns both the scope and the sheet state. A white spacer sized to the
 * navigation-bar inset closes the sheet so content stays clear of the system bar.
 */
package app.banner

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.callbacks2.AppText
import app.callbacks2.AppTypographyLocals
import androidx.compose.material3.SheetState
import androidx.compose.material3.ExperimentalMaterial3Api
import app.viewmodels.HomeViewModel.HotBetsOfferEventInfo
import app.buttons.PrimaryButton
import kotlinx.coroutines.CoroutineScope
import compose.LocalAppDimens
import app.lifecycle.AppColors
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun BottomSheetContent(
  sheetData: HotBetsOfferEventInfo,
  store: CoroutineScope,
  sheetState: SheetState,
  onDismiss: () -> Unit,
) {
  Column(
    modifier = Modifier.fillMaxWidth(),
  ) {
    // Inner column carries the medium side and bottom padding; the inset spacer sits outside it so
    // it spans the full width unpadded.
    Column(
      modifier = Modifier
        .fillMaxWidth()
        .padding(
          start = LocalAppDimens.current.medium,
          end = LocalAppDimens.current.medium,
          bottom = LocalAppDimens.current.medium,
        )
    ) {
      AppText(
        modifier = Modifier,
        text = sheetData.dateTime,
        style = AppTypographyLocals.current.caption
      )
      val league = sheetData.league
      // A null or empty league skips its line entirely, while dateTime and eventName are always
      // shown.
      if (!league.isNullOrEmpty()) {
        AppText(
          modifier = Modifier,
          text = league,
          style = AppTypographyLocals.current.caption.copy(fontWeight = FontWeight.Bold)
        )
      }

      AppText(
        modifier = Modifier,
        text = sheetData.eventName,
        style = AppTypographyLocals.current.caption.copy(fontWeight = FontWeight.Bold)
      )

      Spacer(Modifier.height(LocalAppDimens.current.medium))

      HorizontalDivider(Modifier.fillMaxWidth(), thickness = 1.dp, color = AppColors.divider)

      Spacer(Modifier.height(LocalAppDimens.current.medium))

      // Each tip is destructured into a label and a bold value on one row; with no tips, no rows
      // appear but the divider and spacers remain.
      sheetData.tips.forEach { (type, value) ->
        Row(
          modifier = Modifier.fillMaxWidth(),
        ) {
          AppText(
            modifier = Modifier,
            text = type,
            style = AppTypographyLocals.current.caption
          )
          Spacer(Modifier.width(LocalAppDimens.current.small))
          AppText(
            modifier = Modifier,
            text = value,
            style = AppTypographyLocals.current.caption.copy(fontWeight = FontWeight.Bold)
          )
        }
      }

      Spacer(Modifier.height(LocalAppDimens.current.medium))

      PrimaryButton(Modifier.fillMaxWidth(), stringResource(2131886364), true) {
        // Runs in the caller's scope rather than the composition, so cancelling store cancels the
        // pending show and onDismiss is never called.
        store.launch { hotBetInfoSheetContinuation(sheetState, onDismiss) }
      }

      Spacer(Modifier.height(LocalAppDimens.current.normal))
    }

    // Height follows the navigation-bar inset, which is zero when no such bar is present.
    Spacer(
      Modifier
        .windowInsetsBottomHeight(WindowInsets.navigationBars)
        .fillMaxWidth()
        .background(Color.White)
    )
  }
}
