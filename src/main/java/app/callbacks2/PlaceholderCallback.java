/*
 * An empty class that implements CallbackMarker and holds no state.
 */
package app.callbacks2;

public final class PlaceholderCallback implements CallbackMarker {
}
