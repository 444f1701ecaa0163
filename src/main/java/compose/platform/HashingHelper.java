/*
 * Groups small hashing and string helpers with a component factory. The factory hands component
 * creation to FirebaseSessionsRegistrar.a.
 */
package compose.platform;

import com.google.firebase.sessions.FirebaseSessionsRegistrar;

import components.ComponentContainer;
import components.ComponentFactory;

public final class HashingHelper implements ComponentFactory {
    public static int hashDouble(double value, int existingHash, int multiplier) {
        // The value's hash is added before multiplying, with int overflow wrapping. For example,
        // hashDouble(0.0, 2, 31) gives (0 + 2) * 31 = 62.
        return (Double.hashCode(value) + existingHash) * multiplier;
    }

    public static int hashFloat(int existingHash, float value, int multiplier) {
        return (Float.hashCode(value) + existingHash) * multiplier;
    }

    /**
     * Argument order is value then prefix, but the prefix comes first in the output: appendLong(5,
     * "id") returns "id5".
     */
    public static java.lang.String appendLong(long value, java.lang.String prefix) {
        return new java.lang.StringBuilder(prefix).append(value).toString();
    }

    public static java.lang.String joinChars(java.lang.String a, java.lang.String b, char sep) {
        // The separator goes after both strings: joinChars("x", "y", ',') returns "xy,".
        return new java.lang.StringBuilder(a).append(b).append(sep).toString();
    }

    @Override
    public java.lang.Object getSessionsComponent(ComponentContainer componentContainer) {
        return FirebaseSessionsRegistrar.a(componentContainer);
    }
}
