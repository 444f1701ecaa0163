package com.belmenix.app.entities.domain.base

import app.models.interfaces.SettingsModel
import org.koin.core.context.GlobalContext

/**
 * The store the app was installed from.
 */
enum class DistributionPlatform {
    GooglePlayStore,
    HuaweiAppGallery,
    Sideloaded,
}

/**
 * The store this build is made for; fixed per build, like the market's license key.
 */
fun getRealDistributionPlatform(): DistributionPlatform = DistributionPlatform.GooglePlayStore

/**
 * The platform the app acts on: the one faked in the debug settings where one is set, the real one
 * otherwise (also before Koin has started).
 */
val ourDistributionPlatform: DistributionPlatform
    get() = GlobalContext.getOrNull()?.getOrNull<SettingsModel>()?.distributionPlatform
        ?: getRealDistributionPlatform()
