package app.ui.account

/**
 * How the account's verification is shown: VERIFIED in the success colours, UNVERIFIED and
 * ACTION_REQUIRED as warnings with their own labels.
 */
enum class PriorityKind {
    VERIFIED,
    UNVERIFIED,
    ACTION_REQUIRED,
}
