/*
 * Closed set of three tax mode constants, compared by identity or ordinal.
 */
package com.belmenix.app.entities.domain

enum class TaxMode { N, G, W }
