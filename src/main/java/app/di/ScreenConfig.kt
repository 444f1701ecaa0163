package app.di

import app.network.ServiceInteractor

/**
 * What a screen's view model reads of the app's settings: [settings].current() gives the base-URL
 * parameters (base URL and language) as the service interactor has them at the time of the call.
 */
class ScreenConfig(private val serviceInteractor: ServiceInteractor) {
    val settings: Settings = Settings()

    inner class Settings {
        fun current(): ServiceInteractor.BaseUrlParams = serviceInteractor.createBaseUrlParams()
    }
}
