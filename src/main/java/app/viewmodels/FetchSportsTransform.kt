/*
 * Forwards the sport type to the API's getSports and returns its result untyped.
 */
package app.viewmodels

import app.api.BettingApi

class FetchSportsTransform {
    suspend operator fun invoke(api: BettingApi, sportType: String): Any? {
        return api.getSports(sportType)
    }
}
