/*
 * Renders the odds boosts list with vertical spacing above and below it, both read from
 * LocalAppDimens. The saved scroll position, its save callback and the boost click handler are
 * passed straight to OddsBoostsList, which handles restoring, saving and clicks.
 */
package app.leagues

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.adaptive.ScrollPosition
import app.models.OddsBoost
import app.ui.OddsBoostsList
import compose.LocalAppDimens
import com.belmenix.app.entities.domain.BetSelectData
import kotlinx.collections.immutable.ImmutableList

@Composable
internal fun OddsBoostsItemContent(
    oddsBoosts: ImmutableList<OddsBoost>,
    scrollPosition: ScrollPosition?,
    onPersistScrollPosition: (ScrollPosition) -> Unit,
    onOddsBoostClick: (BetSelectData) -> Unit
) {
    // 比賽odds上方的垂直spacing
    Spacer(Modifier.height(LocalAppDimens.current.verticalSpacing))

    OddsBoostsList(
        oddsBoosts = oddsBoosts, scrollPosition = scrollPosition,
        onPersistScrollPosition = onPersistScrollPosition, onOddsBoostClicked = onOddsBoostClick
    )
    // 比賽odds下方的垂直spacing
    Spacer(Modifier.height(LocalAppDimens.current.verticalSpacing))
}
