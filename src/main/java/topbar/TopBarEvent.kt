package topbar

import text.TopBarTitle

/**
 * Sent by a web destination to configure the top bar while its back stack entry is current.
 */
sealed class TopBarEvent {
    /**
     * The top bar of the back stack entry [id]: its [title] and whether it shows the back button.
     */
    data class Update(val id: String, val title: TopBarTitle, val showBack: Boolean) : TopBarEvent()
}
