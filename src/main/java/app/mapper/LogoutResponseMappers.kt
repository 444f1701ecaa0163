package app.mapper

import com.belmenix.app.entities.domain.LogoutResponse
import com.belmenix.app.entities.domain.PopOver
import com.belmenix.app.entities.dto.LogoutResponseDto

/** A popover sent without title or message gets empty texts. */
internal fun LogoutResponseDto.toLogoutResponse(): LogoutResponse =
    LogoutResponse(popover = popover?.let { PopOver(it.title.orEmpty(), it.message.orEmpty()) })
