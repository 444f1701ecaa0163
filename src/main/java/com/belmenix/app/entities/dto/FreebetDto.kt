/*
 * Describes one free-bet bonus as an immutable value: remaining amount, minimum quote, status,
 * targeted sport, league and event ids, and an openTill Instant.
 */
package com.belmenix.app.entities.dto

import java.time.Instant

data class FreebetDto(
    val bonusId : Int,
    val productId : Int,
    val betType : String,
    val combiType : String,
    val name : String,
    val bonusLeft : Double,
    val minimumQuote : Double,
    val status : String,
    val description : String,
    val sports : List<Int>,
    val leagues : List<Int>,
    val events : List<Int>,
    val openTill : Instant
)
