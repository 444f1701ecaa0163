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
import app.events.ui.eventItemsWithDefaults
import compose.LocalAppDimens
import app.lifecycle.AppColors
import app.ui.home.sections.ActionBanner
import app.ui.home.sections.BannerContent
import app.banner.CertificatesScrollItem
import app.ui.home.sections.FooterAppInfo
import app.footer.GreeceFooter
import app.banner.HtmlListItem
import app.banner.LabelsScrollItem
import app.banner.PartnersScrollItem
import app.ui.home.sections.TopLinks
import app.ui.home.sections.TrustItems
import app.viewmodels.HomeViewModel

/**
 * Fills the home screen list: banners, links, live and bestseller events, and the footer.
 */
internal class HomeContentBuilder(
    val uiState: HomeViewModel.HomeViewState,
    val onBetClick: (ScreenEvent) -> Unit,
    val showFullEventList: Boolean,
    val onItemAction: (Any, Any) -> Unit,
    val listState: ShowConfiguration,
    private val onCategoryClick: (Any?) -> Unit,
    val onLinkClick: (Any, String?) -> Unit
) : (LazyListScope) -> Unit {

    /**
     * Items are added in screen order, so moving a block here moves it on screen. Keys must stay
     * unique, or the lazy list throws.
     */
    override operator fun invoke(input: LazyListScope) {
        // Unqualified names below read from uiState.
        uiState.apply {
            // The banner item is only added while the banner is visible.
            if (actionBannerData.isVisible) {
                input.item(key = "ActionBanner", contentType = "ActionBanner") {
                    ActionBanner(
                        action = actionBannerData,
                        modifier = Modifier.fillMaxWidth(),
                        onBetClick = onBetClick,
                        showFullEventList = showFullEventList
                    )
                }
            }

            // The spacer sits inside the item, so the gap scrolls with the banner.
            input.item(key = "SlidingHeroBanner", contentType = "SlidingHeroBanner") {
                val spacing = LocalAppDimens.current.sectionSpacing
                Spacer(modifier = Modifier.height(spacing))
                BannerContent(
                    heroBannerData,
                    scrollState.heroBanner,
                    modifier = Modifier.fillMaxWidth(),
                    onLinkClick = onBetClick,
                    showFullEventList = showFullEventList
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

            // The odds boost item is left out when there is no data for it.
            if (oddsBoostData.isNotEmpty()) {
                input.item(key = "Oddsboost", contentType = "Oddsboost") {
                    HomeFeedItem(
                        uiState = uiState,
                        showFullEventList = showFullEventList,
                        onBetClick = onBetClick
                    ).invoke(this)
                }
            }

            // The live header and footer are always added, even when no live events follow.
            input.item(key = "LiveSectionHeader", contentType = "LiveSectionHeader") {
                LiveSportsHeaderItem(
                    uiState = uiState,
                    showFullEventList = showFullEventList,
                    onBetClick = onBetClick
                ).invoke(this)
            }

            // Adds one item per live event; forceLayoutUpdate is always true here.
            with(input) {
                eventItems(
                    modifier = Modifier.fillMaxWidth().background(AppColors.listBackground),
                    eventsListData = nowLiveData.eventsForSelection,
                    showFullEventList = showFullEventList,
                    onBetClick = onBetClick,
                    forceLayoutUpdate = true,
                    quickBetState = nowLiveData.quickbetContainer,
                    onItemAction = onItemAction,
                    listState = listState,
                    onCategoryClick = onCategoryClick
                )
            }

            input.item(key = "LiveSectionFooter", contentType = "LiveSectionFooter") {
                HomeActionButtonItem(onBetClick, showFullEventList).invoke(this)
            }

            input.item(key = "BestsellerSectionHeader", contentType = "BestsellerSectionHeader") {
                HomeDualButtonItem(showFullEventList = showFullEventList, onBetClick = onBetClick).invoke(this)
            }

            // The bestseller events follow their header directly.
            input.eventItemsWithDefaults(
                modifier = Modifier.fillMaxWidth().background(AppColors.listBackground),
                eventsListData = bestsellerData.events,
                onBetClick = onBetClick,
                showFullEventList = showFullEventList,
                onLinkClick = onLinkClick,
            )

            // The hot bets item is only added when its data is non-null.
            if (hotBetsData != null) {
                input.item(key = "HotBets", contentType = "HotBets") {
                    HomeBannerItem(
                        uiState = uiState,
                        showFullEventList = showFullEventList,
                        onBetClick = onBetClick
                    ).invoke(this)
                }
            }

            // Has no contentType, unlike the items above.
            input.item(key = "ContentUrls") {
                HomeTabsItem(
                    uiState = uiState,
                    showFullEventList = showFullEventList,
                    onBetClick = onBetClick
                ).invoke(this)
            }

            // Read once and shared by the partner, label and certificate items.
            val verticalListScrollState = scrollState.verticalList

            input.item(key = "footerAppInfo") {
                FooterAppInfo(footerData)
            }

            // Left out when there is no trust item data; it refers to that data.
            footerData.trustItemData?.let {
                input.item(key = "trustItems") {
                    TrustItems(it)
                }
            }

            // Keys follow list position, partnerList_0, partnerList_1 and so on, so reordering
            // partners changes which key each partner gets.
            footerData.partners
                .forEachIndexed { index, partner ->
                    val listKey = "partnerList_$index"
                    input.item(key = listKey) {
                        PartnersScrollItem(
                            index = index,
                            partnersData = partner,
                            scrollState = verticalListScrollState,
                            showFullEventList = showFullEventList,
                            onBetClick = onBetClick
                        ).invoke(this)
                    }
                }

            // Each of these footer blocks is left out when its list is empty.
            if (footerData.labels.isNotEmpty()) {
                input.item(key = "labelList") {
                    LabelsScrollItem(
                        uiState = footerData,
                        scrollState = verticalListScrollState,
                        showFullEventList = showFullEventList,
                        onBetClick = onBetClick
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
                        uiState = footerData,
                        scrollState = verticalListScrollState,
                        showFullEventList = showFullEventList,
                        onBetClick = onBetClick
                    ).invoke(this)
                }
            }

            // Only added when greeceHcgFooter is non-null.
            footerData.greeceHcgFooter?.let {
                input.item(key = "hgcFooter") {
                    GreeceFooter(onBetClick, it)
                }
            }
        }
    }
}
