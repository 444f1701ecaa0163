package app.lifecycle

import dc.w_2

class NetworkClientFactory : () -> w_2 {
    /**
     * Builds a new instance on every call; nothing is cached.
     */
    override fun invoke(): w_2 = w_2(w_2.a_2())
}
