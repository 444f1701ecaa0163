/*
 * Pairs a currency key string with its name as one immutable value.
 */
package com.belmenix.app.entities.domain

data class Currency(
    val key: String,
    val name: String,
)
