/*
 * Maps an int selector to one of eleven fixed calls. Most branches make a single no-argument
 * library call and return its result. Selector 3 builds an image DiskCache from a new builder's
 * file system, dispatcher and size bounds, in a directory named "coil3_disk_cache". The cache size
 * is a fraction of the volume holding that directory, read through StatFs and clamped to the
 * builder's minimum and maximum. A non-positive fraction gives size 0, and any exception while
 * measuring falls back to the minimum. Any selector above 9, or below 0, reaches the last branch.
 */
package bridge;

import android.os.StatFs;

import app.base.NullaryFunction;
import app.cache.DiskCache;
import cache.DiskCacheProvider;
import files.FileSystem;
import files.FileSystemRef;
import files.Path;
import ranges.RangeCoercion;
import tasks.TaskDispatcher;

import com.braze.Braze;
import com.braze.images.DefaultBrazeImageLoader;
import com.braze.managers.BrazeGeofenceManager;
import com.braze.push.BrazeNotificationUtils;

import java.io.File;

/** Runs one of several fixed calls, chosen by {@code kind}; one of them builds the image disk cache. */
public final class DiskCacheFactory implements NullaryFunction {
    /**
     * The selector is read only by invoke.
     */
    public final int kind;

    public DiskCacheFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: return BrazeGeofenceManager.g();
            case 1: return com.braze.managers.h_2.c();
            case 2: return com.braze.models.response.m_2.f();
            case 3: {
                DiskCacheProvider.DiskCacheBuilder builder = new DiskCacheProvider.DiskCacheBuilder();
                // The directory path is resolved under the fixed name "coil3_disk_cache" through
                // FileSystemRef.Companion.
                Path directory = FileSystemRef.Companion.resolve("coil3_disk_cache");
                FileSystem fileSystem = builder.fileSystem;
                TaskDispatcher dispatcher = builder.dispatcher;

                // Size is a share of the volume, kept within the builder's bounds; on failure the minimum is used.
                long size;
                // A fraction of 0.0 or less skips measuring entirely, and the cache gets size 0.
                double percent = builder.maxSizePercent;
                if (percent > 0.0) {
                    try {
                        File dir = directory.toFile();
                        // The directory is created first so that StatFs is given a path that
                        // exists. mkdir's boolean result is ignored, so an existing directory is
                        // not an error.
                        dir.mkdir();
                        String dirPath = dir.getAbsolutePath();
                        StatFs stats = new StatFs(dirPath);
                        long blockCount = stats.getBlockCountLong();
                        long blockSize = stats.getBlockSizeLong();
                        // Total volume bytes are block count times block size, scaled by the
                        // fraction. For example, 1,000,000 blocks of 4096 bytes is 4,096,000,000
                        // bytes, and a fraction of 0.02 gives 81,920,000.
                        double scaled = (double) (blockCount * blockSize) * percent;
                        // The cast to long drops any fractional byte.
                        long computed = (long) scaled;
                        long min = builder.minSize;
                        long max = builder.maxSize;
                        // The computed size is clamped to the builder's range: below min gives
                        // min, and above max gives max.
                        size = RangeCoercion.coerceIn(computed, min, max);
                    } catch (Exception ignored) {
                        // Any exception during creation or measurement, for example StatFs
                        // rejecting the path, falls back to the builder's minimum size.
                        size = builder.minSize;
                    }
                } else {
                    size = 0L;
                }

                // DiskCache takes its arguments in the order size, dispatcher, file system,
                // directory.
                return new DiskCache(size, dispatcher, fileSystem, directory);
            }
            case 4: return BrazeNotificationUtils.Y();
            case 5: return BrazeNotificationUtils.N();
            case 6: return com.braze.storage.h0_2.d();
            case 7: return com.braze.support.d_2.b();
            case 8: return Braze.C0();
            case 9: return Braze.y1();
            // Any selector outside 0 to 9 reaches this call.
            default: return DefaultBrazeImageLoader.o();
        }
    }
}
