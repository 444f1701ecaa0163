/*
 * Adapts an LruCache to the CacheStore interface. Each lookup or edit hashes the caller's key
 * first. Results are wrapped in snapshot or editor objects that refer back to the owning cache. A
 * snapshot's edit closes the snapshot and then opens an editor. An editor's commit completes the
 * write and reopens a fresh snapshot. Both steps run under the cache lock, so no other thread can
 * act between them.
 */
package app.cache

import okio.ByteString.Companion.encodeUtf8
import okio.FileSystem
import okio.Path
import tasks.TaskDispatcher

internal class DiskCache(
  maxSize: Long,
  dispatcher: TaskDispatcher? = null,
  override val fileSystem: FileSystem,
  directory: Path,
) : CacheStore {
  private val lruCache = LruCache(
    maxSize,
    dispatcher,
    fileSystem,
    directory,
  )

  /**
   * The key is stored as the hex SHA-256 of its UTF-8 bytes, which gives a fixed 64-character name
   * whatever the key contains. The call returns null when the LruCache has no readable entry.
   */
  override fun get(key: String): CacheStore.Snapshot? {
    return lruCache
      .openSnapshot(
        key.encodeUtf8().sha256().hex(),
      )
      ?.let { CacheSnapshot(it) }
  }

  override fun edit(key: String): CacheStore.Editor? {
    return lruCache
      .openEditor(
        key.encodeUtf8().sha256().hex(),
      )
      ?.let { CacheEditor(it) }
  }

  private class CacheEditor(
    private val snapshot: LruCache.Editor,
  ) : CacheStore.Editor {
    override fun commit(): CacheStore.Snapshot? {
      val snapshot =
        synchronized(snapshot.cache.lock) {
          snapshot
            .complete(true)
            .run {
              snapshot
                .cache
                .openSnapshot(snapshot.entry.key)
            }
        }
      return snapshot?.let { CacheSnapshot(it) }
    }

    override fun abort() {
      snapshot.complete(false)
    }
  }

  private class CacheSnapshot(
    private val snapshot: LruCache.Snapshot,
  ) : CacheStore.Snapshot {
    override val metadata: Path
      get() {
        check(!snapshot.closed) { "snapshot is closed" }
        // Clean file index 0 holds metadata and index 1 holds data. Reading either path after
        // close fails the check.
        return snapshot.entry.cleanFiles[0]
      }
    override val data: Path
      get() {
        check(!snapshot.closed) { "snapshot is closed" }
        return snapshot.entry.cleanFiles[1]
      }

    override fun edit(): CacheStore.Editor? {
      val editor =
        synchronized(snapshot.cache.lock) {
          // The snapshot is closed before an editor is requested, inside the same lock. It can no
          // longer be used, even when openEditor returns null.
          snapshot.close()
          snapshot.cache.openEditor(snapshot.entry.key)
        }

      return editor?.let { CacheEditor(it) }
    }

    override fun close() = snapshot.close()
  }
}
