/*
 * Returns data.url unchanged as the key, with no scheme check.
 */
package image.key

import app.image.loading.FetcherService
import request.KeyContext

internal class UrlKeyer : ImageKeyer<FetcherService> {

    override fun key(data: FetcherService, options: KeyContext): String? {
        return data.url
    }
}
