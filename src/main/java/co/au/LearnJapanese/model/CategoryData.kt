/*
 * Parcelable pairing a Category with a list of TopicData. It is written by calling each nested
 * writer in turn after writing a count, and read back in the same order.
 */
package co.au.LearnJapanese.model

import android.os.Parcel
import android.os.Parcelable

data class CategoryData(
    var category: Category,
    var listCategory: ArrayList<TopicData>
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The Category is written inline with no type marker, so the reader must call
        // Category.createFromParcel at this exact position.
        category.writeToParcel(parcel, flags)
        parcel.writeInt(listCategory.size)
        for (topic in listCategory) {
            topic.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CategoryData> {
        override fun createFromParcel(parcel: Parcel): CategoryData {
            val category = Category.createFromParcel(parcel)
            // The count comes before the items; an empty list writes 0 and reads back as an empty
            // list.
            val size = parcel.readInt()
            val listCategory = ArrayList<TopicData>(size)
            repeat(size) {
                listCategory.add(TopicData.createFromParcel(parcel))
            }
            return CategoryData(category, listCategory)
        }

        override fun newArray(size: Int): Array<CategoryData?> {
            return arrayOfNulls(size)
        }
    }
}
