package dialog

// Packs the raw bits of both floats into one long, the first one in the high half.
internal fun packFloats(high: Float, low: Float): Long {
    // The mask keeps sign-extended bits of the low float out of the high half.
    return (high.toRawBits().toLong() shl 32) or (low.toRawBits().toLong() and 0xFFFFFFFFL)
}
