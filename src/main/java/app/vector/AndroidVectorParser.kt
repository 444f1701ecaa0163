/*
 * Wraps an XmlResourceParser and merges the changing-configuration bits of each TypedArray read
 * through readFloat into config. As a data class, its equality uses only xmlParser and config, not
 * buffer.
 */
package app.vector

import android.content.res.TypedArray
import android.content.res.XmlResourceParser

import h3.e_2

import z1.k_2

data class AndroidVectorParser(
    val xmlParser: XmlResourceParser,
    var config: Int = 0,
) {
    val buffer: e_2 =
        e_2().apply {
            a = FloatArray(64)
        }

    fun readFloat(
        array: TypedArray,
        name: String,
        index: Int,
        default: Float,
    ): Float {
        // The array is read only when k_2.c(xmlParser, name) is true; its bits are merged either
        // way.
        val float = if (k_2.c(xmlParser, name)) array.getFloat(index, default) else default
        addConfig(array.changingConfigurations)
        return float
    }

    fun addConfig(config: Int) {
        // Bitwise OR keeps earlier bits: 0x1 then 0x4 leaves 0x5.
        this.config = config or this.config
    }
}
