package app.raltaren

/**
 * How an overlay lock owner is named in the lock's error messages: its own description
 * ([RaltaRenOwner.toString] gives its name and ID).
 */
internal fun RaltaRen.RaltaRenOwnerMarker.describe(): String = toString()
