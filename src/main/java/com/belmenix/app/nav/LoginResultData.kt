/*
 * Passes a login outcome between screens as a Parcelable, serialized by hand: a flag, then an
 * optional result parameter. The nested creator must read fields in exactly the order
 * writeToParcel writes them.
 */
package com.belmenix.app.nav

import android.os.Parcel
import android.os.Parcelable

import com.belmenix.app.nav.params.concrete.LoginScreenResultParam
import kotlinx.parcelize.parcelableCreator

data class LoginResultData(
    val isLoggedIn: Boolean,
    val loginResultParam: LoginScreenResultParam?
) : Parcelable {
    class LoginResultDataCreator : Parcelable.Creator<LoginResultData?> {
        override fun createFromParcel(`in`: Parcel): LoginResultData {
            // Any nonzero flag int reads as logged in; a zero marker gives a null parameter,
            // otherwise the generated creator reads it.
            return LoginResultData(
                isLoggedIn = `in`.readInt() != 0,
                loginResultParam = if (`in`.readInt() == 0) null else parcelableCreator<LoginScreenResultParam>().createFromParcel(
                    `in`
                ),
            )
        }

        override fun newArray(size: Int): Array<LoginResultData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LoginResultData?> = LoginResultDataCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (isLoggedIn) 1 else 0)
        // The 0 or 1 marker tells the reader whether a parameter follows.
        if (loginResultParam == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            loginResultParam.writeToParcel(dest, flags)
        }
    }
}
