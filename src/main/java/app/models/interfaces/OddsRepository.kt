package app.models.interfaces

import com.belmenix.app.entities.domain.CreateQuickbet
import com.belmenix.app.entities.domain.QuickbetJalvedor
import com.belmenix.app.entities.domain.QuickbetWithMainData
import com.belmenix.app.entities.domain.base.Resource
import kotlinx.coroutines.flow.Flow

interface OddsRepository {
    /** Accepts the changed odds of the current quickbet. */
    suspend fun fetchOdds(): Resource<QuickbetJalvedor>

    /** Saves the quickbet with this stake (and freebet) and waits until the server has decided. */
    fun convertAmount(amount: Double, major: Int?): Flow<QuickbetWithMainData>

    /** Creates a quickbet for the outcome, with this stake or the default one. */
    suspend fun placeBet(factor: Int, stake: Double?): Resource<CreateQuickbet>

    /**
     * These separate exception types let callers tell network, server and parse failures apart.
     */
    class NetworkException(message: String) : RuntimeException(message)

    class ServerException(message: String) : RuntimeException(message)

    class ParseException(message: String) : RuntimeException(message)
}
