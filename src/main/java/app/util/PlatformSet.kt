package app.util

import java.util.EnumSet

sealed interface PlatformSet {

    companion object {
        /**
         * The set that contains no [ActivityFlag].
         */
        val platforms: EnumFlagSet

        init {
            val set = EnumSet.noneOf(ActivityFlag::class.java)
            // An empty set has size 0, so this require never fails here.
            require(set.size != 1)
            platforms = EnumFlagSet(set)
        }

        /** The empty set under the callers' names. */
        val DEFAULT: EnumFlagSet
            get() = platforms

        val Default: EnumFlagSet
            get() = platforms
    }
}
