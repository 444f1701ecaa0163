/*
 * Keeps a default background id that only code in this file can use.
 */
package com.belmenix.app.entities.domain

private const val DEFAULT_BG_ID: String = "bg0"
