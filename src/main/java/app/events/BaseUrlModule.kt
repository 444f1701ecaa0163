/*
 * Exposes one HttpUrl, fetched lazily from Koin under the baseUrl qualifier and cached after first
 * access.
 */
package app.events

import okhttp3.HttpUrl
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.qualifier.named

object BaseUrlModule : KoinComponent {
    val instance: HttpUrl by inject(
        qualifier = named("baseUrl"),
        mode = LazyThreadSafetyMode.SYNCHRONIZED
    )
}
