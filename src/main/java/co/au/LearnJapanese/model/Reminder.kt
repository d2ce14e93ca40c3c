/*
 * Lets a reminder's id, title, word list, time and two flags cross Android component boundaries by
 * flattening it into a Parcel. writeToParcel and CREATOR.createFromParcel must keep the same field
 * order, so a field added or moved has to change in both.
 */
package co.au.LearnJapanese.model

import android.os.Parcel
import android.os.Parcelable

data class Reminder(
    val id: Long,
    var topicTitle: String,
    var listWords: MutableList<WordStudy>,
    var hour: Int,
    var minutes: Int,
    var isActive: Boolean = true,
    var isShouldShowTimePicker: Boolean = false,
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<Reminder> {
        override fun createFromParcel(parcel: Parcel): Reminder {
            val id = parcel.readLong()
            val topicTitle = parcel.readString()!!
            // The count written ahead of the words tells how many WordStudy records follow; a
            // count of 0 gives an empty list.
            val size = parcel.readInt()
            val listWords = mutableListOf<WordStudy>()
            repeat(size) {
                listWords += WordStudy.CREATOR.createFromParcel(parcel)
            }
            val hour = parcel.readInt()
            val minutes = parcel.readInt()

            // The two trailing ints decode the flags, any non-zero value meaning true, read in the
            // order isActive then isShouldShowTimePicker.
            return Reminder(
                id,
                topicTitle,
                listWords,
                hour,
                minutes,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
            )
        }

        override fun newArray(size: Int): Array<Reminder?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(topicTitle)
        parcel.writeInt(listWords.size)
        for (word in listWords) {
            word.writeToParcel(parcel, flags)
        }
        parcel.writeInt(hour)
        parcel.writeInt(minutes)
        parcel.writeInt((if (isActive) 1 else 0))
        parcel.writeInt((if (isShouldShowTimePicker) 1 else 0))
    }
}
