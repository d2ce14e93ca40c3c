/*
 * Parcels a topic together with its study words, writing the topic first, then a count, then each
 * word, and createFromParcel reads them back in exactly that order.
 */
package co.au.LearnJapanese.model

import android.os.Parcel
import android.os.Parcelable

data class TopicData(
    var topic: Topic,
    var data: MutableList<WordStudy>,
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<TopicData> {
        override fun createFromParcel(parcel: Parcel): TopicData {
            val topic = Topic.CREATOR.createFromParcel(parcel)
            // The count prefix bounds the repeat loop, so the reader stops after the last word and
            // leaves the parcel positioned just past this record.
            val size = parcel.readInt()
            val data = mutableListOf<WordStudy>()
            repeat(size) {
                data += WordStudy.CREATOR.createFromParcel(parcel)
            }

            return TopicData(
                topic,
                data,
            )
        }

        override fun newArray(size: Int): Array<TopicData?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        topic.writeToParcel(parcel, flags)
        parcel.writeInt(data.size)
        for (word in data) {
            word.writeToParcel(parcel, flags)
        }
    }
}
