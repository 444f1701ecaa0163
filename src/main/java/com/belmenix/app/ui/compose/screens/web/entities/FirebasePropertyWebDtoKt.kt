/*
 * Converts a FirebasePropertyWebDto into the domain FirebaseProperty, passing name and value
 * through unchanged.
 */
@file:JvmName("FirebasePropertyWebDtoKt")

package com.belmenix.app.ui.compose.screens.web.entities

import com.belmenix.app.entities.domain.FirebaseProperty

fun FirebasePropertyWebDto.toDomain(): FirebaseProperty {
    return FirebaseProperty(
        name,
        value
    )
}
