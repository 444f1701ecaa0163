/*
 * Groups three balances as nullable Doubles, each of which may be absent.
 */
package com.belmenix.app.entities.domain

data class Balances(
        val total: Double?,
        val casino: Double?,
        val sports: Double?,
)
