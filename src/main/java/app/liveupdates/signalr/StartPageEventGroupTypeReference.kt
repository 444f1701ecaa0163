/*
 * A type token that lets SignalR deserialize a hub argument as StartPageEventGroupDto.
 */
package app.liveupdates.signalr

import com.belmenix.app.entities.dto.signalrR.StartPageEventGroupDto
import com.microsoft.signalr.TypeReference

class StartPageEventGroupTypeReference: TypeReference<StartPageEventGroupDto>()
