package app.mapper

import com.belmenix.app.entities.domain.LiveEvent
import com.belmenix.app.entities.dto.LiveEventDto

/**
 * A reusable function object for mapping event DTOs. TO_DOMAIN is a shared instance, so callers
 * need not allocate one.
 */
internal class LiveEventToDomainRef : (LiveEventDto) -> LiveEvent {
    override fun invoke(arg: LiveEventDto): LiveEvent = arg.toDomain()

    companion object {
        val TO_DOMAIN = LiveEventToDomainRef()
    }
}
