/*
 * A second empty implementation of f_2, declaring no fields or methods.
 */
package app.markers;

import Z5.f_2;

public final class NoOpMarkerB implements f_2 {
}
