/*
 * Defines four generic screen events. When a view model's handler throws
 * UnsupportedEventException, ViewEventAdapter still turns StartWebScreen into a web route and
 * StartChangePasswordScreen into the password-change route. ReloadData and OpenLogin then end in
 * an IllegalStateException.
 */
package app.events

sealed class ScreenEvent2 : ScreenEvent() {
    class StartWebScreen(val url: String) : ScreenEvent2() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is StartWebScreen) return false

            if (url != other.url) return false

            return true
        }

        override fun hashCode(): Int = url.hashCode()

        override fun toString(): String = "StartWebScreen(url=$url)"
    }

    data object StartChangePasswordScreen : ScreenEvent2() {
        override fun toString(): String = "StartChangePasswordScreen"
    }

    data object ReloadData : ScreenEvent2() {
        override fun toString(): String = "ReloadData"
    }

    data object OpenLogin : ScreenEvent2() {
        override fun toString(): String = "OpenLogin"
    }
}
