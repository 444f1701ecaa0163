package app.models.interfaces

/**
 * The source of the live market counts, registered in Koin by its type. Nothing reads counts
 * through it: the hub's updateMarketCount calls are only logged.
 */
interface MarketCountSource
