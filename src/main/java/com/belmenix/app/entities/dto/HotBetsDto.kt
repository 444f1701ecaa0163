/*
 * Groups several event-outcome offers with an amount, combined quote and possible win.
 */
package com.belmenix.app.entities.dto

data class HotBetsDto(val offers : List<HotBetOfferDto>,val amount : Double,val combiQuote : Double,val possibleWin : Double)
