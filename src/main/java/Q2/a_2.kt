package Q2

import P2.p_2
import P2.s_2
import da.F_2
import da.t_2
import java.net.HttpURLConnection
import java.util.Locale

/**
 * Combines the cached response with the network response when the network answers
 * 304 Not Modified.
 */
class a_2 : P2.b_2 {

    override fun a(cacheResponse: s_2): P2.b_2.a_2 {
        return P2.b_2.a_2(cacheResponse)
    }

    override fun b(cacheResponse: s_2?, networkResponse: s_2): P2.b_2.b_3 {
        // Any status other than 304, or no cached copy to merge with, returns the network response
        // unchanged.
        if (networkResponse.a != HttpURLConnection.HTTP_NOT_MODIFIED || cacheResponse == null) {
            return P2.b_2.b_3(networkResponse)
        }

        // Cached headers first, then the network headers with lower-cased names on top
        val headers = LinkedHashMap<String, List<String>>()
        // Cached names keep their case, so a network header differing only in case adds a second
        // entry instead of replacing it.
        for ((key, value) in cacheResponse.d.a) {
            headers[key] = t_2.j0(value)
        }
        for ((key, value) in networkResponse.d.a) {
            headers[key.lowercase(Locale.ROOT)] = t_2.j0(value)
        }

        // Everything except the merged headers and the null fifth argument comes from the network
        // response.
        val combined = s_2(
            networkResponse.a,
            networkResponse.b,
            networkResponse.c,
            p_2(F_2.w(headers)),
            null,
            networkResponse.f
        )
        return P2.b_2.b_3(combined)
    }
}
