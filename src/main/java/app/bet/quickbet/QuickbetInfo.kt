/*
 * Holds the event, market and outcome that a quickbet targets, together with its jalvedor, whether
 * the user was logged in when it loaded, and the event metadata. Changes to the jalvedor go
 * through withJalvedor, which carries every other field over unchanged. toggleTaxExpanded uses it
 * to flip the tax info expanded flag.
 */
package app.bet.quickbet

import com.belmenix.app.entities.domain.EventId
import com.belmenix.app.entities.domain.QuickbetJalvedor

data class QuickbetInfo(
    val eventId: EventId,
    val outcomeId: Int,
    val marketId: Int,
    val jalvedor: QuickbetJalvedor,
    val loadedWhileUserIsLoggedIn: Boolean,
    val eventMetaData: QuickbetEventMetaData,
) {
    fun toggleTaxExpanded(): QuickbetInfo =
        withJalvedor(
            this,
            jalvedor.copy(
                taxDescription =
                    jalvedor.taxDescription?.let {
                        // When taxDescription is null it stays null, so the call returns an equal
                        // copy with nothing toggled.
                        it.copy(
                            taxInfoExpanded = !it.taxInfoExpanded,
                        )
                    },
            ),
        )
    companion object {
        // Copies every field except the jalvedor. A new constructor field without a default must be
        // passed here, or this does not compile.
        fun withJalvedor(
            frontendQuickbetInfo: QuickbetInfo,
            updatedQuickbetJalvedor: QuickbetJalvedor,
        ): QuickbetInfo =
            QuickbetInfo(
                eventId = frontendQuickbetInfo.eventId,
                outcomeId = frontendQuickbetInfo.outcomeId,
                marketId = frontendQuickbetInfo.marketId,
                jalvedor = updatedQuickbetJalvedor,
                loadedWhileUserIsLoggedIn = frontendQuickbetInfo.loadedWhileUserIsLoggedIn,
                eventMetaData = frontendQuickbetInfo.eventMetaData,
            )
    }
}
