package app.cyrofen.screen

import androidx.compose.material3.HorizontalDivider
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import app.events.ui.EventItemContent
import app.lifecycle.AppColors
import com.belmenix.app.entities.domain.EventItemData
import kotlinx.collections.immutable.ImmutableList

/**
 * Renders one event row and its divider inside its own layout node.
 */
class EventListItemRenderer(
    @JvmField val events: List<EventItemData>,
    @JvmField val onItemClick: Function1<Any?, Any?>,
    @JvmField val enabled: Boolean,
    @JvmField val items: ImmutableList<EventItemData>
) : Function4<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
        p4: Any?,
    ): Any? = invoke(
        p1 as LazyItemScope, (p2 as Number).toInt(), p3 as Composer, (p4 as Number).toInt()
    )

    private fun invoke(
        scope: LazyItemScope,
        index: Int,
        composer: Composer,
        dirty: Int
    ) {
        // Unknown scope and index bits are filled in as in the mask checks below, 4/2 for scope
        // and 32/16 for index.
        var changed = dirty
        if ((changed and 6) == 0) {
            changed = changed or (if (composer.changed(scope)) 4 else 2)
        }
        if ((changed and 48) == 0) {
            changed = changed or if (composer.changed(index)) 32 else 16
        }
        // 146 needs both inputs reported the same, bit 128 set and bit 0 clear.
        if ((changed and 147) == 146 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The row comes from events and the divider test uses items; SecondaryGroupBuilder
            // passes the same list as both.
            val eventItem = events[index]
            composer.startReplaceGroup(1239210427)

            // Column node holding the event item and its divider
            val measurePolicy = androidx.compose.foundation.layout.columnMeasurePolicy(androidx.compose.foundation.layout.Arrangement.Top, androidx.compose.ui.Alignment.Start, composer, 0)
            val compositeKeyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val materializedModifier = composer.materializeModifier(Modifier)
            val constructor = ComposeUiNode.Constructor
            if (composer.applier !is Applier<*>) {
                invalidApplier()
            }
            composer.startReusableNode()
            // A node is created on first insertion; otherwise the one already in this slot is
            // reused.
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The key hash is pushed to the node only when it is new or differs from the
            // remembered one.
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                composer.updateRememberedValue(compositeKeyHash)
                composer.apply(compositeKeyHash, setCompositeKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(materializedModifier, ComposeUiNode.SetModifier)

            // Passed false and three nulls where EventItemsRenderer passes true, colours,
            // configuration and a scroll callback.
            EventItemContent(
                eventItem,
                Modifier
                    .fillMaxWidth(1.0f)
                    .background(AppColors.surface, RectangleShape),
                onItemClick,
                enabled,
                false,
                null,
                null,
                null,
                composer,
                24624,
                224
            )

            composer.startReplaceGroup(786863033)
            // No divider after the last entry.
            if (index != items.lastIndex) {
                HorizontalDivider(
                    Modifier.fillMaxWidth(1.0f),
                    1,
                    AppColors.separator,
                    composer,
                    438,
                    0
                )
            }
            // The divider group closes before endNode, and endNode before the outer group,
            // mirroring the order they were opened.
            composer.endReplaceGroup()
            composer.endNode()
            composer.endReplaceGroup()
        }
    }
}
