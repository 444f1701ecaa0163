/*
 * A bet selection callback that throws IllegalStateException whenever it is called.
 */
package app.leagues

import com.belmenix.app.entities.domain.BetSelectData

val ThrowingBetSelectHandler: (BetSelectData) -> Unit = {
    throw IllegalStateException("Should not be called")
}
