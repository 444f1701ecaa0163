package app.market

import app.util.isRestrictedMarket

/**
 * Whether the settings' account header shows the customer id (SettingsViewModel passes it only
 * then, otherwise null). It follows the market gate of app.util.MarketKt: the restricted markets
 * (Greece, Sweden, Spain, and .com outside the Play Store) show it.
 */
fun isCustomerIdVisible(): Boolean = isRestrictedMarket()
