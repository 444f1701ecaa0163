/*
 * Maps every live category key to the sport id it stands for.
 */
@file:JvmName("LiveCategoryKeyKt")

package com.belmenix.app.entities.domain.livecategories

import com.belmenix.app.entities.domain.SportId

/**
 * All and Country give the reserved live and country ids; Sport returns its own id.
 */
val LiveCategoryKey.sportId: SportId
    get() =
        when (this) {
            is LiveCategoryKey.All -> SportId.live
            is LiveCategoryKey.Country -> SportId.country
            is LiveCategoryKey.Sport -> this.sportId
        }
