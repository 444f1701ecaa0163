/*
 * Variant 0 returns a new EmptyImpl; any other variant logs an incoming updateMarketCount call
 * with its Int and MarketCountDto under the SignalR/Method/In tag and returns Unit.
 */
package app.di

import app.models.EmptyImpl
import com.belmenix.app.entities.dto.signalrR.MarketCountDto
import timber.log.Timber

class MarketCountModuleFactory(val variant: Int) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (variant) {
            0 -> EmptyImpl()
            else -> {
                val log = Timber
                log.tag("SignalR/Method/In")
                log.d("%s(%s, %s)", "updateMarketCount", p1 as Int, p2 as MarketCountDto)
                Unit
            }
        }
    }
}
