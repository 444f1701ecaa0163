package app.events

/** The screen a shown error comes from. */
enum class ErrorSource {
    CyroFen,
}

/** How a screen change is animated. */
enum class ScreenTransition {
    Default,
    Modal,
}

/** How an alert is shown. */
enum class AlertStyle {
    Warning,
}
