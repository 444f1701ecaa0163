/*
 * Holds a web screen's URL, title, display flags, InquiryOrigin and optional second URL as a
 * parcelable route parameter. createFromParcel must read fields in the order writeToParcel writes
 * them, so any added or reordered field needs the same change in both.
 */
package com.belmenix.app.nav.params.concrete

import android.os.Parcel
import android.os.Parcelable

import com.belmenix.app.nav.params.RouteParam

import androidx.compose.runtime.Stable
import app.nav.InquiryOrigin

data class WebScreenParam(
    val url: String,
    val bottomButtonBarVisible: Boolean,
    val reloadOnResume: Boolean,
    @property:Stable val isRootNavigation: Boolean,
    val title: String,
    val screenNameSuffix: InquiryOrigin,
    val secondUrl: String?,
) : RouteParam {

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<WebScreenParam> = object : Parcelable.Creator<WebScreenParam> {
            override fun createFromParcel(source: Parcel): WebScreenParam = WebScreenParam(
                url = source.readString()!!,
                bottomButtonBarVisible = source.readInt() != 0,
                reloadOnResume = source.readInt() != 0,
                isRootNavigation = source.readInt() != 0,
                title = source.readString()!!,
                screenNameSuffix = InquiryOrigin.valueOf(source.readString()!!),
                secondUrl = source.readString(),
            )

            override fun newArray(size: Int): Array<WebScreenParam?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(url)
        dest.writeInt(if (bottomButtonBarVisible) 1 else 0)
        dest.writeInt(if (reloadOnResume) 1 else 0)
        dest.writeInt(if (isRootNavigation) 1 else 0)
        dest.writeString(title)
        dest.writeString(screenNameSuffix.name)
        dest.writeString(secondUrl)
    }
}
