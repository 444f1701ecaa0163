package app.nav

/**
 * The place in the app from which a web page or web screen was opened. It names the screen for
 * analytics (as a suffix of the web screen's name) and keys the web view cache ([keyString]).
 */
enum class InquiryOrigin {
    ACCOUNT_RECOVERY,
    BONUS,
    CASINO,
    CHIPS,
    CLUB,
    CRIF,
    DELETE_ACCOUNT,
    ERROR_HANDLING_LINK,
    FROM_DEEPLINK,
    GAME,
    HOME,
    LIMITS,
    LIVE_CASINO,
    LIVE_EVENT_DETAIL,
    MYBETS,
    NEW_INQUIRY,
    PAYIN,
    PAYOUT,
    PREMATCH_EVENT_DETAIL,
    PROMOTION,
    PROMOTIONS,
    REGISTER,
    RESPONSIVE_GAMING,
    SELF_EXCLUSION,
    SELF_LIMIT,
    SELF_TEST,
    SPECIAL_EVENT,
    TAX_DESCRIPTION,
    TICKET_DETAIL,
    TRANSACTION_DETAIL,
    VERIFICATION,
    VIRTUAL_SPORTS;

    /** The lower-case name, used as screen-name suffix and as web view cache key. */
    val keyString: String
        get() = name.lowercase()
}
