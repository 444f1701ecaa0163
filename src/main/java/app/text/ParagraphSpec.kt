/*
 * Holds the text, spans and styling values for one paragraph and gives it value equality, so
 * instances built from the same values compare equal and share a hash code.
 */
package app.text

import androidx.compose.ui.graphics.Color

class ParagraphSpec(
    val text: String,
    val spans: List<Any?>,
    val maxLines: Int,
    val backgroundColor: Color?,
    val borderWidth: Float,
    val foregroundColor: Color?,
    val paddingStart: Float,
    val paddingEnd: Float,
    val fontWeight: Int,
    val fontStyle: Int,
    val letterSpacing: Float,
    val lineHeight: Float,
    val paddingTop: Float,
    val paddingBottom: Float
) {

    /**
     * Compares all fourteen properties; spans is tested last, so the cheaper scalar tests can end
     * the check before any list elements are walked.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Rejects null and objects of any other class before the cast below.
        if (other == null || javaClass != other.javaClass) return false
        other as ParagraphSpec
        return text == other.text &&
            backgroundColor == other.backgroundColor &&
            borderWidth == other.borderWidth &&
            foregroundColor == other.foregroundColor &&
            paddingStart == other.paddingStart &&
            paddingEnd == other.paddingEnd &&
            fontWeight == other.fontWeight &&
            fontStyle == other.fontStyle &&
            letterSpacing == other.letterSpacing &&
            lineHeight == other.lineHeight &&
            paddingTop == other.paddingTop &&
            paddingBottom == other.paddingBottom &&
            maxLines == other.maxLines &&
            spans == other.spans
    }

    /**
     * Folds the same fourteen properties as equals, each step multiplying the running result by 31
     * before adding the next property's hash.
     */
    override fun hashCode(): Int {
        var result = text.hashCode()
        result = 31 * result + spans.hashCode()
        // A null color contributes 0, matching equals, which treats two null colors as equal.
        result = 31 * result + (backgroundColor?.hashCode() ?: 0)
        result = 31 * result + borderWidth.hashCode()
        result = 31 * result + (foregroundColor?.hashCode() ?: 0)
        result = 31 * result + paddingStart.hashCode()
        result = 31 * result + paddingEnd.hashCode()
        result = 31 * result + fontWeight.hashCode()
        result = 31 * result + fontStyle.hashCode()
        result = 31 * result + letterSpacing.hashCode()
        result = 31 * result + lineHeight.hashCode()
        result = 31 * result + paddingTop.hashCode()
        result = 31 * result + paddingBottom.hashCode()
        result = 31 * result + maxLines.hashCode()
        return result
    }
}
