/*
 * A ClientBuilder subclass with no overrides; ClientTelemetry builds its static API with it.
 */
package telemetry.service;

import api.Api;

public final class ClientFactory extends Api.ClientBuilder {
}
