/*
 * Two ticket states, open or closed, held by TicketModelData.
 */
package com.belmenix.app.entities.domain

enum class TicketStatus { OPEN, CLOSED }
