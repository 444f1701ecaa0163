/*
 * Returns the model of the Application taken from the Koin scope in p1; p2 is unused. Throws
 * IllegalStateException when the Application is no ModelProvider or its model is null.
 */
package app.di

import android.app.Application
import app.lifecycle.ModelProvider
import org.koin.core.scope.Scope
import org.koin.android.ext.koin.androidApplication

class AppInteractorFactory : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val application: Application = (p1 as Scope).androidApplication()
        val provider = application as? ModelProvider
        val interactor = provider?.model
        if (interactor != null) {
            return interactor
        }
        throw IllegalStateException("Application does not implement BelmenixAppInteractor")
    }
}
