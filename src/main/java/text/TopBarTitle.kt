package text

/**
 * What the web activity's top bar shows as its title: a text, or nothing.
 */
sealed class TopBarTitle {
    data class Text(val text: String) : TopBarTitle()
    data object None : TopBarTitle()
}
