/*
 * Holds an account exclusion reply: status text, numeric return type and message.
 */
package com.belmenix.app.entities.dto

data class AccountExclusionResponseDto(val status: String, val returnType: Int, val message: String)
