package app.mapper

import com.belmenix.app.entities.domain.TicketModelData
import com.belmenix.app.entities.domain.TicketStatus
import com.belmenix.app.entities.dto.TicketModelDto

/** The ticket as sent, with the status of the list it came in. */
fun TicketModelDto.toTicket(status: TicketStatus): TicketModelData = TicketModelData(
    detailUrl = detailUrl,
    hasUnreadMessages = hasUnreadMessages,
    subject = subject,
    typeName = typeName,
    categoryName = categoryName,
    ticketStatus = status,
    created = created,
)
