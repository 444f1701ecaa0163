/*
 * Converts pre-match event DTOs into domain PreMatch objects and regroups those events by
 * template. toPreMatch builds one event and keeps only template groups with a key and templates
 * with a name and a market. toPreMatches applies it after dropping repeated ids.
 * groupPreMatchTemplates takes the converted list and emits one EventGroup per template key, with
 * each event copied to carry that template's market in templateMarket, which toPreMatch leaves
 * null.
 */
package app.mapper

import app.mapper.EventIdMapper.validateEventId
import com.belmenix.app.entities.domain.EventGroup
import com.belmenix.app.entities.domain.PreMatch
import com.belmenix.app.entities.domain.SportId
import com.belmenix.app.entities.domain.Template
import com.belmenix.app.entities.domain.TemplateGroup
import com.belmenix.app.entities.domain.TemplateMarket
import com.belmenix.app.entities.dto.PreMatchDto
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList

/**
 * Only the first DTO for each id is converted; later duplicates are skipped before mapping.
 */
internal fun List<PreMatchDto>.toPreMatches(): ImmutableList<PreMatch> = asSequence()
    .distinctBy { it.id }
    .map { dto -> dto.toPreMatch() }
    .toImmutableList()

/**
 * Each template of each event is paired with a copy of that event, and the pairs are grouped by
 * template key in first-seen order. For example, events A and B that both hold template key k
 * yield one group k with events A and B, each carrying k's market.
 */
internal fun ImmutableList<PreMatch>.groupPreMatchTemplates(): ImmutableList<EventGroup> {
    val uniqueEvents = distinctBy { it.id }

    return uniqueEvents.asSequence()
        .flatMap { template ->
            val eventTemplates = template.templateGroups
                .flatMap { group -> group.templates }
                .map { t -> t to template.copy(templateMarket = t.market) }

            eventTemplates
        }
        .groupBy { (s, _) -> s.key }
        .entries
        .map { (_, templatesWithEvents) ->
            val (template, _) = templatesWithEvents.first()

            // Group id, name and infoText come from the first template seen with this key, even if
            // later templates with the same key differ.
            EventGroup(
                id = template.key,
                name = template.name,
                infoText = template.infoText,
                events = templatesWithEvents
                    .map { (_, event) -> event }
                    .distinctBy { it.id }
                    .toImmutableList()
            )
        }
        .toImmutableList()
}

internal fun PreMatchDto.toPreMatch(): PreMatch = PreMatch(
    id = validateEventId(id),
    sportId = sportId?.let { SportId.ofInt(it) },
    name = name,
    league = league?.toLeagueWithoutEvents(),
    startTime = startTime,
    mainMarket = mainMarket?.toMarket(),
    templateGroups = templateGroups?.fold(persistentListOf<TemplateGroup>()) { groups, templateGroupsDto ->
        val key = templateGroupsDto.key

        // Groups with a null key are dropped together with all their templates.
        if (key == null) return@fold groups

        // Only a template's first market is used; a template with a blank name or no markets is
        // left out.
        val convertedTemplate = templateGroupsDto.templates
            .fold(persistentListOf<Template>()) { templates, templateDto ->
                val name = templateDto.name
                if (name.isNullOrBlank()) return@fold templates

                templateDto.markets
                    .firstOrNull()?.let { market ->
                        val marketBuilder = TemplateMarket.Builder(market.id)

                        // An outcome missing a row or column is placed at 1 in that dimension.
                        market.outcomes.forEach { o ->
                            val row = o.row ?: 1
                            val column = o.column ?: 1
                            marketBuilder.addOutcome(o.toOutcome(), row, column)
                        }

                        val builtMarket = marketBuilder.build()
                        val newTemplate = Template(
                            key = templateDto.id,
                            name = name,
                            infoText = templateDto.infoText?.takeIf { it.isNotBlank() },
                            market = builtMarket
                        )

                        templates.add(newTemplate)
                    } ?: templates
            }

        // Adding to a persistent list returns a new list, and that returned list becomes the next
        // fold accumulator.
        groups.add(
            TemplateGroup(
                key = key,
                name = templateGroupsDto.name,
                templates = convertedTemplate
            )
        )
    } ?: persistentListOf(),
    templateMarket = null,
    marketCount = marketCount,
    gameTime = gameTime,
    isLongterm = isLongterm ?: false,
    info = info,
)
