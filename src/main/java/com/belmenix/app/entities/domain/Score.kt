/*
 * Holds one score entry as text fields plus a main flag and an integer order.
 */
package com.belmenix.app.entities.domain

data class Score(val key: String, val name: String, val value: String, val main: Boolean, val order: Int)
