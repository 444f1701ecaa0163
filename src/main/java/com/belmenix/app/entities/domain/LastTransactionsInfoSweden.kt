/*
 * Carries the last login instant, the twelve-month loss total and daily, weekly and monthly limits
 * as strings, plus self-exclusion state. writeToParcel and the nested Creator must agree on field
 * order, since Parcel data carries no names.
 */
package com.belmenix.app.entities.domain

import android.os.Parcel
import android.os.Parcelable
import java.time.Instant

data class LastTransactionsInfoSweden(
    val lastLoginDateTime: Instant,
    val accumulatedLosses12Months: String,
    val dailyLimit: String,
    val weeklyLimit: String,
    val monthlyLimit: String,
    val isExcluded: Boolean,
    val isPermanentExclusion: Boolean,
    val excludedUntil: Instant?,
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(lastLoginDateTime)
        dest.writeString(accumulatedLosses12Months)
        dest.writeString(dailyLimit)
        dest.writeString(weeklyLimit)
        dest.writeString(monthlyLimit)
        // Booleans travel as ints, and reading treats any nonzero value as true.
        dest.writeInt(if (isExcluded) 1 else 0)
        dest.writeInt(if (isPermanentExclusion) 1 else 0)
        // excludedUntil may be null. writeSerializable accepts null and readSerializable returns
        // it, hence the nullable cast on read.
        dest.writeSerializable(excludedUntil)
    }

    override fun describeContents() = 0

    class Creator : Parcelable.Creator<LastTransactionsInfoSweden> {
        override fun createFromParcel(parcel: Parcel) = LastTransactionsInfoSweden(
            parcel.readSerializable() as Instant,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readSerializable() as Instant?,
        )

        override fun newArray(size: Int) = arrayOfNulls<LastTransactionsInfoSweden>(size)
    }

    companion object {
        /**
         * CREATOR is exposed as a static field so Android can find the creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<LastTransactionsInfoSweden> = Creator()
    }
}
