/*
 * Requests the language list from the API, always passing language "en".
 */
package app.models

import app.api.BelmenixApi

internal suspend fun getLanguagesLambda(api: BelmenixApi) = api.getLanguages("en")
