/*
 * Carries the lost, won and message strings that the pop-up card displays.
 */
package app.alrador.ui

import dialog.DialogVisuals

data class AlraDorDialogVisuals(
    val lost: String,
    val won: String,
    val message: String
) : DialogVisuals
