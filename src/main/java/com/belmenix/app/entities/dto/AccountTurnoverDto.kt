/*
 * Holds an account's turnover as a list of transaction records.
 */
package com.belmenix.app.entities.dto

data class AccountTurnoverDto(val transactions: List<TransactionDto>)
