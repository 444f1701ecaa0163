/*
 * Reports a validation outcome as a required flag, with an optional success message and optional
 * field error list.
 */
package com.belmenix.app.entities.dto

data class ValidationResultModelDto(
  val hasValidationErrors: Boolean,
  val successMessage: String?,
  val errors: List<ValidationErrorModelDto>?
)
