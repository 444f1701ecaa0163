/*
 * Holds an integer alraDorIn alongside three text fields: message, loss and win.
 */
package com.belmenix.app.entities.dto

data class AlraDorDto(
    val alraDorIn: Int,
    val message: String,
    val loss: String,
    val win: String,
)
