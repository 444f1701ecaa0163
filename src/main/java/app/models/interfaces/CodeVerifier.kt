/*
 * A suspending check of a code and an rcCode that yields RegionData wrapped in a Resource.
 */
package app.models.interfaces

import com.belmenix.app.entities.domain.RegionData
import com.belmenix.app.entities.domain.base.Resource

interface CodeVerifier {
    suspend fun verifyCode(code: String, rcCode: String): Resource<RegionData>
}
