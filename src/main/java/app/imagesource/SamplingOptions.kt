/*
 * Holds a sample size and a downsample flag. DEFAULT uses size 0 with downsampling off.
 */
package app.imagesource

class SamplingOptions(
    val sampleSize: Int,
    val downsample: Boolean
) {
    companion object {
        val DEFAULT = SamplingOptions(0, false)
    }
}
