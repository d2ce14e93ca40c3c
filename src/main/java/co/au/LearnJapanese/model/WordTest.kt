/*
 * Represents one test question: a target WordStudy, its candidate answers, the mode flags and a
 * language mode string, all parcelled by hand. The target and each answer are written inline with
 * WordStudy's own writer, with no separate length for each entry. createFromParcel must therefore
 * consume the same sequence, in the same order, using WordStudy.CREATOR.
 */
package co.au.LearnJapanese.model

import android.os.Parcel
import android.os.Parcelable

data class WordTest(
        var wordStudy: WordStudy,
        var listAnswer: MutableList<WordStudy>,
        var isMultipleChoice: Boolean,
        var isFeedback: Boolean,
        var isCorrect: Boolean = false,
        var isListening: Boolean = false,
        var isKanjiKana: Boolean = false,
        var isKanaKanji: Boolean = false,
        var languageMode: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        // The target word goes first, so the reader must also decode a WordStudy before the answer
        // count.
        wordStudy.writeToParcel(parcel, flags)
        // The answers are written as a count followed by each entry's own parcel data.
        writeInt(listAnswer.size)
        for (study in listAnswer) {
            study.writeToParcel(parcel, flags)
        }
        writeInt(if (isMultipleChoice) 1 else 0)
        writeInt(if (isFeedback) 1 else 0)
        writeInt(if (isCorrect) 1 else 0)
        writeInt(if (isListening) 1 else 0)
        writeInt(if (isKanjiKana) 1 else 0)
        writeInt(if (isKanaKanji) 1 else 0)
        writeString(languageMode)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<WordTest> {
        override fun createFromParcel(parcel: Parcel): WordTest {
            // Decoding the nested WordStudy moves the parcel position past all of its fields, so
            // the answer count is the next value read.
            val wordStudy = WordStudy.CREATOR.createFromParcel(parcel)
            val size = parcel.readInt()
            // The list is presized to the count; with a count of 0 the repeat body never runs and
            // the list stays empty.
            val listAnswer = ArrayList<WordStudy>(size)
            repeat(size) {
                listAnswer.add(WordStudy.CREATOR.createFromParcel(parcel))
            }
            // The flags come after the answers, so a misread answer would shift every later value.
            // languageMode is asserted non-null because it is written from a non-null String.
            return WordTest(
                    wordStudy = wordStudy,
                    listAnswer = listAnswer,
                    isMultipleChoice = parcel.readInt() != 0,
                    isFeedback = parcel.readInt() != 0,
                    isCorrect = parcel.readInt() != 0,
                    isListening = parcel.readInt() != 0,
                    isKanjiKana = parcel.readInt() != 0,
                    isKanaKanji = parcel.readInt() != 0,
                    languageMode = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<WordTest?> {
            return arrayOfNulls(size)
        }
    }
}
