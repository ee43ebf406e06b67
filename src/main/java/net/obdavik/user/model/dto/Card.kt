/*
 * Holds the data for one card and lets Android pass it between components as a Parcelable.
 * writeToParcel writes the nine fields in constructor order, and CREATOR.createFromParcel reads
 * them back in that same order, so the two methods must be changed together.
 */
package net.obdavik.user.model.dto

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class Card(
    val id: Int?,
    val title: String?,
    val desc: String?,
    val image: String?,
    val NODevices: String?,
    val price: String?,
    val fontColor: String?,
    val primaryColor: String?,
    val secondaryColor: String?
) : Parcelable {
    /**
     * Built from id, so two cards with the same id, or both with a null id ("heronull"), share a
     * transition name.
     */
    val transitionName: String
        get() = "hero$id"

    /**
     * Writes id first, then the eight strings in declaration order; writeString also accepts null
     * values.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable id: presence flag followed by the value
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        parcel.writeString(title)
        parcel.writeString(desc)
        parcel.writeString(image)
        parcel.writeString(NODevices)
        parcel.writeString(price)
        parcel.writeString(fontColor)
        parcel.writeString(primaryColor)
        parcel.writeString(secondaryColor)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Card> {
        override fun createFromParcel(parcel: Parcel): Card {
            // The first readInt is the presence flag: 0 gives a null id with no int read after it,
            // and any other value means the next int is the id.
            return Card(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Card?> {
            return arrayOfNulls(size)
        }
    }

}
