/*
 * Names a group of PreMatch events by id, with optional infoText.
 */
package com.belmenix.app.entities.domain

import kotlinx.collections.immutable.ImmutableList

data class EventGroup(
    val id: String,
    val name: String,
    val infoText: String?,
    val events: ImmutableList<PreMatch>,
)
