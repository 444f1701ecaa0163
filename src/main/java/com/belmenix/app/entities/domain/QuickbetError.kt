/*
 * Models quickbet failures as a sealed hierarchy, so a when over them can be exhaustive; every
 * variant carries an error message.
 */
package com.belmenix.app.entities.domain

sealed class QuickbetError(
    val errorMessage: String
) {
    /**
     * Adds the absolute payin URL to the message.
     */
    class NotEnoughMoney(
        val absolutePayinUrl: String,
        errorMessage: String
    ) : QuickbetError(errorMessage)

    class StakeLimitExceeded(errorMessage: String) : QuickbetError(errorMessage)
    class OddsChanged(errorMessage: String) : QuickbetError(errorMessage)
    class BetExpired(errorMessage: String) : QuickbetError(errorMessage)
    class BetLocked(errorMessage: String) : QuickbetError(errorMessage)
    class SaveBetFailed(errorMessage: String) : QuickbetError(errorMessage)
    /**
     * Adds an absolute info URL to the message.
     */
    class ShowInfoUrl(val infoAbsoluteUrl: String, errorMessage: String) : QuickbetError(errorMessage)
}
