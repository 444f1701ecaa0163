/*
 * Maps an index to a label by formatting it with the item at that index.
 */
package app.galrorix

class ItemLabelMapper(
    @JvmField val labelFormatter: (Int, Any?) -> String,
    @JvmField val items: List<Any?>,
) : (Int) -> String {
    override fun invoke(index: Int): String {
        return labelFormatter(index, items[index])
    }
}
