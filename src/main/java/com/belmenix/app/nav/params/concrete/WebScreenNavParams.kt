/*
 * Wraps a single non-null URL string as a parcelable route parameter. The parcel holds only that
 * string, written and read back in one step.
 */
package com.belmenix.app.nav.params.concrete

import android.os.Parcel
import android.os.Parcelable

import com.belmenix.app.nav.params.RouteParam

data class WebScreenNavParams(
        val secondUrl: String,
) : RouteParam {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WebScreenNavParams> =
                object : Parcelable.Creator<WebScreenNavParams> {
                    override fun createFromParcel(parcel: Parcel): WebScreenNavParams {
                        // The !! throws if the parcel carried a null string, since secondUrl
                        // cannot be null.
                        return WebScreenNavParams(parcel.readString()!!)
                    }

                    override fun newArray(size: Int): Array<WebScreenNavParams?> {
                        return arrayOfNulls(size)
                    }
                }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, i: Int) {
        parcel.writeString(this.secondUrl)
    }

}
