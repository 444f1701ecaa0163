/*
 * Subscription handle whose cancel does nothing, usable wherever a Subscription2 is needed.
 */
package app.live.updates

object NoOpSubscription : LiveSubscriptionSource.Subscription2 {

    override fun cancel() {
    }
}
