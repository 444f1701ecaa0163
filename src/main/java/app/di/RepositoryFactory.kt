package app.di

import app.models.DebugInfoProvider
import app.models.interfaces.SettingsModel
import org.koin.core.scope.Scope
import org.koin.core.qualifier.named
import okhttp3.HttpUrl
import org.koin.android.ext.koin.androidContext

class RepositoryFactory : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val scope = p1 as Scope
        // The two HttpUrl values differ only by qualifier, so their order sets which URL fills each
        // parameter.
        return DebugInfoProvider(
            scope.androidContext(),
            scope.get(HttpUrl::class, named("baseUrl"), null) as HttpUrl,
            scope.get(HttpUrl::class, named("signalrBaseUrl"), null) as HttpUrl,
            scope.get(SettingsModel::class, null, null) as SettingsModel
        )
    }
}
