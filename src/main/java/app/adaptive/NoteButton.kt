/*
 * Value holder for a note button whose equality covers the text, the enabled flag and the click
 * callback.
 */
package app.adaptive

class NoteButton(
    val text: String,
    val buttonClicked: () -> Unit,
    val enabled: Boolean,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NoteButton) return false
        if (text != other.text) return false
        if (enabled != other.enabled) return false
        // The callback is compared with its own equals, so equality depends on the callback object
        // and not only on text and enabled.
        if (buttonClicked != other.buttonClicked) return false
        return true
    }

    /**
     * Hashes the same three fields that equals compares, so equal buttons get equal hashes.
     */
    override fun hashCode(): Int {
        var result = text.hashCode()
        result = result * 31 + enabled.hashCode()
        return result * 31 + buttonClicked.hashCode()
    }

    override fun toString(): String =
        "IWNoteButton(text=$text, enabled=$enabled, buttonClicked=$buttonClicked)"
}
