package app.util

import app.util.ColorUtils.Companion.toQuotedEscapedString

/** [value] in double quotes, with backslashes and quotes escaped ([ColorUtils.toQuotedEscapedString]). */
fun quoteAndEscape(value: String): String = value.toQuotedEscapedString()

/** This string in double quotes, escaped ([quoteAndEscape]). */
fun String.quoted(): String = toQuotedEscapedString()
