/*
 * Maps each distribution platform to the lowercase snake_case name string it is reported under.
 */
package app.models

import com.belmenix.app.entities.domain.base.DistributionPlatform

fun DistributionPlatform.getPlatformName() = when (this) {
    DistributionPlatform.GooglePlayStore -> "google_play_store"
    DistributionPlatform.HuaweiAppGallery -> "huawei_appgallery"
    DistributionPlatform.Sideloaded -> "sideloaded"
}
