/*
 * Declares a suspending refresh that returns a Resource whose HotBets data may be null.
 */
package app.models.interfaces

import com.belmenix.app.entities.domain.HotBets
import com.belmenix.app.entities.domain.base.Resource

interface Refresher {
    suspend fun refresh(): Resource<HotBets?>
}
