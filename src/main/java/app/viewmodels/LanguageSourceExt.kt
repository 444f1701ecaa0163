package app.viewmodels

import app.models.interfaces.LanguageSource

/** The current language code (e.g. "en"), for building web addresses. */
internal val LanguageSource.languageCode: String
    get() = getLanguageCode()
