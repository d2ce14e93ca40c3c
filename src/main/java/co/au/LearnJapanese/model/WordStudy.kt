/*
 * Holds one vocabulary entry (word, readings, meaning, a sample sentence with translation and
 * explanation) plus mutable study-progress flags, and makes it Parcelable by hand. writeToParcel
 * writes every field in a fixed order, and CREATOR.createFromParcel reads them back in exactly
 * that order. Adding, removing or reordering a field therefore has to change both sides together.
 */
package co.au.LearnJapanese.model

import android.os.Parcel
import android.os.Parcelable

data class WordStudy(
        val keyId: Int? = null,
        val topic_id: String?,
        val word: String?,
        val hiragana: String?,
        val romaji: String?,
        val meaning: String?,
        val sample1: String?,
        val trans1: String?,
        val explain1: String?,
        var isStudied: Boolean = false,
        var isGotIt: Boolean = false,
        var isForCheckTested: Boolean = false,
        var isMultipleChoice: Boolean = false
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel)
    {
        // A presence flag precedes the key id; a missing id is written as a single 0.
        if (keyId == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(keyId)
        }
        writeString(topic_id)
        writeString(word)
        writeString(hiragana)
        writeString(romaji)
        writeString(meaning)
        writeString(sample1)
        writeString(trans1)
        writeString(explain1)
        // Booleans are stored as 1 or 0, and the reader treats any nonzero int as true.
        writeInt(if (isStudied) 1 else 0)
        writeInt(if (isGotIt) 1 else 0)
        writeInt(if (isForCheckTested) 1 else 0)
        writeInt(if (isMultipleChoice) 1 else 0)
    }

    /**
     * Returning 0 declares that the parcel carries no file descriptors.
     */
    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<WordStudy> {
        override fun createFromParcel(parcel: Parcel): WordStudy {
            // Named arguments are evaluated in source order, which matches the write order. keyId
            // reads a second int only when the flag is nonzero: flag 1 then 42 gives 42, while
            // flag 0 gives null.
            return WordStudy(
                    keyId = if (parcel.readInt() == 0) null else parcel.readInt(),
                    topic_id = parcel.readString(),
                    word = parcel.readString(),
                    hiragana = parcel.readString(),
                    romaji = parcel.readString(),
                    meaning = parcel.readString(),
                    sample1 = parcel.readString(),
                    trans1 = parcel.readString(),
                    explain1 = parcel.readString(),
                    isStudied = parcel.readInt() != 0,
                    isGotIt = parcel.readInt() != 0,
                    isForCheckTested = parcel.readInt() != 0,
                    isMultipleChoice = parcel.readInt() != 0
            )
        }

        /**
         * Supplies an empty typed array of the requested size, as the Parcelable.Creator contract
         * requires.
         */
        override fun newArray(size: Int): Array<WordStudy?> {
            return arrayOfNulls(size)
        }
    }
}
