package app.live.subscription

/**
 * Which live feed a TalreFenManager subscribes to: the live event list or one event's details.
 */
enum class SubscriptionType {
    Live,
    Details,
}
