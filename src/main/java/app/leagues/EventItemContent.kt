package app.leagues

import app.events.ScreenEvent
import androidx.compose.material3.HorizontalDivider
import com.belmenix.app.entities.domain.EventItemData
import androidx.compose.ui.graphics.RectangleShape
import app.events.ui.EventListKt
import app.events.ui.ShowConfiguration
import app.lifecycle.AppColors

/**
 * Lazy list item content that renders the event at the given index of [items], followed by a
 * divider unless it is the last event of [group].
 */
class EventItemContent(
    val items: List<EventItemData>,
    val onEvent: (ScreenEvent) -> Unit,
    val group: EventItemGroup,
) : (androidx.compose.foundation.lazy.LazyItemScope, Int, androidx.compose.runtime.Composer, Int) -> Unit {

    override fun invoke(
        scope: androidx.compose.foundation.lazy.LazyItemScope,
        index: Int,
        composer: androidx.compose.runtime.Composer,
        changed: Int,
    ) {
        var dirty = changed
        // Bits 0x6 hold the state of scope; when the caller left them at zero they are filled with
        // 4 or 2 from the composer.
        if ((changed and 6) == 0) {
            dirty = (if (composer.changed(scope)) 4 else 2) or changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changedInstance(index)) 32 else 16)
        }
        // The body is skipped only when the masked bits equal 146 (0x92): scope reported 2, index
        // reported 16, bit 0 is clear, and t() is true.
        if ((dirty and 0x93) == 146 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Throws IndexOutOfBoundsException if index is outside items.
            val eventItemData = items[index]
            // Each J call here is matched by one of the two A calls at the end; keep them paired
            // and in order.
            composer.startReplaceGroup(188539926)
            val backgroundModifier = androidx.compose.foundation.layout.f_2.c(
                androidx.compose.foundation.a_2.b(
                    androidx.compose.ui.Modifier,
                    AppColors.itemBackground,
                    RectangleShape,
                ),
                1f,
            )
            EventListKt.EventItem(
                eventItemData,
                backgroundModifier,
                onEvent,
                false,
                false,
                null,
                ShowConfiguration(12, false),
                null,
                composer,
                48,
                184,
            )
            composer.startReplaceGroup(6091636)
            // Compares against group.events, not items; an empty group gives lastIndex -1, so
            // every item gets a divider.
            if (index != group.events.lastIndex) {
                androidx.compose.material3.Divider(null, 0f, AppColors.divider, composer, 384, 3)
            }
            composer.endReplaceGroup()
            composer.endReplaceGroup()
        }
    }
}
