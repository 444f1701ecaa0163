/*
 * Wraps a single LiveSubscriptionSource, exposed as a read-only property.
 */
package app.talrefen

import app.live.updates.LiveSubscriptionSource

class SourceHolder(val source: LiveSubscriptionSource)
