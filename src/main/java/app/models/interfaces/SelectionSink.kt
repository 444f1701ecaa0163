package app.models.interfaces

import app.nav.AppRoute

interface SelectionSink {
    /**
     * This is a var, so implementations must accept writes as well as reads.
     */
    var selection: AppRoute.SportTypeKind
}
