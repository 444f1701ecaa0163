package app.mapper

import com.belmenix.app.entities.domain.Status
import com.belmenix.app.entities.dto.StatusDto

/** A sent event status as the domain's [Status], id and text as sent. */
object StatusMappers {
    @JvmStatic
    fun toDomainStatus(dto: StatusDto): Status = Status(dto.id, dto.text)
}

fun StatusDto.toStatus(): Status = StatusMappers.toDomainStatus(this)
