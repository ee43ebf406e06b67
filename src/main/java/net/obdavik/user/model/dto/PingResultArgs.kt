/*
 * Holds the three non-null strings of a ping request as a Parcelable, written and read in the
 * order ping, timeout, hostname.
 */
package net.obdavik.user.model.dto

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class PingResultArgs(
    val ping: String,
    val timeout: String,
    val hostname: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(ping)
        parcel.writeString(timeout)
        parcel.writeString(hostname)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PingResultArgs> {
        override fun createFromParcel(parcel: Parcel): PingResultArgs {
            // readString returns a nullable type, so each !! throws NullPointerException if the
            // parcel holds null at that position.
            return PingResultArgs(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<PingResultArgs?> {
            return arrayOfNulls(size)
        }
    }

    override fun toString(): String {
        return "PingResultArgs(ping=$ping, timeout=$timeout, hostname=$hostname)"
    }
}
