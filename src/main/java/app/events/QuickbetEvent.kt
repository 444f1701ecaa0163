/*
 * Defines the events of the quickbet UI, all under ScreenEvent so one dispatcher can take them.
 * Events without data are data objects that print their bare name. The others are classes with
 * hand-written equals, hashCode and toString over every field, so they behave like data classes.
 */
package app.events

import com.belmenix.app.entities.domain.BetSelectData
import com.belmenix.app.entities.domain.EventId

sealed class QuickbetEvent : ScreenEvent() {
    class SaveQuickbet(
        val amount: Double,
        val freebetId: Int?,
    ) : QuickbetEvent() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SaveQuickbet) return false

            // Double.compare treats NaN as equal to itself and 0.0 as different from -0.0, which
            // matches amount.hashCode since both come from the same bit pattern.
            if (java.lang.Double.compare(amount, other.amount) != 0) return false
            if (freebetId != other.freebetId) return false

            return true
        }

        override fun hashCode(): Int {
            var result = amount.hashCode()
            // A null freebetId adds 0, so SaveQuickbet(2.0, null) and SaveQuickbet(2.0, 0) share a
            // hash but are still unequal, because equals compares null with 0.
            result = 31 * result + (freebetId ?: 0)
            return result
        }

        override fun toString(): String = "SaveQuickbet(amount=$amount, freebetId=$freebetId)"
    }

    class ChangeQuickbetStake(val amount: Double) : QuickbetEvent() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ChangeQuickbetStake) return false

            if (java.lang.Double.compare(amount, other.amount) != 0) return false

            return true
        }

        override fun hashCode(): Int = amount.hashCode()

        override fun toString(): String = "ChangeQuickbetStake(amount=$amount)"
    }

    /**
     * Delegates equality and hashing to BetSelectData, so two SelectBet events are equal exactly
     * when their selection data is.
     */
    class SelectBet(val betSelectData: BetSelectData) : QuickbetEvent() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SelectBet) return false

            if (betSelectData != other.betSelectData) return false

            return true
        }

        override fun hashCode(): Int = betSelectData.hashCode()

        override fun toString(): String = "SelectBet(betSelectData=$betSelectData)"
    }

    class UpdateSelectedFreebetForQuickbet(
        val freebetBonusId: Int?,
    ) : QuickbetEvent() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is UpdateSelectedFreebetForQuickbet) return false

            if (freebetBonusId != other.freebetBonusId) return false

            return true
        }

        /**
         * Null maps to hash 0, the same as the Int 0; equals still tells the two apart.
         */
        override fun hashCode(): Int = freebetBonusId?.hashCode() ?: 0

        override fun toString(): String = "UpdateSelectedFreebetForQuickbet(freebetBonusId=$freebetBonusId)"
    }

    /**
     * The URL is compared as a plain string, so two events whose URLs differ only in case or by a
     * trailing slash are unequal.
     */
    class OpenInfoUrl(val absoluteUrl: String) : QuickbetEvent() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OpenInfoUrl) return false

            if (absoluteUrl != other.absoluteUrl) return false

            return true
        }

        override fun hashCode(): Int = absoluteUrl.hashCode()

        override fun toString(): String = "OpenInfoUrl(absoluteUrl=$absoluteUrl)"
    }

    data object QuickbetAcceptNewOdds : QuickbetEvent() {
        override fun toString(): String = "QuickbetAcceptNewOdds"
    }

    data object CloseQuickbetUI : QuickbetEvent() {
        override fun toString(): String = "CloseQuickbetUI"
    }

    data object ToggleTaxInfoVisibility : QuickbetEvent() {
        override fun toString(): String = "ToggleTaxInfoVisibility"
    }

    /**
     * Equality requires eventId, outcomeId and marktetId to all match.
     */
    class RemoveBetAndCloseQuickbetUI(
        val eventId: EventId,
        val outcomeId: Int,
        val marktetId: Int,
    ) : QuickbetEvent() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is RemoveBetAndCloseQuickbetUI) return false

            if (eventId != other.eventId) return false
            if (outcomeId != other.outcomeId) return false

            return marktetId == other.marktetId
        }

        /**
         * Combines eventId's hash with the two Int ids directly: with an eventId hash of 1,
         * outcomeId 2 and marktetId 3, it gives (1*31+2)*31+3 = 1026.
         */
        override fun hashCode(): Int = ((eventId.hashCode() * 31 + outcomeId) * 31 + marktetId)

        override fun toString(): String =
            "RemoveBetAndCloseQuickbetUI(eventId=$eventId, outcomeId=$outcomeId, marktetId=$marktetId)"
    }

    class NavigateToEventDetails(val eventId: EventId) : QuickbetEvent() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is NavigateToEventDetails) return false

            if (eventId != other.eventId) return false

            return true
        }

        override fun hashCode(): Int = eventId.hashCode()

        override fun toString(): String = "NavigateToEventDetails(eventId=$eventId)"
    }

    class GoToPayin(val absoluteUrl: String) : QuickbetEvent() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is GoToPayin) return false

            if (absoluteUrl != other.absoluteUrl) return false

            return true
        }

        override fun hashCode(): Int = absoluteUrl.hashCode()

        override fun toString(): String = "GoToPayin(absoluteUrl=$absoluteUrl)"
    }
}
