/*
 * Describes a market by id and name, with its outcomes and an optional render value.
 */
package com.belmenix.app.entities.domain

import kotlinx.collections.immutable.ImmutableList

data class Market(
    val id: Int,
    val name: String,
    val outcomes: ImmutableList<Outcome>,
    val render: String?
)
