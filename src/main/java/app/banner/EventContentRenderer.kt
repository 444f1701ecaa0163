package app.banner

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import app.callbacks2.AppText
import app.events.BetEvent
import app.events.ScreenEvent
import app.lifecycle.AppColors
import app.viewmodels.HomeViewModel.HeroBannerElementData
import compose.LocalAppDimens

/**
 * The lower part of a hero banner's event card, below its header: the middle lines, the second
 * body line and the event's odd boxes. A tapped odd is sent as [BetEvent.OnOddClicked]; blank
 * lines and an empty bet list are left out.
 */
@Composable
fun ConstraintLayoutScope.renderEventContent(
    data: HeroBannerElementData,
    onClick: (ScreenEvent) -> Unit,
    enabled: Boolean,
) {
    val content = createRef()
    Column(
        Modifier.constrainAs(content) {
            bottom.linkTo(parent.bottom)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            width = Dimension.fillToConstraints
        }
    ) {
        listOf(data.middleBody1, data.middleBody2, data.body2).forEach { line ->
            if (!line.isNullOrBlank()) {
                AppText(
                    text = line,
                    color = AppColors.textPrimary,
                )
            }
        }
        if (data.bets.isNotEmpty()) {
            renderOddBoxes(
                list = data.bets,
                modifier = Modifier.fillMaxWidth().padding(top = LocalAppDimens.current.medium),
                onClick = { odd -> onClick(BetEvent.OnOddClicked(odd.betSelectData)) },
                enabled = enabled,
            )
        }
    }
}
