/*
 * Collects the DSL calls into one flat list of LazyItem entries in call order, where each item's
 * index is its position in that list. While a primary or secondary group's block runs, the group's
 * own position is kept as the current parent, so nested items record the index of their enclosing
 * header. Every key, given or generated, is checked for uniqueness as its item is added, and the
 * whole DSL runs once inside the constructor.
 */
package app.galrorix

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

class HeaderItemsBuilder(content: HeaderScope.() -> Unit) : HeaderScope, SecondaryGroupScope,
    SecondaryItemScope {
    val items = mutableListOf<LazyItem>()
    private val keys = mutableMapOf<String, Int>()

    /**
     * Position of the enclosing primary header while its block runs; when null, secondaryGroup
     * throws.
     */
    private var primaryIndex: Int? = null
    private var secondaryIndex: Int? = null

    init {
        apply(content)
    }

    override fun primaryGroup(
        content: @Composable LazyItemScope.() -> Unit,
        key: String?,
        block: SecondaryGroupScope.() -> Unit
    ) {
        // A null key falls back to the item's position, e.g. the fourth item added gets Index-3; a
        // user key spelled the same way collides and throws.
        val k = key ?: "Index-${items.size}"
        val point = items.size
        items.add(LazyItem.PrimaryHeaderItem(point, k, content))
        registerKey(point, k)
        primaryIndex = point
        apply(block)
        // Cleared so secondaryGroup calls after this block throw instead of attaching to this
        // header.
        primaryIndex = null
    }

    override fun dummyItem() {
        items.add(
            LazyItem.DummyItem(
                index = items.size
            )
        )
    }

    override fun secondaryGroup(
        content: @Composable LazyItemScope.() -> Unit,
        key: String?,
        block: SecondaryItemScope.() -> Unit
    ) {
        // The new header stores the current primary position as its parent.
        val i = primaryIndex ?: throw IllegalArgumentException("Primary Group needed for Secondary Group")
        val k = key ?: "Index-${items.size}"
        val point = items.size
        items.add(LazyItem.SecondaryHeaderItem(point, k, i, content))
        registerKey(point, k)
        secondaryIndex = point
        apply(block)
        secondaryIndex = null
    }

    override fun secondaryItem(key: String?, content: @Composable LazyItemScope.() -> Unit) {
        val i = secondaryIndex ?: throw IllegalArgumentException("Secondary Group needed for Content Item")
        val k = key ?: "Index-${items.size}"
        val point = items.size
        items.add(LazyItem.ContentItem(point, k, i, content))
        registerKey(point, k)
    }

    override fun secondaryItems(
        count: Int,
        key: (Int) -> String?,
        content: @Composable LazyItemScope.(Int) -> Unit
    ) {
        val i = secondaryIndex ?: throw IllegalArgumentException("Secondary Group needed for Content Item")
        for (index in 0 until count) {
            // Each item gets its list position as index while itemIndex keeps its 0-based place in
            // this batch; a count of zero or less adds nothing.
            val k = key(index) ?: "Index-${items.size}"
            val point = items.size
            items.add(
                LazyItem.IndexedContentItem(
                    index = point,
                    key = k,
                    secondaryIndex = i,
                    itemIndex = index,
                    itemData = content
                )
            )
            registerKey(point, k)
        }
    }

    /**
     * Runs after each add; a repeated key throws, and during construction that exception leaves
     * the constructor, so no builder is produced.
     */
    fun registerKey(index: Int, key: String) {
        if (keys.containsKey(key)) {
            throw IllegalArgumentException("Duplicated Key in GalroRixLazyColumn Items $key")
        }
        keys.put(key, index)
    }
}
