/*
 * Carries the last logon instant and eight sums as preformatted strings: debit and credit for
 * sports, casino and live casino, plus overall totals. It is passed between Android components as
 * a Parcelable. writeToParcel flattens the fields in declaration order, and the nested Creator,
 * exposed through CREATOR, rebuilds them in that same order.
 */
package com.belmenix.app.entities.domain

import android.os.Parcel
import android.os.Parcelable
import java.time.Instant

data class LastTransactionsInfoSpain(
    val lastLogOnDateTime: Instant,
    val sumSportsDebit: String,
    val sumSportsCredit: String,
    val sumCasinoDebit: String,
    val sumCasinoCredit: String,
    val sumLiveCasinoDebit: String,
    val sumLiveCasinoCredit: String,
    val sumDebit: String,
    val sumCredit: String,
) : Parcelable {

    /**
     * The Instant goes through Serializable. Every write must stay in the exact order
     * createFromParcel reads, or later fields shift into the wrong properties.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(lastLogOnDateTime)
        dest.writeString(sumSportsDebit)
        dest.writeString(sumSportsCredit)
        dest.writeString(sumCasinoDebit)
        dest.writeString(sumCasinoCredit)
        dest.writeString(sumLiveCasinoDebit)
        dest.writeString(sumLiveCasinoCredit)
        dest.writeString(sumDebit)
        dest.writeString(sumCredit)
    }

    override fun describeContents() = 0

    class Creator : Parcelable.Creator<LastTransactionsInfoSpain> {
        override fun createFromParcel(parcel: Parcel) = LastTransactionsInfoSpain(
            parcel.readSerializable() as Instant,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
        )

        override fun newArray(size: Int) = arrayOfNulls<LastTransactionsInfoSpain>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LastTransactionsInfoSpain> = Creator()
    }
}
