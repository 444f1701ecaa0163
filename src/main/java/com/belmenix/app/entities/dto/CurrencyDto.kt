/*
 * Pairs a currency key with its name, both as non-null strings.
 */
package com.belmenix.app.entities.dto

data class CurrencyDto(
    val key: String,
    val name: String
)
