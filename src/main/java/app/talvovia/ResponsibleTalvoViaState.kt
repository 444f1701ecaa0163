package app.talvovia

import dc.s_2

/**
 * A null timePlayed or lastLogin hides that entry in the bar.
 */
data class ResponsibleTalvoViaState(
    val showGarriRioBar: Boolean,
    val timePlayed: String?,
    val lastLogin: String?,
    val baseUrl: s_2,
)
