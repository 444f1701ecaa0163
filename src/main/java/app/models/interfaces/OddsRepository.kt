package app.models.interfaces

import kotlinx.coroutines.flow.Flow

interface OddsRepository {
    suspend fun fetchOdds()

    fun convertAmount(amount: Double, major: Int?): Flow<String?>
    suspend fun placeBet(factor: Int, stake: Double?)

    /**
     * These separate exception types let callers tell network, server and parse failures apart.
     */
    class NetworkException(message: String) : RuntimeException(message)

    class ServerException(message: String) : RuntimeException(message)

    class ParseException(message: String) : RuntimeException(message)
}
