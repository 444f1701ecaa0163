/*
 * Runs one deferred action chosen by a selector. Most actions are single calls on the stored
 * argument, but selector 3 decodes an ImageSource into a drawable. That decode peeks one buffered
 * source twice, once for bounds and mime type and once for EXIF orientation, before the final
 * decode consumes it. It then derives a bitmap config, a power-of-two sample size and a
 * density-based scale from the options, and draws any EXIF flip or rotation into a new bitmap.
 */
package app.braze.bridge

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import androidx.core.app.NotificationManagerCompat
import app.base.NullaryFunction
import com.braze.models.i_2
import com.braze.push.BrazePushReceiver
import com.google.android.gms.internal.measurement.O2_2
import exif.ExifReader
import app.imagesource.DecodeResult
import app.imagesource.DimensionUtils
import app.imagesource.DrawingDefaults
import imagesource.ExifInfo
import imagesource.ExifInputStream
import app.imagesource.ImageSource
import app.image.loading.DrawableFactory
import app.image.loading.ValueResolver
import request.ImageOptionKeys
import request.SizeOptionKeys
import size.SizePrecision
import streams.SourceBuffers
import streams.SourceStream
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

class ImageDecodeDispatch(
    private val argument: Any?,
    private val selector: Int,
) : NullaryFunction<Any?> {
    override fun invoke(): Any? {
        val argument = this.argument
        return when (this.selector) {
            0 -> com.braze.managers.b_2.a(argument as com.braze.managers.b_2)
            1 -> com.braze.managers.m_2.f(argument as i_2)
            2 -> {
                val receiver = argument as NullaryFunction<*>
                receiver.invoke();
                Unit
            }

            3 -> {
                val options = BitmapFactory.Options()
                val receiver = argument as ImageSource
                // The wrapper records read failures that BitmapFactory would otherwise swallow,
                // which is why its exception is checked and rethrown after each pass.
                val capturingSource = ImageSource.ErrorCapturingSource(receiver.input.source())
                val bufferedSource = SourceBuffers.buffer(capturingSource)

                // First pass only reads the bounds and the mime type.
                options.inJustDecodeBounds = true
                // peek reads ahead without consuming, so the EXIF pass and the final decode still
                // start at the first byte.
                BitmapFactory.decodeStream(SourceStream(bufferedSource.peek()), null, options)
                val boundsError = capturingSource.exception
                if (boundsError != null) {
                    throw boundsError
                }
                options.inJustDecodeBounds = false

                // EXIF is read only for mime types the policy accepts; otherwise ExifInfo.NONE
                // stands for no rotation and no flip.
                val exifInfo = if (receiver.exifPolicy.supports(options.outMimeType)) {
                    val exifReader = ExifReader(ExifInputStream(SourceStream(bufferedSource.peek())))
                    val flipAttribute = exifReader.attribute("Orientation")
                    // A missing Orientation tag or an unparsable value counts as 1, giving no flip
                    // and no rotation.
                    val flipOrientation = if (flipAttribute != null) {
                        try {
                            flipAttribute.intValue(exifReader.byteOrder)
                        } catch (e: NumberFormatException) {
                            1
                        }
                    } else {
                        1
                    }
                    // Orientations 2, 4, 5 and 7 are the mirrored ones; 7, for example, is flipped
                    // and maps to 90 degrees below.
                    val flipped = flipOrientation == 2 || flipOrientation == 7 || flipOrientation == 4 || flipOrientation == 5
                    val rotationAttribute = exifReader.attribute("Orientation")
                    val rotationOrientation = if (rotationAttribute != null) {
                        try {
                            rotationAttribute.intValue(exifReader.byteOrder)
                        } catch (e: NumberFormatException) {
                            1
                        }
                    } else {
                        1
                    }
                    val rotation = when (rotationOrientation) {
                        3, 4 -> 180
                        5, 8 -> 270
                        6, 7 -> 90
                        else -> 0
                    }
                    ExifInfo(rotation, flipped)
                } else {
                    ExifInfo.NONE
                }
                val exifError = capturingSource.exception
                if (exifError != null) {
                    throw exifError
                }

                options.inMutable = false
                val decodeOptions = receiver.options
                val colorSpaceKey = ImageOptionKeys.colorSpace
                if (ValueResolver.resolve(decodeOptions, colorSpaceKey) != null) {
                    options.inPreferredColorSpace = ValueResolver.resolve(decodeOptions, colorSpaceKey)
                }
                options.inPremultiplied = ValueResolver.resolve(decodeOptions, ImageOptionKeys.premultipliedAlpha)
                var config = ValueResolver.resolve(decodeOptions, ImageOptionKeys.bitmapConfig)
                val rotationDegrees = exifInfo.rotationDegrees
                val isFlipped = exifInfo.isFlipped
                // Hardware bitmaps can't be transformed, so fall back to ARGB_8888.
                if ((isFlipped || rotationDegrees > 0) && (config == null || config == Bitmap.Config.HARDWARE)) {
                    config = Bitmap.Config.ARGB_8888
                }
                // RGB_565 is chosen only for JPEG, which carries no alpha, and only when the
                // options allow it and the config is ARGB_8888 at this point.
                if (ValueResolver.resolve(decodeOptions, ImageOptionKeys.allowRgb565) && config == Bitmap.Config.ARGB_8888
                    && options.outMimeType == "image/jpeg"
                ) {
                    config = Bitmap.Config.RGB_565
                }
                val outConfig = options.outConfig
                // If the bounds pass reported RGBA_F16, that half-float config is kept unless
                // hardware bitmaps were requested.
                options.inPreferredConfig =
                    if (outConfig == Bitmap.Config.RGBA_F16 && config != Bitmap.Config.HARDWARE) Bitmap.Config.RGBA_F16 else config

                val outWidth = options.outWidth
                val outHeight = options.outHeight
                // Unknown bounds, zero or negative, skip sizing, and the else branch decodes at
                // full size with no sampling or scaling.
                if (outWidth > 0 && outHeight > 0) {
                    // At 90 or 270 degrees width and height swap, because the target size applies
                    // to the image as it is shown after rotation.
                    val isRotated = rotationDegrees == 90 || rotationDegrees == 270
                    val srcWidth = if (isRotated) outHeight else outWidth
                    val srcHeight = if (isRotated) outWidth else outHeight
                    val maxSize = ValueResolver.resolve(decodeOptions, SizeOptionKeys.maxSize)
                    val targetSize = decodeOptions.size
                    val scale = decodeOptions.scale
                    // Width and height are packed into the high and low 32 bits.
                    val dstSize = DimensionUtils.computeTargetSize(srcWidth, srcHeight, targetSize, scale, maxSize)
                    // For example, a packed value of (400 shl 32) or 300 gives dstWidth 400 and
                    // dstHeight 300.
                    val dstWidth = (dstSize shr 32).toInt()
                    val dstHeight = (dstSize and 0xffffffffL).toInt()
                    // Integer division followed by highestOneBit rounds the ratio down to a power
                    // of two: 4000 / 300 is 13, which gives 8. A destination larger than the
                    // source gives 0, and that is raised to 1 below.
                    val widthSample = Integer.highestOneBit(srcWidth / dstWidth)
                    val heightSample = Integer.highestOneBit(srcHeight / dstHeight)
                    // Ordinal 0 keeps the smaller sample and ordinal 1 the larger; with samples 8
                    // and 4, ordinal 0 samples by 4 and ordinal 1 by 8.
                    var sampleSize = when (scale.ordinal) {
                        0 -> min(widthSample, heightSample)
                        1 -> max(widthSample, heightSample)
                        else -> throw NoWhenBranchMatchedException()
                    }
                    if (sampleSize < 1) {
                        sampleSize = 1
                    }
                    options.inSampleSize = sampleSize
                    // These scales are what remains after sampling: a 4000 px side sampled by 8 is
                    // 500 px, so a 300 px target gives 0.6.
                    val widthScale = dstWidth / (srcWidth / sampleSize.toDouble())
                    val heightScale = dstHeight / (srcHeight / sampleSize.toDouble())
                    var scaleFactor = when (scale.ordinal) {
                        0 -> max(widthScale, heightScale)
                        1 -> min(widthScale, heightScale)
                        else -> throw NoWhenBranchMatchedException()
                    }
                    if (decodeOptions.precision == SizePrecision.INEXACT && scaleFactor > 1.0) {
                        scaleFactor = 1.0
                    }
                    val isUnscaled = scaleFactor == 1.0
                    // BitmapFactory scales by inTargetDensity divided by inDensity, so scaling is
                    // switched on only when a factor other than 1.0 remains.
                    options.inScaled = !isUnscaled
                    if (!isUnscaled) {
                        // One density is pinned to Int.MAX_VALUE to keep the ratio fine-grained. A
                        // factor of 0.6 sets inDensity to Int.MAX_VALUE and inTargetDensity to
                        // about 0.6 times that.
                        if (scaleFactor > 1.0) {
                            options.inDensity = (Int.MAX_VALUE / scaleFactor).roundToInt()
                            options.inTargetDensity = Int.MAX_VALUE
                        } else {
                            options.inDensity = Int.MAX_VALUE
                            options.inTargetDensity = (Int.MAX_VALUE * scaleFactor).roundToInt()
                        }
                    }
                } else {
                    options.inSampleSize = 1
                    options.inScaled = false
                }

                val decodedBitmap = try {
                    BitmapFactory.decodeStream(SourceStream(bufferedSource), null, options)
                } catch (e: Throwable) {
                    O2_2.f(bufferedSource, e)
                    throw e
                }
                // The final decode consumes the buffer, so it is closed here. An error recorded
                // during the decode is rethrown even when a bitmap came back.
                bufferedSource.close()
                val decodeError = capturingSource.exception
                if (decodeError != null) {
                    throw decodeError
                }
                var bitmap: Bitmap = decodedBitmap
                    ?: throw IllegalStateException("BitmapFactory returned a null bitmap. Often this means BitmapFactory could not decode the image data read from the image source (e.g. network, disk, or memory) as it's not encoded as a valid image format.")
                val context = decodeOptions.context
                // Matching the display density lets the BitmapDrawable built from the same
                // resources draw the bitmap at its pixel size.
                bitmap.density = context.resources.displayMetrics.densityDpi

                // Apply the EXIF flip and rotation to the decoded pixels.
                if (isFlipped || rotationDegrees > 0) {
                    val matrix = Matrix()
                    val centerX = bitmap.width / 2.0f
                    val centerY = bitmap.height / 2.0f
                    // The flip is added before the rotation, so mirroring happens in the unrotated
                    // frame, and both transforms pivot on the centre.
                    if (isFlipped) {
                        matrix.postScale(-1.0f, 1.0f, centerX, centerY)
                    }
                    if (rotationDegrees > 0) {
                        matrix.postRotate(rotationDegrees.toFloat(), centerX, centerY)
                    }
                    // Mapping the full rectangle through the matrix shows where the pixels land; a
                    // negative left or top is shifted back so the output starts at 0,0.
                    val bounds = RectF(0.0f, 0.0f, bitmap.width.toFloat(), bitmap.height.toFloat())
                    matrix.mapRect(bounds)
                    if (bounds.left != 0.0f || bounds.top != 0.0f) {
                        matrix.postTranslate(-bounds.left, -bounds.top)
                    }
                    // Quarter turns swap the output size, so a 400 by 300 bitmap rotated 90
                    // degrees needs a 300 by 400 target. A null config falls back to ARGB_8888.
                    val transformed = if (rotationDegrees != 90 && rotationDegrees != 270) {
                        Bitmap.createBitmap(bitmap.width, bitmap.height, bitmap.config ?: Bitmap.Config.ARGB_8888)
                    } else {
                        Bitmap.createBitmap(bitmap.height, bitmap.width, bitmap.config ?: Bitmap.Config.ARGB_8888)
                    }
                    Canvas(transformed).drawBitmap(bitmap, matrix, DrawingDefaults.paint)
                    bitmap.recycle()
                    bitmap = transformed
                }
                val resources = context.resources
                val image = DrawableFactory.create(BitmapDrawable(resources, bitmap))
                val isSampled = options.inSampleSize > 1 || options.inScaled
                DecodeResult(image, isSampled)
            }

            4 -> BrazePushReceiver.Companion.d(argument as NotificationManagerCompat)
            else -> com.braze.triggers.managers.f_2.b(argument as List<*>)
        }
    }
}
