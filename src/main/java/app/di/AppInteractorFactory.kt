package app.di

import android.app.Application
import app.lifecycle.ModelProvider

class AppInteractorFactory : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val application: Application = Aa.b_2.c(p1 as Kc.a_2)
        // A missing ModelProvider and a null model both end in the IllegalStateException below.
        val provider = application as? ModelProvider
        val interactor = provider?.getModel()
        if (interactor != null) {
            return interactor
        }
        throw IllegalStateException("Application does not implement BelmenixAppInteractor")
    }
}
