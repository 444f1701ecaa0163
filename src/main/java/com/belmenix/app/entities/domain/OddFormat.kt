/*
 * Lists the three formats an odd can be shown in.
 */
package com.belmenix.app.entities.domain

enum class OddFormat {
    DECIMAL,
    FRACTIONAL,
    MONEYLINE
}
