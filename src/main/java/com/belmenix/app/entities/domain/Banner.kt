/*
 * Pairs a Duration delay with an immutable list of BannerElement values.
 */
package com.belmenix.app.entities.domain

import kotlinx.collections.immutable.ImmutableList
import kotlin.time.Duration

data class Banner(
	val delay: Duration,
	val elements: ImmutableList<BannerElement>,
)
