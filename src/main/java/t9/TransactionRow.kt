/*
 * Renders one transaction, found by index in the shared list, as a lazy-list row followed by a
 * full-width divider. The left column holds the name, the description and, when one is present, a
 * cash-out hint box with an info icon. The right side shows the amount, coloured by win or loss
 * state, and a trailing icon. Tapping the row sends a GotoEventTransactionDetail event to
 * onTransactionClick through a remembered TransactionClickAction.
 */
package t9

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.sporticon.EventIcon
import app.callbacks2.AppDivider
import app.callbacks2.AppText
import app.callbacks2.AppTypographyLocals
import app.events.ScreenEvent
import app.lifecycle.AppColors
import app.raltaren.pixelsToDp
import app.sporticon.SportIconFactory
import androidx.compose.foundation.layout.PaddingValues as ScreenInsets
import androidx.compose.ui.unit.sp
import app.util.unionWithHorizontalInsets
import com.belmenix.app.entities.domain.Transaction
import com.belmenix.app.entities.domain.TransactionState
import compose.LocalAppDimens

class TransactionRow(
    private val transactions: List<Transaction>,
    private val onTransactionClick: (ScreenEvent) -> Unit,
    private val padding: ScreenInsets,
) : (LazyItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(
        parent: LazyItemScope,
        index: Int,
        shadowOverlayView: Composer,
        changed: Int,
    ) {
        // transactions.get(index) throws for an index outside the list, so the item count given to
        // the lazy list must match its size.
        val content: @Composable () -> Unit = {
        val transaction = transactions.get(index)
        val local = LocalAppDimens.current

        val onClickAction = remember(onTransactionClick, transaction) {
            // Remembered per callback and transaction, so clickable receives the same handler
            // instance across recompositions until either of them changes.
            TransactionClickAction(onTransactionClick, transaction)
        }

        Row(
            Modifier.Companion
                .fillMaxWidth()
                .clickable(
                    onClick = onClickAction,
                )
                .padding(unionWithHorizontalInsets(padding, local.screenPadding))
                .padding(vertical = local.spacingMedium),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) gives the text column all the width the amount and icon leave free, and
            // the end padding keeps the text off them. Long text is cut with an ellipsis instead
            // of pushing the amount aside.
            Column(
                Modifier.Companion
                    .weight(1.0f)
                    .padding(end = local.spacingMedium),
            ) {
                // The name is held to one line; the description below may wrap to three lines
                // before it is cut.
                AppText(
                    text = transaction.name,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = AppTypographyLocals.current.bodyLarge,
                )
                AppText(
                    text = transaction.description,
                    modifier = Modifier.Companion.padding(top = local.spacingSmall),
                    color = AppColors.textSecondary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 3,
                    style = AppTypographyLocals.current.bodySmall,
                )
                // The hint box is drawn only when cashoutHint is non-null, with a 4 dp rounded
                // background and the large spacing as inner padding.
                transaction.cashoutHint?.let { hint: String ->
                    Row(
                        Modifier.Companion
                            .padding(top = local.spacingSmall)
                            .fillMaxWidth(1.0f)
                            .background(AppColors.hintBackground, RoundedCornerShape(4.dp))
                            .padding(local.spacingLarge),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // An info icon, its size converted from 22 sp by pixelsToDp, comes before
                        // the hint text.
                        EventIcon(
                            Modifier.Companion.padding(end = local.spacingMedium),
                            pixelsToDp(22.sp),
                            SportIconFactory.fromIconName("styles-message-icon-info"),
                            AppColors.iconTint,
                        )
                        AppText(
                            text = hint,
                            style = AppTypographyLocals.current.labelLarge,
                        )
                    }
                }
            }

            Row(
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // WIN and LOSS get their own amount colours; every other state falls back to the
                // primary text colour.
                val amountColor = when (transaction.state) {
                    TransactionState.WIN -> {
                        AppColors.winColor
                    }

                    TransactionState.LOSS -> {
                        AppColors.lossColor
                    }

                    else -> {
                        AppColors.textPrimary
                    }
                }
                AppText(
                    text = transaction.amount,
                    modifier = Modifier.Companion.padding(end = local.spacingLarge),
                    color = amountColor,
                    style = AppTypographyLocals.current.bodyLarge,
                )
                // Shows styles-chevron-right when the transaction has a detailUrl and
                // styles-email-full otherwise. The click event is sent in both cases and carries
                // the URL, even when it is null.
                EventIcon(
                    size = pixelsToDp(18.sp),
                    icon = SportIconFactory.fromIconName(
                        if (transaction.detailUrl != null) {
                            "styles-chevron-right"
                        } else {
                            "styles-email-full"
                        },
                    ),
                    tint = AppColors.textSecondary,
                )
            }
        }
        AppDivider(Modifier.Companion.fillMaxWidth(1.0f), 1, AppColors.divider)
        }
        // The body reads index from the enclosing invoke; changed is not passed on, and zero is
        // used instead.
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(shadowOverlayView, 0)
    }
}
