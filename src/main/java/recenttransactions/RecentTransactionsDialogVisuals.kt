/*
 * Holds the inputs the recent-transactions card reads: the logon time, the link flag and the
 * resource-id/value summary pairs.
 */
package recenttransactions

import dialog.DialogVisuals
import kotlinx.collections.immutable.ImmutableList
import java.time.LocalDateTime

data class RecentTransactionsDialogVisuals(
    val lastLogOnDateTime: LocalDateTime,
    val showResponsiveGamblingButton: Boolean,
    val summaryRows: ImmutableList<Pair<Int, String>>
) : DialogVisuals
