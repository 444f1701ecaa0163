package app.models.interfaces

interface LanguageRepository {
    /**
     * This takes a code string such as the "en" used by the default selection.
     */
    suspend fun load(languageCode: String)
}
