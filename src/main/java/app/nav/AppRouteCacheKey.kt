package app.nav

/**
 * The origin whose key string ([InquiryOrigin.keyString]) caches the web view that this route's
 * screen shows, or null for a screen that caches none. The casino screen caches its page under
 * CASINO and the promotions screen under PROMOTIONS; the other games tabs under their own origin.
 */
val AppRoute.routeId: InquiryOrigin?
    get() = when (this) {
        AppRoute.Casino -> InquiryOrigin.CASINO
        AppRoute.LiveCasino -> InquiryOrigin.LIVE_CASINO
        AppRoute.VirtualSports -> InquiryOrigin.VIRTUAL_SPORTS
        AppRoute.Promotions -> InquiryOrigin.PROMOTIONS
        else -> null
    }
