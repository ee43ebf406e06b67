/*
 * Holds an optional job record and makes it Parcelable field by field. Each nullable Long or Int
 * is written as an int flag, 0 for absent, followed by the value only when it is present. Strings
 * and the tag list are written directly. createFromParcel must read in exactly the order
 * writeToParcel wrote, or every later field shifts onto the wrong data.
 */
package net.obdavik.user.model.dto

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class JobModel(
    val created: Long? = null,
    val createdAt: String? = null,
    val disabled: Int? = null,
    val id: Int? = null,
    val location: String? = null,
    val note: String? = null,
    val title: String? = null,
    val updated: Long? = null,
    val updatedAt: String? = null,
    val years: String? = null,
    val tags: List<String>? = null
) : Parcelable {

    /**
     * Uses the same scheme as Card, so a null id gives "heronull", and a Card and a JobModel with
     * the same id produce equal names.
     */
    val transitionName: String
        get() = "hero$id"

    /**
     * The write order is created, createdAt, disabled, id, location, note, title, updated,
     * updatedAt, years, tags.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable numbers: presence flag followed by the value
        if (created == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(created)
        }
        parcel.writeString(createdAt)
        if (disabled == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(disabled)
        }
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        parcel.writeString(location)
        parcel.writeString(note)
        parcel.writeString(title)
        if (updated == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(updated)
        }
        parcel.writeString(updatedAt)
        parcel.writeString(years)
        // A null list is written so that createStringArrayList reads it back as null, while an
        // empty list comes back empty.
        parcel.writeStringList(tags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<JobModel> {
        override fun createFromParcel(parcel: Parcel): JobModel {
            // Arguments are evaluated left to right, and each flag test consumes its int before
            // the optional value. For example, if disabled is null, the reads are flag 0, then the
            // flag of id.
            return JobModel(
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                parcel.createStringArrayList()
            )
        }

        override fun newArray(size: Int): Array<JobModel?> {
            return arrayOfNulls(size)
        }
    }

}
