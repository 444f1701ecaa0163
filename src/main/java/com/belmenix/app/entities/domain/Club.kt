/*
 * Holds whether the club is enabled and its points text, which may be null.
 */
package com.belmenix.app.entities.domain

public data class Club(
    val enabled: Boolean,
    val points: String?
) {
    public companion object {
        /**
         * Shared default for when there is no club data: disabled, with no points.
         */
        public val Empty: Club = Club(false, null)
    }
}
