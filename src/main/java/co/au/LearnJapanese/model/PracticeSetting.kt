/*
 * Parcelable holding a language string, a count that defaults to 10 and three flags. The defaults
 * apply only when the class is built in code, because createFromParcel passes every field read
 * from the Parcel.
 */
package co.au.LearnJapanese.model

import android.os.Parcel
import android.os.Parcelable

data class PracticeSetting(
    var language: String?,
    var questionCount: Int = 10,
    var isFeedback: Boolean = false,
    var isTrueFalse: Boolean = true,
    var isMultipleChoice: Boolean = true
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(language)
        parcel.writeInt(questionCount)
        // Each Boolean is stored as 1 or 0; on reading, any non-zero value becomes true.
        parcel.writeInt(if (isFeedback) 1 else 0)
        parcel.writeInt(if (isTrueFalse) 1 else 0)
        parcel.writeInt(if (isMultipleChoice) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PracticeSetting> {
        override fun createFromParcel(parcel: Parcel): PracticeSetting {
            // Values are read in the exact order writeToParcel wrote them: language,
            // questionCount, then the three flags.
            return PracticeSetting(
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<PracticeSetting?> {
            return arrayOfNulls(size)
        }
    }
}
