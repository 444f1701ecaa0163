/*
 * Declares a final class with no fields, methods or explicit constructor.
 */
package app.braze.bridge;

public final class NoOpHelper {
}
