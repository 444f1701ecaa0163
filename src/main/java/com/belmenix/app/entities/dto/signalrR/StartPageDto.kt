/*
 * Maps string keys to event groups; GROUP_KEY_ALL holds the key "LIVE".
 */
package com.belmenix.app.entities.dto.signalrR

data class StartPageDto(
    val groups: Map<String, StartPageEventGroupDto>
) {
    companion object {
        const val GROUP_KEY_ALL ="LIVE"
    }
}
