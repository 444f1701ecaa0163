package app.imagesource

import app.image.loading.DrawableValue

/**
 * Result of a decoding operation.
 */
data class DecodeResult(

    /**
     * Decoded image.
     */
    val image: DrawableValue,

    /**
     * `true` if [image] was downsampled during decoding.
     */
    val isSampled: Boolean,
)
