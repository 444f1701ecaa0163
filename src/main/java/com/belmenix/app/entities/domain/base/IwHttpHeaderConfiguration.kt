package com.belmenix.app.entities.domain.base

/**
 * Headers added to every API request (and to the web views' requests), by name.
 */
data class IwHttpHeaderConfiguration(val headers: Map<String, String>)
