package app.models

import com.belmenix.app.entities.domain.base.DistributionPlatform

/**
 * Exhaustive `when`: a new platform will not compile until it is named here.
 */
fun getPlatformName(platform: DistributionPlatform) = when (platform) {
    DistributionPlatform.GooglePlayStore -> "google_play_store"
    DistributionPlatform.HuaweiAppGallery -> "huawei_appgallery"
    DistributionPlatform.Sideloaded -> "sideloaded"
}
