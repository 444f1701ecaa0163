/*
 * Shows a sport's name followed by its event count in brackets, so name Tennis with count 7 gives
 * "Tennis (7)".
 */
package app.sport.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.belmenix.app.entities.domain.SportDetails

class SportTitleLambda(val sportDetails: SportDetails) {

    @Composable
    operator fun invoke() {
        Text("${sportDetails.name} (${sportDetails.eventCount})")
    }
}
