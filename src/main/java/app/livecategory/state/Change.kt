/*
 * Marks a value as kept or replaced; covariance lets Keep fit any type.
 */
package app.livecategory.state

sealed class Change<out T> {
    data object Keep : Change<Nothing>()

    data class Replace<out T>(
        val newValue: T,
    ) : Change<T>()
}
