package com.belmenix.app.entities.domain.base

import app.events.ScreenEvent

/**
 * An alert dialog a view model asks the screen to show: a title, a message and one confirm button.
 * The texts are resolved only when the dialog is shown. [onCancelled] is dispatched when the dialog
 * is dismissed without confirming; null dispatches nothing.
 */
class DialogConfig(
    val title: RuntimeString,
    val message: RuntimeString,
    positiveButton: DialogButtonConfig,
    val onCancelled: ScreenEvent? = null,
) {
    /** The confirm button, as given as the positive button. */
    val confirmButton: DialogButtonConfig = positiveButton
}

/** A dialog button: its text, and the event dispatched when it is pressed (null dispatches nothing). */
class DialogButtonConfig(
    val text: RuntimeString,
    val event: ScreenEvent? = null,
)
