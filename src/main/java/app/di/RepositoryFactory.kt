package app.di

import app.models.DebugInfoProvider
import app.models.interfaces.SettingsModel

class RepositoryFactory : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val scope = p1 as Kc.a_2
        // The two dc.s_2 values differ only by qualifier, so their order sets which URL fills each
        // parameter.
        return DebugInfoProvider(
            Aa.b_2.d(scope),
            scope.b(null, Ic.b_2("baseUrl"), dc.s_2::class) as dc.s_2,
            scope.b(null, Ic.b_2("signalrBaseUrl"), dc.s_2::class) as dc.s_2,
            scope.b(null, null, SettingsModel::class) as SettingsModel
        )
    }
}
