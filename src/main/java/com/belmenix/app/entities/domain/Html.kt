/*
 * Wraps a raw HTML string and turns it into a styled Spanned for Android text.
 */
package com.belmenix.app.entities.domain

import android.text.Spanned

@JvmInline
value class Html(val value: String) {
    /**
     * FROM_HTML_SEPARATOR_LINE_BREAK_PARAGRAPH separates paragraphs with a single line break
     * rather than a blank line.
     */
    fun toSpanned(): Spanned =
        android.text.Html.fromHtml(value, android.text.Html.FROM_HTML_SEPARATOR_LINE_BREAK_PARAGRAPH)
}
