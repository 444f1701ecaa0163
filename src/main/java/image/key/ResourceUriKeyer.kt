/*
 * Keys android.resource URIs by their string plus the current night-mode bits, so light and dark
 * mode get separate cache entries; any other scheme returns null.
 */
package image.key

import android.content.ContentResolver
import android.content.res.Configuration
import app.image.loading.FetcherService
import request.KeyContext

internal class ResourceUriKeyer : ImageKeyer<FetcherService> {

    override fun key(data: FetcherService, options: KeyContext): String? {
        if (data.scheme != ContentResolver.SCHEME_ANDROID_RESOURCE) return null
        // For example, UI_MODE_NIGHT_YES appends ":32".
        return data.toString() + ':' + options.context.resources.configuration.uiMode.and(Configuration.UI_MODE_NIGHT_MASK)
    }
}
