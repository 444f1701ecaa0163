package app.util

/**
 * The market (licence) a build of the app serves; [currentCountry] picks it by [licenseKey].
 */
enum class Country(val licenseKey: String) {
    COM("com"),
    GERMANY("ger"),
    GREECE("gre"),
    SPAIN("esp"),
    SWEDEN("swe"),
}
