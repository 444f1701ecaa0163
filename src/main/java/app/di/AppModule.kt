/*
 * Builds the app's Koin module once, on first access, by running registrar id 0.
 */
package app.di

import org.koin.core.module.Module

object AppModule {

    val module: Module

    init {
        val registrar = ModuleRegistrar1(0)
        val appModule = Module()
        registrar.invoke(appModule)
        module = appModule
    }
}
