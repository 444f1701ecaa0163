/*
 * Groups leagues without their events under a category whose name, icon and country may be null.
 */
package com.belmenix.app.entities.domain

import kotlinx.collections.immutable.ImmutableList

data class LeagueCategory(
    val id: LeagueCategoryId,
    val name: String?,
    val icon: String?,
    val country: String?,
    val leagues: ImmutableList<LeagueWithoutEvents>
)
