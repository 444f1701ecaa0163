/*
 * Singleton EventBetSectionItem with no state; as a data object, its toString prints its name.
 */
package com.belmenix.app.entities.domain

data object EmptyEventBetCell : EventBetSectionItem
