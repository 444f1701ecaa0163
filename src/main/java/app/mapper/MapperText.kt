package app.mapper

import app.util.ColorUtils
import okhttp3.HttpUrl

/** Extension form of [ColorUtils.stripEscapedNewlines]. */
internal fun String.stripEscapedNewlines(): String = ColorUtils.stripEscapedNewlines(this)

/**
 * The absolute URL of [path] against [baseUrl]: a relative path is resolved against the base, an
 * absolute URL stays as it is; a path that doesn't resolve is returned unchanged.
 */
internal fun toPath(baseUrl: HttpUrl, path: String): String = baseUrl.resolve(path)?.toString() ?: path

/** Extension form of [app.betting.EventUtils.toDomainName]. */
internal fun com.belmenix.app.entities.dto.NameDto.toDomainName(): com.belmenix.app.entities.domain.Name =
    app.betting.EventUtils.toDomainName(this)
