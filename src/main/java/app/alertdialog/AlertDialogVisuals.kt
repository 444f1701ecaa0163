/*
 * Holds the text and the optional icon slot that AlertDialog renders, as a SectionRenderer.
 */
package app.alertdialog

import androidx.compose.runtime.Composable
import dialog.SectionRenderer

internal data class AlertDialogVisuals(
    val title: String,
    val message: String,
    val confirmButton: String,
    val iconComposable: @Composable () -> Unit = {},
) : SectionRenderer
