/*
 * Groups an immutable list of PoBoxInfo entries with an immutable list of region key-value
 * entries.
 */
package com.belmenix.app.entities.domain

import kotlinx.collections.immutable.ImmutableList

data class RegionData(val poBoxInfo: ImmutableList<PoBoxInfo>, val regions: ImmutableList<RegionInfo>)
