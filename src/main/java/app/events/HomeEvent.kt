/*
 * Defines the events the home screen sends through ScreenEvent dispatch. Events without data are
 * data objects whose toString returns just their name. Events with data are plain classes whose
 * equals, hashCode and toString are written by hand over every constructor field, so they get
 * value equality like data classes. The nested sealed groups OpenAction and TopLink let a handler
 * match a whole family with one is-check before it looks at the concrete case.
 */
package app.events

import app.adaptive.ScrollPosition
import app.viewmodels.HomeViewModel
import com.belmenix.app.entities.domain.TopLinkId

sealed class HomeEvent : ScreenEvent() {
    data object OnRegisterNowClicked : HomeEvent() {
        override fun toString(): String = "OnRegisterNowClicked"
    }

    data object OnAllLiveGamesClicked : HomeEvent() {
        override fun toString(): String = "OnAllLiveGamesClicked"
    }

    data object OnAllBestsellerGamesClicked : HomeEvent() {
        override fun toString(): String = "OnAllBestsellerGamesClicked"
    }

    /**
     * Equal when the hero banner data is equal, so equality depends on how HeroBannerElementData
     * defines equals.
     */
    class NavigateToBannerDetails(
        val heroBannerElementData: HomeViewModel.HeroBannerElementData,
    ) : HomeEvent() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is NavigateToBannerDetails) return false

            if (heroBannerElementData != other.heroBannerElementData) return false

            return true
        }

        override fun hashCode(): Int = heroBannerElementData.hashCode()

        override fun toString(): String = "NavigateToBannerDetails(heroBannerElementData=$heroBannerElementData)"
    }

    /**
     * Two instances compare equal when their ScrollPosition values are equal, and hashing uses
     * only that position.
     */
    class OnPersistOddsBoostRowScrollPosition(
        val position: ScrollPosition,
    ) : HomeEvent() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OnPersistOddsBoostRowScrollPosition) return false

            if (position != other.position) return false

            return true
        }

        override fun hashCode(): Int = position.hashCode()

        override fun toString(): String = "OnPersistOddsBoostRowScrollPosition(position=$position)"
    }

    sealed class OpenAction : HomeEvent() {
        /**
         * OpenUrl and OpenTitledUrl do not override equals or hashCode, so two instances with the
         * same url are distinct objects and compare unequal.
         */
        class OpenUrl(val url: String) : OpenAction()

        class OpenTitledUrl(val url: String, val title: String) : OpenAction()

        data object OpenLanguageSelection : OpenAction() {
            override fun toString(): String = "OpenLanguageSelection"
        }

        data object OpenMailbox : OpenAction() {
            override fun toString(): String = "OpenMailbox"
        }
    }

    sealed class TopLink : HomeEvent() {
        class TopLeague(
            val name: String,
            val topLinkId: TopLinkId,
            val isCountryTopLeagues: Boolean,
        ) : TopLink() {
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is TopLeague) return false

                if (name != other.name) return false
                if (topLinkId != other.topLinkId) return false

                return isCountryTopLeagues == other.isCountryTopLeagues
            }

            /**
             * Folds the fields in the same order equals checks them, multiplying by 31 between
             * steps, so equal leagues give equal hashes.
             */
            override fun hashCode(): Int =
                ((name.hashCode() * 31 + topLinkId.hashCode()) * 31 + isCountryTopLeagues.hashCode())

            override fun toString(): String =
                "TopLeague(name=$name, topLinkId=$topLinkId, isCountryTopLeagues=$isCountryTopLeagues)"
        }

        data object TodayLink : TopLink() {
            override fun toString(): String = "TodayLink"
        }
    }

    data object OnScreenResume : HomeEvent() {
        override fun toString(): String = "OnScreenResume"
    }

    data object OnScreenPause : HomeEvent() {
        override fun toString(): String = "OnScreenPause"
    }
}
