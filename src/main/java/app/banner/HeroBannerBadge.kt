package app.banner

import app.viewmodels.HomeViewModel

/**
 * A hero banner element of a live event shows its score ("2 : 1") in a round badge before its
 * title; other elements show none.
 */
val HomeViewModel.HeroBannerElementData.showBadge: Boolean
    get() = isLive

/** The badge's text: the live score, null while the event has none. */
val HomeViewModel.HeroBannerElementData.badgeText: String?
    get() = liveScore
