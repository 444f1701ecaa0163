/*
 * Renders a horizontally scrollable bar of play-related items from a ResponsibleTalvoViaState. The
 * bar holds an optional time-played label, three clickable entries and an optional last-login
 * label. A null timePlayed or lastLogin drops that item entirely, while the three clickable
 * entries always appear. Each clickable entry only calls its own callback and holds no state.
 * Spacing comes from one leading 16dp spacer plus a 16dp end padding on every item, so gaps stay
 * even whichever optional items are present.
 */
package app.talvovia

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.lifecycle.AppColors
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.horizontalScroll

@Composable
fun ResponsibleTalvoViaContent(
    modifier: Modifier,
    talvoViaState: ResponsibleTalvoViaState,
    onSelfLimitsClicked: () -> Unit,
    onSelfExclusionClicked: () -> Unit,
    onSelfTestClicked: () -> Unit,
) {
    // Modifier order matters here: the background is drawn under the vertical padding, and
    // horizontalScroll comes last so the items may be wider than the bar and scroll. The scroll
    // state is remembered, so the position survives recomposition.
    Row(
        modifier = modifier
            .background(AppColors.barBackground, RectangleShape)
            .padding(vertical = 12.dp)
            .horizontalScroll(rememberScrollState()),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Only the leading gap lives here, because every item pads its own end instead of its
        // start.
        Spacer(modifier = Modifier.width(16.dp))

        // The time-played text is shown exactly as given, with no formatting applied here.
        talvoViaState.timePlayed?.let {
            Row(
                modifier = Modifier.padding(end = 16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(id = 2131231068),
                    contentDescription = "",
                    modifier = Modifier.size(16.dp),
                )
                Text(
                    modifier = Modifier.padding(start = 4.dp),
                    color = AppColors.barText,
                    text = it,
                    fontSize = 12.sp,
                )
            }
        }

        // Padding is applied before clickable, so the 16dp trailing gap lies outside the touch
        // target and taps there do nothing. The same holds for the other two entries.
        Row(
            modifier = Modifier
                .padding(end = 16.dp)
                .clickable { onSelfLimitsClicked() },
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(id = 2131231048),
                contentDescription = "",
                modifier = Modifier.size(16.dp),
            )
            Text(
                modifier = Modifier.padding(start = 4.dp),
                color = AppColors.barText,
                text = stringResource(id = 2131886679),
                fontSize = 12.sp,
            )
        }

        Row(
            modifier = Modifier
                .padding(end = 16.dp)
                .clickable { onSelfExclusionClicked() },
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(id = 2131231043),
                contentDescription = "",
                modifier = Modifier.size(16.dp),
            )
            Text(
                modifier = Modifier.padding(start = 4.dp),
                color = AppColors.barText,
                text = stringResource(id = 2131886678),
                fontSize = 12.sp,
            )
        }

        Row(
            modifier = Modifier
                .padding(end = 16.dp)
                .clickable { onSelfTestClicked() },
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(id = 2131231065),
                contentDescription = "",
                modifier = Modifier.size(16.dp),
            )
            Text(
                modifier = Modifier.padding(start = 4.dp),
                color = AppColors.barText,
                text = stringResource(id = 2131886680),
                fontSize = 12.sp,
            )
        }

        // The resource string is used as a format pattern with lastLogin as its only argument.
        // String.format uses the default locale, and the whole label is omitted when lastLogin is
        // null.
        talvoViaState.lastLogin?.let {
            Text(
                modifier = Modifier.padding(end = 16.dp),
                color = AppColors.barText,
                text = String.format(
                    stringResource(id = 2131886401),
                    it
                ),
                fontSize = 12.sp,
            )
        }
    }
}
