package app.di

object AppModule {

    val module: Gc.a_2

    init {
        // Only id 0 registers the view models; any other id would leave module empty.
        val registrar = ModuleRegistrar1(0)
        val appModule = Gc.a_2(0)
        registrar.invoke(appModule)
        module = appModule
    }
}
