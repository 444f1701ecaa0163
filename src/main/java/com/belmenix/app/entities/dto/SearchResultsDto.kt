/*
 * Wraps a list of SearchResultModelDto entries as one search result set.
 */
package com.belmenix.app.entities.dto

data class SearchResultsDto(val results: List<SearchResultModelDto>)
