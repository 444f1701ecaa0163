package calvetro

import dialog.DialogResult

/**
 * The outcome of a [CalveTroDialog]: the countdown, the confirm button and a dismiss request all
 * confirm the exclusion.
 */
enum class CalveTroResult : DialogResult {
    Confirmed,
}
