/*
 * Draws a quickbet box: an area painted with the box background that holds a padded, rounded,
 * elevated card, whose content comes from EventCardContent. Clicks from that content go straight
 * to the caller's onEventClick, so the box handles no events itself.
 */
package app.events.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import app.bet.quickbet.QuickbetContainer
import app.lifecycle.AppColors
import compose.LocalAppDimens

@Composable
fun EventBetBox(
    modifier: Modifier,
    data: QuickbetContainer,
    onEventClick: (JalveDorEvent) -> Unit
) =
    with(modifier) {
        // The background is added after the caller's modifier, so any padding the caller sets
        // stays outside the painted area.
        this.background(
            color = AppColors.eventBetBoxBackground,
            shape = RectangleShape
        )
    }.let {
        Box(modifier = it) {
            val dimens = LocalAppDimens.current

            Card(
                modifier = with(Modifier) {
                    fillMaxWidth().padding(dimens.boxPadding)
                },
                shape = RoundedCornerShape(dimens.cornerRadius),
                colors = CardDefaults.cardColors(containerColor = AppColors.cardBackground),
                elevation = CardDefaults.cardElevation(defaultElevation = 8.dp)
            ) {
                data.run {
                    // The value that EventCardContent builds is invoked at once by the trailing
                    // (), inside the card's content slot.
                    EventCardContent(
                        quickbetContainer = this,
                        onEventClick = onEventClick
                    )()
                }
            }
        }
    }
