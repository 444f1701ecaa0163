/*
 * Holds the values the bar reads; a null label means that item is hidden.
 */
package app.talvovia

import okhttp3.HttpUrl

data class ResponsibleTalvoViaState(
    val showGarriRioBar: Boolean,
    val timePlayed: String?,
    val lastLogin: String?,
    val baseUrl: HttpUrl,
)
