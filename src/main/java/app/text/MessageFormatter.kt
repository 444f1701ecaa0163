package app.text

/** Joins message parts, e.g. a store URI prefix and the package name. */
object MessageFormatter {
    @JvmStatic
    fun format(prefix: String, value: String): String = prefix + value
}
