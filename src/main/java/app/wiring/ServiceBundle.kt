/*
 * Bundles a LanguageSource, LiveRepository, CoroutineScope and HttpUrl into one holder of
 * read-only properties.
 */
package app.wiring

import kotlinx.coroutines.CoroutineScope
import app.models.interfaces.LanguageSource
import app.models.interfaces.LiveRepository
import okhttp3.HttpUrl

class ServiceBundle(
    val store: LanguageSource,
    val settings: LiveRepository,
    val api: CoroutineScope,
    val clock: HttpUrl,
)
