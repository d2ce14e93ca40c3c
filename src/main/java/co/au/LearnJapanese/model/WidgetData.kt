/*
 * Holds one widget's display settings, made of a topic, its study words, text style, background,
 * photo bytes, name, theme, refresh setting, opacity, gravity, gradient and preview, and moves
 * them through an Android Parcel. writeToParcel and CREATOR.createFromParcel must handle the
 * fields in exactly the same order. Each nullable Int and each nested object is written behind a
 * 0/1 presence flag. Nullable strings and the byte array are written directly. equals and hashCode
 * are overridden so that photos is compared by content.
 */
package co.au.LearnJapanese.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Only keyId is immutable. widgetName, themeName and timeRefresh are the only fields that cannot
 * be null, and the reader depends on that.
 */
data class WidgetData(
    val keyId: Int? = null,
    var topic: Topic?,
    var listWord: List<WordStudy>?,
    var textSize: Int?,
    var textFont: String?,
    var textColor: String?,
    var background: Int?,
    var backgroundName: String?,
    var backgroundColor: Int?,
    var photos: ByteArray?,
    var widgetName: String,
    var themeName: String,
    var timeRefresh: String,
    var opacityColor: String?,
    var opacity: Int?,
    var gravity: String?,
    var gradient: String?,
    var preview: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Presence flag scheme: keyId = 5 writes 1 then 5, while null writes a single 0 and
        // nothing after it.
        if (keyId == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(keyId)
        }
        if (topic == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            // Topic writes its fields inline rather than as a tagged Parcelable, so the reader
            // must call Topic.CREATOR directly instead of readParcelable.
            topic?.writeToParcel(parcel, flags)
        }
        if (listWord == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            // Size followed by each word, without per-item markers
            parcel.writeInt(listWord!!.size)
            // For two words the parcel gets 1, 2, word0, word1. An empty list writes 1, 0, which
            // keeps it distinct from null (a single 0).
            for (study in listWord!!) {
                study.writeToParcel(parcel, flags)
            }
        }
        if (textSize == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(textSize!!)
        }
        parcel.writeString(textFont)
        parcel.writeString(textColor)
        if (background == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(background!!)
        }
        parcel.writeString(backgroundName)
        if (backgroundColor == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(backgroundColor!!)
        }
        // writeByteArray records null itself, and createByteArray on the reading side returns null
        // for it, so no flag is needed here.
        parcel.writeByteArray(photos)
        parcel.writeString(widgetName)
        parcel.writeString(themeName)
        parcel.writeString(timeRefresh)
        parcel.writeString(opacityColor)
        if (opacity == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(opacity!!)
        }
        parcel.writeString(gravity)
        parcel.writeString(gradient)
        parcel.writeString(preview)
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Overrides the data class default, which would compare photos by reference, so two copies
     * with equal bytes are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as WidgetData

        if (keyId != other.keyId) return false
        if (topic != other.topic) return false
        if (listWord != other.listWord) return false
        if (textSize != other.textSize) return false
        if (textFont != other.textFont) return false
        if (textColor != other.textColor) return false
        if (background != other.background) return false
        if (backgroundName != other.backgroundName) return false
        if (backgroundColor != other.backgroundColor) return false
        // The nullable contentEquals treats two null arrays as equal.
        if (!photos.contentEquals(other.photos)) return false
        if (widgetName != other.widgetName) return false
        if (themeName != other.themeName) return false
        if (timeRefresh != other.timeRefresh) return false
        if (opacityColor != other.opacityColor) return false
        if (opacity != other.opacity) return false
        if (gravity != other.gravity) return false
        if (gradient != other.gradient) return false
        if (preview != other.preview) return false

        return true
    }

    /**
     * Must stay consistent with equals, which is why photos uses contentHashCode. Kotlin's
     * hashCode on a null receiver gives 0, so null fields add nothing beyond the multiply by 31.
     */
    override fun hashCode(): Int {
        var result = keyId.hashCode()
        result = 31 * result + topic.hashCode()
        result = 31 * result + listWord.hashCode()
        result = 31 * result + textSize.hashCode()
        result = 31 * result + textFont.hashCode()
        result = 31 * result + textColor.hashCode()
        result = 31 * result + background.hashCode()
        result = 31 * result + backgroundName.hashCode()
        result = 31 * result + backgroundColor.hashCode()
        result = 31 * result + (photos?.contentHashCode() ?: 0)
        result = 31 * result + widgetName.hashCode()
        result = 31 * result + themeName.hashCode()
        result = 31 * result + timeRefresh.hashCode()
        result = 31 * result + opacityColor.hashCode()
        result = 31 * result + opacity.hashCode()
        result = 31 * result + gravity.hashCode()
        result = 31 * result + gradient.hashCode()
        result = 31 * result + preview.hashCode()
        return result
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<WidgetData> {
            override fun createFromParcel(parcel: Parcel): WidgetData {
                // Kotlin evaluates arguments left to right, so each readInt flag is consumed
                // before its value. The order here must mirror writeToParcel field for field. The
                // readString()!! calls for widgetName, themeName and timeRefresh throw if the
                // parcel held null there.
                return WidgetData(
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else Topic.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null
                    else {
                        // The count written before the words tells the loop how many WordStudy
                        // objects to read, and it also presizes the list.
                        val size = parcel.readInt()
                        val list = ArrayList<WordStudy>(size)
                        for (i in 0 until size) {
                            list.add(WordStudy.CREATOR.createFromParcel(parcel))
                        }
                        list
                    },
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.createByteArray(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            // Used by the framework when unparceling arrays. The slots start as null.
            override fun newArray(size: Int): Array<WidgetData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
