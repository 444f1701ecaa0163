/*
 * Draws one tappable search result as a row. The row holds its sport's icon, chosen by sportId and
 * tinted in the app text colour, followed by the result's name. The row is at least itemHeight
 * tall, and its content is centred vertically.
 */
package app.ui.search

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import app.lifecycle.AppColors
import app.sporticon.EventIcon
import app.sporticon.SportIconFactory
import com.belmenix.app.entities.domain.SearchResult
import compose.LocalAppDimens

/**
 * One search result: the icon of its sport and its name; a tap calls onClick.
 */
@Composable
fun SearchResultItem(
    result: SearchResult,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    val dimens = LocalAppDimens.current
    // clickable comes before padding, so the horizontal padding is inside the tap area and the
    // whole row responds.
    Row(
        modifier = modifier
            .heightIn(min = dimens.itemHeight)
            .clickable(onClick = onClick)
            .padding(horizontal = dimens.compactContentPadding),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(dimens.compactContentPadding),
    ) {
        EventIcon(size = 20.sp, icon = SportIconFactory.forSportId(result.sportId), tint = AppColors.text)
        // heightIn sets only a minimum, so a two-line name makes the row taller. Names longer than
        // two lines are cut with an ellipsis.
        Text(
            text = result.name,
            style = MaterialTheme.typography.bodyLarge,
            maxLines = 2,
            overflow = TextOverflow.Ellipsis,
        )
    }
}
