/*
 * Pairs a SportId with its SportDetails and exposes the name and event count directly.
 */
package com.belmenix.app.entities.domain

data class Sport(
    val id: SportId,
    val details: SportDetails,
) {
    /**
     * Builds a Sport from loose fields; name defaults to empty and eventCount to zero, so
     * Sport(id) gives details ("", 0).
     */
    constructor(
        id: SportId,
        name: String = "",
        eventCount: Int = 0,
    ): this(
        id = id,
        details = SportDetails(
            name = name,
            eventCount = eventCount,
        ),
    )

    /**
     * Both read through to details, so callers need not reach into SportDetails.
     */
    val eventCount get() = details.eventCount
    val name get() = details.name
}
