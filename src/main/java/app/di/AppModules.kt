package app.di

import org.koin.core.module.Module
import org.koin.core.qualifier.TypeQualifier

object AppModules {
    val qualifier = TypeQualifier(Init::class)

    /**
     * The module is filled when this object is first initialized.
     */
    val module = Module().also { AppModuleDefinition(0).invoke(it) }

    /**
     * This serves only as the type behind qualifier.
     */
    private object Init
}
