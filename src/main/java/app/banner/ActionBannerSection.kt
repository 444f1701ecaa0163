/*
 * Draws a one-row action banner: a text block on the left and a rounded button on the right. The
 * text block shows bannerText one line per entry, and the button sends the banner's optional
 * actionEvent to onEvent when tapped. The button reacts to taps only while enabled is true, and
 * the text is shown either way. Sizes and spacing come from LocalAppDimens and colours from
 * AppColors.
 */
package app.banner

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextOverflow
import compose.LocalAppDimens
import app.events.ScreenEvent
import app.viewmodels.HomeViewModel.ActionBannerData
import app.lifecycle.AppColors

@Composable
fun ActionBanner(
    actionBannerData: ActionBannerData, modifier: Modifier, onEvent: (ScreenEvent) -> Unit, enabled: Boolean
) {
    Row(
        modifier = modifier
            .background(AppColors.background)
            .padding(horizontal = LocalAppDimens.current.contentPadding, vertical = LocalAppDimens.current.itemSpacing),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Splitting on "\n" turns "Title\nLine A\nLine B" into three rows, and the first becomes
        // the headline; an empty bannerText still gives one empty row, because split returns a
        // single empty string.
        val states = actionBannerData.bannerText.split("\n")
        // weight(1f) has the Row measure the spacer and button first and gives this column the
        // width that is left, so long text is cut off with an ellipsis instead of pushing the
        // button out.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(LocalAppDimens.current.lineSpacing),
        ) {
            // The first line is the headline, the remaining lines are secondary text
            states.forEachIndexed { index, row ->
                if (index == 0) {
                    Text(
                        text = row,
                        color = AppColors.textPrimary,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                        style = MaterialTheme.typography.titleMedium,
                    )
                } else {
                    Text(
                        text = row,
                        color = AppColors.textSecondary,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                        style = MaterialTheme.typography.bodyMedium,
                    )
                }
            }
        }

        Spacer(Modifier.width(LocalAppDimens.current.bannerGap))

        // Keyed on onEvent and actionBannerData, so the click lambda is rebuilt only when one of
        // them changes; when actionEvent is null a tap does nothing.
        val onClicked: () -> Unit = remember(onEvent, actionBannerData) {
            {
                actionBannerData.actionEvent?.let(onEvent)
            }
        }

        // The shape is drawn by background and then clip is applied before clickable, so the tap
        // ripple stays inside the rounded corners; the padding comes after clickable, so the
        // padded area also takes taps.
        Row(
            modifier = Modifier
                .background(AppColors.buttonBackground, RoundedCornerShape(LocalAppDimens.current.cornerRadius))
                .clip(RoundedCornerShape(LocalAppDimens.current.cornerRadius))
                .clickable(
                    enabled = enabled,
                    onClick = onClicked
                )
                .padding(horizontal = LocalAppDimens.current.contentPadding, vertical = LocalAppDimens.current.buttonPadding),
            horizontalArrangement = Arrangement.spacedBy(LocalAppDimens.current.buttonPadding, Alignment.CenterHorizontally),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The label uses the banner's background colour so that it contrasts with the button
            // fill.
            Text(
                text = actionBannerData.actionText,
                color = AppColors.background,
                style = MaterialTheme.typography.bodyLarge,
            )
        }
    }
}
