/*
 * Carries one topic through a Parcel by hand. writeToParcel writes each nullable int as a flag
 * followed by its value, and CREATOR reads the fields back in the same order. The two must change
 * together, or every field after the first difference is read from the wrong place.
 */
package co.au.LearnJapanese.model

import android.os.Parcel
import android.os.Parcelable

data class Topic(
    val keyId: Int? = null,
    val name: String?,
    val id: Int?,
    val category_id: Int?,
    val is_pro: Int,
) : Parcelable {

    // Each nullable Int is written as a presence flag (0/1) followed by its value.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        writeNullableInt(parcel, keyId)
        parcel.writeString(name)
        writeNullableInt(parcel, id)
        writeNullableInt(parcel, category_id)
        parcel.writeInt(is_pro)
    }

    /**
     * A null writes one int (0). A value of 7 writes two ints, 1 and then 7. The reader checks the
     * flag to know whether a second int follows.
     */
    private fun writeNullableInt(parcel: Parcel, value: Int?) {
        if (value == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(value)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Topic> {
        override fun createFromParcel(parcel: Parcel): Topic {
            // Arguments are read in the write order: keyId, name, id, category_id, is_pro.
            return Topic(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<Topic?> = arrayOfNulls(size)
    }
}
