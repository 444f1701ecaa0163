package app.webview

/**
 * The buttons of the web view's nav button row (navButtons), in their order on screen.
 */
enum class NavButton {
    Backward,
    Forward,
    Reload,
}
