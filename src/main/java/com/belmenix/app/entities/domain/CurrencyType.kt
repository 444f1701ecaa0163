/*
 * Enumerates three currency categories, with TOTAL at ordinal zero, then GAME, then SPORT.
 */
package com.belmenix.app.entities.domain

enum class CurrencyType {
    TOTAL,
    GAME,
    SPORT
}
