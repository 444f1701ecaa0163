package com.belmenix.app.entities.domain

import kotlin.jvm.JvmInline

@JvmInline
value class SportBackgroundId(val id: String) {
    companion object {
        /**
         * Returned for null and for any id lacking the "bg" prefix, e.g. "sky".
         */
        val default = SportBackgroundId("bg0")

        // Only ids starting with "bg" are accepted; anything else falls back to the default.
        fun ofString(bg: String?): SportBackgroundId {
            return if (bg != null && bg.startsWith("bg")) SportBackgroundId(bg) else default
        }
    }
}
