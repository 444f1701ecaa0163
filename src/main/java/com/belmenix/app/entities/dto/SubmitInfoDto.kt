/*
 * Holds a submission state code and a delay, both plain integers.
 */
package com.belmenix.app.entities.dto

data class SubmitInfoDto(
    val submissionState: Int,
    val delay: Int
)
