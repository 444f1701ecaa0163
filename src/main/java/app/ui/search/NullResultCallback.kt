package app.ui.search

/**
 * A one-argument function that always returns `null`.
 */
internal class NullResultCallback : (Any?) -> Any? {

    override fun invoke(item: Any?): Any? {

        return null
    }

    companion object {

        /**
         * Shared instance; the class holds no state, so one is enough.
         */
        val DEFAULT = NullResultCallback()
    }
}
