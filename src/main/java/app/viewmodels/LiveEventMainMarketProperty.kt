/*
 * Keeps a property reference to LiveEvent's mainMarket, usable as a getter function.
 */
package app.viewmodels

import com.belmenix.app.entities.domain.LiveEvent

private val liveEventMainMarketProperty = LiveEvent::mainMarket
