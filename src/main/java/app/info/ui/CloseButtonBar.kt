/*
 * Draws a panel with a circular checkmark icon above a centered title, and below it a full-width
 * rounded button whose tap calls onCloseButtonClick. Colors come from AppColors and spacing from
 * LocalAppDimens, and the caller's modifier sizes only the outer column.
 */
package app.info.ui

import androidx.compose.ui.unit.sp
import androidx.compose.ui.res.stringResource
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import app.lifecycle.AppColors
import app.raltaren.pixelsToDp
import app.sporticon.SportIconFactory
import compose.LocalAppDimens
import app.sporticon.EventIcon
import androidx.compose.ui.graphics.RectangleShape

@Composable
fun renderCloseButtons(
    onCloseButtonClick: () -> Unit,
    modifier: androidx.compose.ui.Modifier,
) {
    // Dimensions come from the composition local, so a different LocalAppDimens provider above
    // this call changes every gap in the bar.
    val dimens = LocalAppDimens.current
    // Every inner chain starts from the bare Modifier, so the caller's modifier, with its size or
    // padding, is never repeated on the children.
    val companionModifier = androidx.compose.ui.Modifier
    val rectangleShape = RectangleShape
    val typography = MaterialTheme.typography
    // The same spacingMedium is used twice: once around the whole bar here, and again inside
    // the panel.
    Column(
        modifier = modifier.padding(dimens.spacingMedium),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // panelBackground wraps companionModifier before the padding is added, so the padding is
        // applied to a modifier that already carries the background.
        Column(
            modifier = companionModifier
                .background(AppColors.panelBackground, rectangleShape)
                .padding(dimens.spacingMedium),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // checkmarkBackground is applied after clip with the CircleShape value, and
            // spacingSmall is added last.
            EventIcon(
                modifier = companionModifier
                    .clip(CircleShape)
                    .background(AppColors.checkmarkBackground, rectangleShape)
                    .padding(dimens.spacingSmall),
                size = pixelsToDp(18.sp),
                icon = SportIconFactory.fromIconName("styles-checkmark"),
                tint = AppColors.checkmarkTint,
            )
            // fillMaxWidth comes before both paddings, so the title takes the panel's full width
            // and then wraps, centered, inside that width minus spacingMedium on each side.
            Text(
                text = stringResource(2131886694),
                modifier = companionModifier
                    .fillMaxWidth(1f)
                    .padding(top = dimens.spacingSmall)
                    .padding(horizontal = dimens.spacingMedium),
                color = AppColors.titleText,
                textAlign = TextAlign.Center,
                style = typography.titleMedium,
            )
        }
        // The modifier order shapes the button. The top padding stays outside it as a gap. Clip
        // followed by background gives the rounded fill. Clickable after clip keeps the ripple
        // inside the rounded shape. buttonPadding comes last, so it lies inside the clickable area
        // and the whole padded button reacts to taps.
        Text(
            text = stringResource(2131886364),
            modifier = companionModifier
                .padding(top = dimens.spacingMedium)
                .fillMaxWidth(1f)
                .clip(RoundedCornerShape(dimens.iconSpacing))
                .background(AppColors.closeButtonBackground, rectangleShape)
                .clickable(onClick = onCloseButtonClick)
                .padding(dimens.buttonPadding),
            color = AppColors.closeButtonText,
            textAlign = TextAlign.Center,
            style = typography.titleMedium,
        )
    }
}
