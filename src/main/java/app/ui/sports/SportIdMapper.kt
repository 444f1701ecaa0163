/*
 * Function object that maps a Sport to its id, typed as Any.
 */
package app.ui.sports

import com.belmenix.app.entities.domain.Sport

internal class SportIdMapper : (Sport) -> Any {
    override fun invoke(s: Sport): Any {
        return s.id
    }
}
