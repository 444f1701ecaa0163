/*
 * Declares one suspending refresh that returns nothing, so callers get no result value.
 */
package app.models.interfaces

interface LiveRepository {
    suspend fun refresh()
}
