/*
 * Lazily builds one shared disk cache, capped at 20 MB, in a relative directory on the system file
 * system, running its work on a serial dispatcher.
 */
package app.cache

import okio.Path.Companion.toPath

internal object CacheSettings {
  val settings: DiskCache by lazy {
    val dir =
      "diskCacheImages"
        .toPath()

    DiskCache(
      maxSize =
        1024 * 1024 * 20, // 20 mb
      dispatcher =
        tasks
          .SerialTaskDispatcher(
            prefix = "diskCacheTaskDispatcher_",
          ),
      fileSystem = okio.FileSystem.SYSTEM,
      directory = dir,
    )
  }
}
