/*
 * Parcelable record with a string and three nullable Ints. writeToParcel and createFromParcel must
 * handle the fields in the same order (keyId, en, id, type) because a Parcel is read by position.
 */
package co.au.LearnJapanese.model

import android.os.Parcel
import android.os.Parcelable

data class Category(
    val keyId: Int? = null,
    var en: String?,
    var id: Int?,
    var type: Int?,
) : Parcelable {

    // Each nullable Int is written as a presence flag (0/1) followed by its value.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (keyId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(keyId)
        }
        // writeString accepts null and readString returns it back as null, so en needs no presence
        // flag.
        parcel.writeString(en)
        when (val value = id) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                parcel.writeInt(value)
            }
        }
        when (val value = type) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                parcel.writeInt(value)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Category> {
        override fun createFromParcel(parcel: Parcel): Category {
            // Kotlin evaluates the arguments left to right, so each flag is read before its value;
            // a flag of 0 means no value follows.
            return Category(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<Category?> {
            return arrayOfNulls(size)
        }
    }


}
