/*
 * Carries one event's fields, with team names stored as separate lines and an optional render mode
 * defaulting to N2. splitTeamNames builds those lines from a combined name.
 */
package com.belmenix.app.entities.domain

import kotlinx.collections.immutable.ImmutableList

data class EventItemData(
    val id: EventId,
    val teamNameLines: ImmutableList<String>,
    val sportId: SportId,
    val league: String,
    val gameStatus: String,
    val gameTime: String,
    val isLive: Boolean,
    val bets: EventBetSectionState?,
    val scores: Pair<String, String>?,
    val isContest: Boolean,
    val info: String?,
    val hasLiveStream: Boolean,
    val renderType: RenderType? = RenderType.N2,
) {
    enum class RenderType {
        N2, N3;

        companion object {
            /**
             * Matching is exact and case-sensitive, so null or any other text yields null rather
             * than the N2 default.
             */
            fun fromString(render: String?): RenderType? {
                return when (render) {
                    "N2" -> N2
                    "N3" -> N3
                    else -> null
                }
            }
        }
    }

    companion object {

        fun splitTeamNames(
            teamName: String,
            isContest: Boolean = false,
        ): List<String> {
            val first = teamName.substringBefore(" -").trim()
            // For example, "Ajax - PSV" gives "Ajax" and "PSV", while contests keep only the first
            // part. Without " -", both parts are the whole trimmed name.
            val second =
                teamName.substringAfter(" -", missingDelimiterValue = teamName).trim()
            return if (isContest) listOf(first)
            else listOf(first, second)
        }
    }
}
