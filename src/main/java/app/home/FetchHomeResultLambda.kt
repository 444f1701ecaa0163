/*
 * Fetches the home payload for the given language, always with sports and live events included,
 * and returns the API's Result unchanged.
 */
package app.home

import app.api.BelmenixApi

object FetchHomeResultLambda {
    suspend operator fun invoke(client: BelmenixApi, language: String): Result<MiscellaneousDto?> {
        val api: BelmenixApi = client
        val language: String = language
        return api.getHome(
            language = language,
            includeSports = true,
            includeLiveEvents = true
        )
    }

}
