/*
 * Wraps a list of FreebetDto values in a single immutable container.
 */
package com.belmenix.app.entities.dto

data class FreebetsListDto(val freebetList : List<FreebetDto>)
