/*
 * Shares one Paint with anti-aliasing and bitmap filtering turned on.
 */
package app.imagesource

import android.graphics.Paint

object DrawingDefaults {

    val DEFAULT_PAINT = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
}
