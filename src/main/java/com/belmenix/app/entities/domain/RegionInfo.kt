/*
 * Holds one region as an integer key and its text; data-class equality compares both.
 */
package com.belmenix.app.entities.domain

data class RegionInfo(val key: Int, val value: String)
