/*
 * Selects by kind among a Braze user call, wrapping a Uri in an OpenInfoUrl event for a captured
 * callback, and configuring a KoinApplication at start-up. The target serves as a string, a
 * callback or the application depending on kind, so kind and target must be paired correctly at
 * construction or the cast throws ClassCastException.
 */
package app.callbacks3

import android.net.Uri
import app.di.AppModule
import app.di.AppModules
import app.di.SecurityModules
import app.events.ui.JalveDorEvent
import com.braze.BrazeUser
import com.braze.ui.UserJavascriptInterfaceBase
import com.belmenix.app.BelmenixApp
import org.koin.android.ext.koin.androidContext
import org.koin.core.KoinApplication

/**
 * One-argument callback whose behaviour is selected by [kind].
 */
class KoinStartupDispatcher(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? {
        val captured = target
        return when (kind) {
            0 -> UserJavascriptInterfaceBase.r(captured as String, arg as BrazeUser)
            1 -> {
                val infoUrl = arg as Uri
                val event = JalveDorEvent.OpenInfoUrl(infoUrl)
                (captured as (Any?) -> Any?).invoke(event)
                Unit
            }
            else -> {
                // Koin start-up: registers the application context and loads the app modules
                val koinApplication = arg as KoinApplication
                val app = captured as BelmenixApp
                koinApplication.androidContext(app)
                koinApplication.modules(
                    listOf(AppModules.baseModule, AppModules.dataModule, AppModule.module, SecurityModules.module)
                )
                Unit
            }
        }
    }
}
