/*
 * Builds a LeaguesStateSource for a given immutable set of league ids.
 */
package app.models.interfaces

import com.belmenix.app.entities.domain.LeagueId
import kotlinx.collections.immutable.ImmutableSet

interface LeaguesStateFactory {
    fun create(scope: ImmutableSet<LeagueId>): LeaguesStateSource
}
