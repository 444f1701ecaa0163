/*
 * Links one field name to its error message, both as non-null strings.
 */
package com.belmenix.app.entities.dto

data class ValidationErrorModelDto(
  val field: String,
  val errorMessage: String
)
