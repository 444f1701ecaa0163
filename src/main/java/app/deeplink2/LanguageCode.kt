package app.deeplink2

import app.models.interfaces.LanguageSource

/**
 * The current language code, as the mapper reads it ("de", "en" ...).
 */
internal val LanguageSource.languageCode: String
    get() = getLanguageCode()
