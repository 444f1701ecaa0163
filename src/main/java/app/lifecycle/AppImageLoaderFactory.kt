/*
 * Builds the singleton image loader so that URI-addressed images are fetched over OkHttp, using a
 * client obtained from the injected factory.
 */
package app.lifecycle

import coil3.ComponentRegistry
import coil3.ImageLoader
import coil3.SingletonImageLoader
import coil3.Uri
import coil3.network.okhttp.OkHttpNetworkFetcherFactory
import android.content.Context
import com.belmenix.app.BelmenixApp

class AppImageLoaderFactory(
    val app: BelmenixApp,
    val clientFactory: NetworkClientFactory,
) : SingletonImageLoader.Factory {
    override fun newImageLoader(context: Context): ImageLoader {
        // Built on the application object rather than the passed context, which is otherwise
        // unused.
        val builder = ImageLoader.Builder(app)
        val components = ComponentRegistry.Builder()
        // network fetcher backed by the client from clientFactory
        components.add(OkHttpNetworkFetcherFactory({ clientFactory() }), Uri::class)
        builder.components(components.build())
        return builder.build()
    }
}
