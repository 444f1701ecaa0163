/*
 * Extends Future with one deliver method that takes a transport call and a callback.
 */
package app.async2;

import app.measurement.Callback;

import java.util.concurrent.Future;

public interface CallbackFuture<T> extends Future<T> {
   void deliver(Transport.TransportCall call, Callback callback);
}
