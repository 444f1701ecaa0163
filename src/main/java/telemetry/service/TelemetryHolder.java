/*
 * A mutable carrier for the payload that ClientTelemetry attaches to a call.
 */
package telemetry.service;

public final class TelemetryHolder {

    public Object data;
}
