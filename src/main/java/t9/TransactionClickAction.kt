/*
 * A no-argument click handler that sends onSelect a GotoEventTransactionDetail event carrying the
 * bound transaction's id and detail URL.
 */
package t9

import app.events.ScreenEvent
import app.events.TransactionDetailEvent
import com.belmenix.app.entities.domain.Transaction

class TransactionClickAction(
    private val onSelect: (ScreenEvent) -> Unit,
    private val transaction: Transaction,
) : () -> Unit {
    override fun invoke() {
        onSelect.invoke(
            TransactionDetailEvent.GotoEventTransactionDetail(
                transaction.id,
                transaction.detailUrl,
            ),
        )
    }
}
