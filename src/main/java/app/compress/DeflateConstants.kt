package app.compress

import okio.ByteString
import okio.ByteString.Companion.decodeHex

/** 0x00 0x00 0x00 0xff 0xff */
@JvmField
internal val deflateTrailer: ByteString = "000000ffff".decodeHex()
