/*
 * Builds one process-wide ImageLoader lazily without locks. The slot holds null, an
 * ImageLoaderFactory, or the finished ImageLoader. Callers loop, building a loader from a stored
 * factory, from the application context if it is a factory, or from ImageDefaults. They then try
 * to publish it with compareAndSet. Two threads can both build a loader; only the first to publish
 * wins, and the loser returns the winner's loader and drops its own.
 */
package app.image.loading

import android.content.Context
import coil3.ImageLoader
import coil3.RealImageLoader
import java.util.concurrent.atomic.AtomicReference

object ImageLoaderSingleton {
    interface ImageLoaderFactory {
        /**
         * Return an [ImageLoader] instance.
         */
        fun newImageLoader(context: Context): RealImageLoader
    }

    /**
     * Typed Any? because the same slot holds either a factory or the finished loader.
     */
    val instance = AtomicReference<Any?>(null)

    fun getImageLoader(context: Context): ImageLoader {
        // Return the existing value if it's already set.
        val oldValue = instance.get()
        if (oldValue is ImageLoader) return oldValue

        var imageLoader: ImageLoader? = null
        while (true) {
            // Try to set the image loader if it's not already set.
            val currentValue = instance.get()
            when {
                currentValue is ImageLoader -> return currentValue
                // If another thread changed the slot first, the swap fails and the next pass
                // returns that thread's loader.
                imageLoader != null -> if (instance.compareAndSet(currentValue, imageLoader)) return imageLoader
                currentValue is ImageLoaderFactory -> imageLoader = currentValue.newImageLoader(context)
                else -> {
                    val factory = context.applicationContext as? ImageLoaderFactory
                    // The application context is used as the factory when it implements
                    // ImageLoaderFactory; otherwise the default instance builds the loader.
                    imageLoader = factory?.newImageLoader(context) ?: ImageDefaults.defaultInstance.a(context)
                }
            }
        }
    }
}
