/*
 * Holds one subscription handle; @Volatile makes a handle written on one thread visible to readers
 * on others.
 */
package app.live.updates

class SubscriptionHolder {

    @Volatile
    var subscription: LiveSubscriptionSource.Subscription2? = null
}
