package app.viewmodels

import app.models.interfaces.LanguageSource

/** The current language code (e.g. "en"), for building the web addresses of the view models. */
internal val LanguageSource.languageCode: String
    get() = getLanguageCode()
