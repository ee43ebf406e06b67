/*
 * Holds one public service entry and flattens it into an Android Parcel so it can pass between
 * components. writeToParcel and CREATOR.createFromParcel must handle the six fields in the same
 * order, because a Parcel carries no field names and reads back purely by position.
 * getTransitionName builds a per-entry name from the id.
 */
package net.obdavik.user.model.dto

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class PublicServiceModel(
    val id: Int? = null,
    val createdAt: String? = null,
    val description: String? = null,
    val image: String? = null,
    val title: String? = null,
    val updatedAt: Long? = null
) : Parcelable {

    // Nullable numbers are written as a presence flag followed by the value
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        parcel.writeString(createdAt)
        parcel.writeString(description)
        parcel.writeString(image)
        parcel.writeString(title)
        if (updatedAt == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(updatedAt)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /*
    * Transition name for hero
    * */
    fun getTransitionName(): String {
        // For id 7 this yields "hero7", and a null id yields "heronull".
        return "hero$id"
    }

    companion object CREATOR : Parcelable.Creator<PublicServiceModel> {
        override fun createFromParcel(parcel: Parcel): PublicServiceModel {
            // Arguments are read in write order: a flag, then the id only if that flag is not 0,
            // then four strings, then a second flag and the long.
            return PublicServiceModel(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readLong())
        }

        override fun newArray(size: Int): Array<PublicServiceModel?> {
            return arrayOfNulls(size)
        }
    }
}
