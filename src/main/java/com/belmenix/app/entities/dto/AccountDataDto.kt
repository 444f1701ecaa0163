/*
 * Holds one account's customer id as an integer.
 */
package com.belmenix.app.entities.dto

data class AccountDataDto(val customerId: Int)
