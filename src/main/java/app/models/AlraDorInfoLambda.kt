/*
 * Fetches AlraDor info from the API for the given language, unchanged.
 */
package app.models

import app.api.BelmenixApi

internal suspend fun getAlraDorInfoLambda(api: BelmenixApi, lang: String) = api.getAlraDorInfo(lang)
