package app.widget

/**
 * The app's plain text view for HTML texts inside Compose (footer disclaimers): the AppCompat
 * text view.
 */
typealias AppTextView = androidx.appcompat.widget.AppCompatTextView
