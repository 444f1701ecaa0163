/*
 * Builds the home screen's lazy list from one HomeViewState, adding items to a LazyListScope in a
 * fixed order that is also their order on screen: the action and hero banners, top links, odds
 * boost, the live section with its events, the bestseller section, hot bets, content links, and
 * then the footer rows. Sections whose data is absent or empty add no item, while the headers and
 * footers around the two event lists are always added. Every callback and the full-list flag are
 * passed straight down to the item composables.
 */
package app.ui.home

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import app.events.ScreenEvent
import app.events.ui.ShowConfiguration
import app.events.ui.eventItems
import compose.LocalAppDimens
import app.lifecycle.AppColors
import app.banner.ActionBanner
import app.banner.BannerContent
import app.banner.CertificatesScrollItem
import app.banner.InfoRow
import app.banner.ActionItem
import app.banner.HtmlListItem
import app.banner.LabelsScrollItem
import app.banner.PartnersScrollItem
import app.ui.home.sections.TopLinks
import app.banner.TrustItemsList
import com.belmenix.app.entities.domain.EventItemData
import app.viewmodels.HomeViewModel

/**
 * Fills the home screen list: banners, links, live and bestseller events, and the footer.
 */
internal class HomeContentBuilder(
    val uiState: HomeViewModel.HomeViewState,
    val onBetClick: (ScreenEvent) -> Unit,
    val showFullEventList: Boolean,
    val onItemAction: (Int, EventItemData) -> String,
    val listState: ShowConfiguration,
    private val onCategoryClick: (Float) -> Unit,
    val onLinkClick: (Int, EventItemData) -> String
) : (LazyListScope) -> Unit {

    /**
     * Lets an instance stand wherever a LazyListScope.() -> Unit content block is expected; each
     * call adds the items to the scope it is given.
     */
    override operator fun invoke(input: LazyListScope) {
        // apply makes the state's fields readable by name, but inside each item block this is the
        // item scope, and that scope is what the item builders receive.
        uiState.apply {
            if (actionBannerData.isVisible) {
                input.item(key = "ActionBanner", contentType = "ActionBanner") {
                    ActionBanner(
                        actionBannerData = actionBannerData,
                        modifier = Modifier.fillMaxWidth(),
                        onEvent = onBetClick,
                        enabled = showFullEventList
                    )
                }
            }

            input.item(key = "SlidingHeroBanner", contentType = "SlidingHeroBanner") {
                // The spacer sits inside the item so the gap scrolls with the banner, and
                // LocalAppDimens is a composition local, readable only inside composable content.
                val spacing = LocalAppDimens.current.sectionSpacing
                Spacer(modifier = Modifier.height(spacing))
                BannerContent(
                    heroBannerData,
                    scrollState.heroBanner,
                    modifier = Modifier.fillMaxWidth(),
                    onClick = onBetClick,
                    enabled = showFullEventList
                )
            }

            input.item(key = "TopLinks", contentType = "TopLinks") {
                val spacing = LocalAppDimens.current.sectionSpacing
                Spacer(modifier = Modifier.height(spacing))
                TopLinks(
                    topLinks = topLinks,
                    onLinkClick = onBetClick,
                    modifier = Modifier.fillMaxWidth(),
                    showFullEventList = showFullEventList
                )
            }

            // Skipped when there are no odds boosts; the builder gets the whole state, not just
            // this list.
            if (oddsBoostData.isNotEmpty()) {
                input.item(key = "Oddsboost", contentType = "Oddsboost") {
                    HomeFeedItem(
                        uiState = uiState,
                        showFullEventList = showFullEventList,
                        onBetClick = onBetClick
                    ).invoke(this)
                }
            }

            // The live header and footer are added even when the live event list is empty.
            input.item(key = "LiveSectionHeader", contentType = "LiveSectionHeader") {
                LiveSportsHeaderItem(
                    uiState = uiState,
                    showFullEventList = showFullEventList,
                    onBetClick = onBetClick
                ).invoke(this)
            }

            // Adds one item per live event.
            with(input) {
                // Each event key comes from onItemAction, and those strings must differ from every
                // other key here, since a lazy list rejects duplicate keys.
                eventItems(
                    itemModifier = Modifier.fillMaxWidth().background(AppColors.listBackground),
                    events = nowLiveData.eventsForSelection,
                    isExpanded = showFullEventList,
                    onViewEvent = onBetClick,
                    key = onItemAction,
                    // The live events open their quickbet below the row.
                    isCompact = true,
                    quickbetContainer = nowLiveData.quickbetContainer,
                    showConfiguration = listState,
                    requestScroll = onCategoryClick
                )
            }

            input.item(key = "LiveSectionFooter", contentType = "LiveSectionFooter") {
                HomeActionButtonItem(onBetClick, showFullEventList).invoke(this)
            }

            input.item(key = "BestsellerSectionHeader", contentType = "BestsellerSectionHeader") {
                HomeDualButtonItem(showFullEventList = showFullEventList, onBetClick = onBetClick).invoke(this)
            }

            // This is the same extension as above, but it uses onLinkClick for keys and omits the
            // compact quickbet, scroll request and show configuration arguments.
            input.eventItems(
                itemModifier = Modifier.fillMaxWidth().background(AppColors.listBackground),
                events = bestsellerData.events,
                onViewEvent = onBetClick,
                isExpanded = showFullEventList,
                key = onLinkClick,
            )

            // Added only when hot bets data is present.
            if (hotBetsData != null) {
                input.item(key = "HotBets", contentType = "HotBets") {
                    HomeBannerItem(
                        uiState = uiState,
                        showFullEventList = showFullEventList,
                        onBetClick = onBetClick
                    ).invoke(this)
                }
            }

            // Unlike the items above, this item and the footer items set no contentType.
            input.item(key = "ContentUrls") {
                HomeTabsItem(
                    uiState = uiState,
                    showFullEventList = showFullEventList,
                    onBetClick = onBetClick
                ).invoke(this)
            }

            // Read once, so the partner, label and certificate rows all receive the same footer
            // scroll state.
            val verticalListScrollState = scrollState.footer

            input.item(key = "footerAppInfo") {
                InfoRow(footerData, Modifier.fillMaxWidth())
            }

            // Trust items appear only when the footer carries them.
            footerData.trustItemData?.let {
                input.item(key = "trustItems") {
                    TrustItemsList(it.trustsTitle, it.trustItems, Modifier.fillMaxWidth())
                }
            }

            footerData.partners
                .forEachIndexed { index, partner ->
                    val listKey = "partnerList_$index"
                    input.item(key = listKey) {
                        // Gets its index plus the shared scroll state; the full-list flag goes in
                        // as hoveredIndex, as it does for the label and certificate rows.
                        PartnersScrollItem(
                            index = index,
                            partners = partner,
                            scrollStates = verticalListScrollState,
                            hoveredIndex = showFullEventList,
                            onClick = onBetClick
                        ).invoke(this)
                    }
                }

            // Labels, disclaimers and certificates are each added only when their list is
            // non-empty, and each receives the whole footer data.
            if (footerData.labels.isNotEmpty()) {
                input.item(key = "labelList") {
                    LabelsScrollItem(
                        content = footerData,
                        scrollStates = verticalListScrollState,
                        hoveredIndex = showFullEventList,
                        onClick = onBetClick
                    ).invoke(this)
                }
            }

            if (footerData.disclaimers.isNotEmpty()) {
                input.item(key = "disclaimers") {
                    HtmlListItem(footerData).invoke(this)
                }
            }

            if (footerData.certificates.isNotEmpty()) {
                input.item(key = "certificateList") {
                    CertificatesScrollItem(
                        content = footerData,
                        scrollStates = verticalListScrollState,
                        hoveredIndex = showFullEventList,
                        onClick = onBetClick
                    ).invoke(this)
                }
            }

            // The last item, added only when this footer part is present.
            footerData.greeceHCGFooter?.let {
                input.item(key = "hgcFooter") {
                    ActionItem(onBetClick, it).invoke(this)
                }
            }
        }
    }
}
