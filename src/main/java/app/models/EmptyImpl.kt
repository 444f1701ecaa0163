/*
 * Declares a MarketCountSource with no body, so it relies entirely on the interface's defaults.
 */
package app.models

import app.models.interfaces.MarketCountSource

internal class EmptyImpl: MarketCountSource
