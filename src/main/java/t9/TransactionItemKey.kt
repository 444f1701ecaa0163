/*
 * Maps each list index to the key NullKeyFunction gives its transaction, which is always null.
 */
package t9

import com.belmenix.app.entities.domain.Transaction

class TransactionItemKey(
    private val nullKeyFunction: NullKeyFunction,
    private val transactions: List<Transaction>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return nullKeyFunction(transactions.get(index))
    }
}
