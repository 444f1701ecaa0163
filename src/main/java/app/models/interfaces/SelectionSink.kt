package app.models.interfaces

import app.nav.AppRoute

interface SelectionSink {
    /**
     * Implementations must accept writes as well as reads; null until the first write.
     */
    fun set(s: AppRoute.SportTypeKind?)

    fun get(): AppRoute.SportTypeKind?
}
