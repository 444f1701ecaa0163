package app.alrador.ui

import dialog.DialogResult

/** How the AlraDor (reality-check) dialog ended: its one button confirms it. */
enum class AlraDorResult : DialogResult {
    Confirmed,
}
