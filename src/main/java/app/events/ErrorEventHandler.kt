package app.events

/** Takes the event that an error message carries (its retry), when the user acts on the message. */
fun interface ErrorEventHandler {
    operator fun invoke(event: ScreenEvent)
}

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
