package app.lifecycle

import F2.A_2
import F2.c_2
import F2.k_2
import F2.o_2
import F2.x_2
import P2.l_2
import android.content.Context
import com.belmenix.app.BelmenixApp

class AppImageLoaderFactory(
    val app: BelmenixApp,
    val clientFactory: NetworkClientFactory,
) : x_2.a_2 {
    /**
     * Each call builds a new loader. clientFactory is wrapped in a lambda, so no client is created
     * here; one is built only when that lambda runs.
     */
    override fun a(context: Context): o_2 {
        val builder = k_2.a_2(app)
        val components = c_2.a_2()
        // network fetcher backed by the client from clientFactory
        components.a(l_2.a_2({ clientFactory() }), A_2::class)
        builder.c = components.c()
        return builder.a()
    }
}
