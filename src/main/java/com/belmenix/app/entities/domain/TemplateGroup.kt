/*
 * Groups templates under a key and optional name; the list is an immutable collection, so holders
 * can't change it.
 */
package com.belmenix.app.entities.domain

import kotlinx.collections.immutable.ImmutableList

data class TemplateGroup(
    val key: String,
    val name: String?,
    val templates: ImmutableList<Template>
)
