package com.belmenix.app.entities.domain

/**
 * Defines the initial screen data that needs to be shown when the user opens the app
 */
sealed class InitialAppScreenData {
    /**
     * Main holds no data, so one shared instance serves every use.
     */
    data object Main: InitialAppScreenData()
    data class ForceUpdate(val newAppVersion: AppVersion): InitialAppScreenData()
    data class LanguageNotAvailableAnymore(val newLanguage: LanguageInfo, val oldLanguage: LanguageInfo): InitialAppScreenData()
    data class LocationDisallowed(val reason: String): InitialAppScreenData()

}
