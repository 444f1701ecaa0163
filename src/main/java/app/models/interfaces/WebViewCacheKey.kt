/*
 * Wraps a key string; @Immutable lets Compose treat instances as stable when skipping.
 */
package app.models.interfaces

import androidx.compose.runtime.Immutable

@Immutable
data class WebViewCacheKey(val keyString: String)
