/*
 * A Closeable whose close does nothing, so closing it any number of times has no effect.
 */
package app.liveupdates.signalr;

import java.io.Closeable;

public final class NoOpCloseable implements Closeable {
    @Override // java.io.Closeable
    public final void close() {
    }
}
