package app.cyrofen.screen

import androidx.compose.material3.Surface
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.lifecycle.AppColors
import com.belmenix.app.entities.domain.SportDetailsWithLeagueEvents

/**
 * Primary group of a sport section: a full-width surface whose content is built from the
 * section index and the sport's details.
 */
class PrimaryGroupContent(
    @JvmField val sectionIndex: Int,
    @JvmField val sportDetails: SportDetailsWithLeagueEvents
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // Full-width surface in the header colour; its content is given sectionIndex and
        // sportDetails.
        Surface(
            Modifier.fillMaxWidth(1.0f),
            color = AppColors.header,
        ) {
            PrimaryGroupSurfaceContent(sectionIndex, sportDetails)
        }
    }
}
