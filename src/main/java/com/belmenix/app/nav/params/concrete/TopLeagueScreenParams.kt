/*
 * Holds a screen name and an integer league id as a parcelable route parameter. Jackson maps the
 * JSON key topLeaguesId onto the Int field, and the parcel holds the name then the id, the order
 * in which createFromParcel reads them back.
 */
package com.belmenix.app.nav.params.concrete

import android.os.Parcel
import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonProperty
import com.belmenix.app.entities.domain.LeagueId
import com.belmenix.app.nav.params.RouteParam

data class TopLeagueScreenParams(
    val name: String,
    @JsonProperty("topLeaguesId") val topLeaguesIdInt: Int
 ) : RouteParam {

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<TopLeagueScreenParams> = object : Parcelable.Creator<TopLeagueScreenParams> {
            // The !! throws if the parcel held a null name.
            override fun createFromParcel(parcel: Parcel): TopLeagueScreenParams = TopLeagueScreenParams(
                name = parcel.readString()!!,
                topLeaguesIdInt = parcel.readInt(),
            )

            override fun newArray(size: Int): Array<TopLeagueScreenParams?> = arrayOfNulls(size)
        }
    }

    /**
     * Wrapped as a LeagueId on every read rather than stored.
     */
    val topLeaguesId: LeagueId
        get() = LeagueId.ofInt(topLeaguesIdInt)

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeInt(topLeaguesIdInt)
    }
}
