/*
 * Renders each WidgetData as a list row showing its name and a preview image. The preview is built
 * by inflating a small widget layout that is never attached to the screen, styling it from the
 * data, drawing it to a bitmap and rounding its corners. injectData replaces the rows and rebinds
 * them all. Row taps and long presses go to the stored listener along with the row's current
 * position.
 */
package co.au.LearnJapanese.feature.widget.adapter

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView

import co.au.LearnJapanese.R
import co.au.LearnJapanese.extention.helper.color.parseSafeColor
import co.au.LearnJapanese.extention.helper.kotlinextension.viewextension.safeClick
import co.au.LearnJapanese.feature.editwidget.customize.opacityResource
import co.au.LearnJapanese.feature.editwidget.customize.staticGradientColor
import co.au.LearnJapanese.feature.editwidget.customize.widgetBackground
import co.au.LearnJapanese.feature.editwidget.customize.widgetThemesFont
import co.au.LearnJapanese.model.WidgetData
import co.au.LearnJapanese.provider.convertToBitmap
import co.au.LearnJapanese.provider.getRoundedCornerBitmap
import co.au.LearnJapanese.provider.updateText

class WidgetAdapter(private val context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Filled by copying the caller's elements, so later changes to the caller's list show up only
     * after another injectData call.
     */
    private var data: ArrayList<WidgetData> = arrayListOf()
    /**
     * Read when a click happens, not when a row is bound, so a listener set after binding still
     * gets events; while null, clicks do nothing.
     */
    private var listener: WidgetClickListener? = null

    fun injectData(data: ArrayList<WidgetData>) {
        this.data.clear()
        this.data.addAll(data)
        // Every visible row is rebound, which rebuilds every preview bitmap.
        notifyDataSetChanged()
    }

    fun setListener(listener: WidgetClickListener) {
        this.listener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return BodyViewHolder(
            LayoutInflater.from(context).inflate(R.layout.item_widget, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // BodyViewHolder is the only holder onCreateViewHolder creates, so this branch handles
        // every row.
        when (holder) {
            is BodyViewHolder -> {
                holder.bindView(data[position])
            }
        }
    }

    /**
     * Any exception, such as Base64 rejecting malformed input, gives null; BitmapFactory also
     * returns null for bytes it cannot decode.
     */
    fun convertBase64ToBitmap(base64: String): Bitmap? {
        return try {
            val bytes = Base64.decode(base64, Base64.DEFAULT)
            BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        } catch (e: Exception) {
            null
        }

    }

    inner class BodyViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {

        fun bindView(widgetData: WidgetData) {
            itemView.findViewById<TextView>(R.id.tvWidgetName).text = widgetData.widgetName
            // Created with no parent so it is only styled and then drawn into the preview below.
            val view = View.inflate(context, R.layout.layout_widget_small, null)
            // The image steps run in order and each overwrites the previous image: backgroundName,
            // then photos, then gradient. backgroundColor sets the view's background, not its
            // image. A name missing from widgetBackground passes resource 0.
            widgetData.backgroundName?.let {
                view.findViewById<ImageView>(R.id.layoutBackground)
                    .setImageResource(widgetBackground[it] ?: 0)
            }
            widgetData.backgroundColor?.let {
                view.findViewById<ImageView>(R.id.layoutBackground).setBackgroundColor(it)
            }
            widgetData.photos?.let {
                // Bytes that cannot be decoded give a null bitmap, which clears the image set
                // earlier.
                val bitmap = BitmapFactory.decodeByteArray(it, 0, it.size)
                view.findViewById<ImageView>(R.id.layoutBackground).setImageBitmap(bitmap)
            }

            widgetData.gradient?.let {
                view.findViewById<ImageView>(R.id.layoutBackground)
                    .setImageResource(staticGradientColor[it] ?: R.drawable.gradient1)
            }
            // The looked-up opacity prefix is joined in front of opacityColor before parsing; an
            // unknown opacity key adds nothing, so only opacityColor is parsed.
            val opacityHex = (opacityResource[widgetData.opacity] ?: "") + widgetData.opacityColor
            view.findViewById<FrameLayout>(R.id.layoutOpacity)
                .setBackgroundColor(opacityHex.parseSafeColor())
            // "TOP" hides viewTop and "BOTTOM" hides viewBot; any other value, including null,
            // leaves both visible.
            if (widgetData.gravity == "TOP") {
                view.findViewById<FrameLayout>(R.id.viewTop).visibility = View.GONE
            }
            if (widgetData.gravity == "BOTTOM") {
                view.findViewById<FrameLayout>(R.id.viewBot).visibility = View.GONE
            }

            // A textFont key missing from widgetThemesFont falls back to R.font.w3.
            val textFont =
                ResourcesCompat.getFont(context, widgetThemesFont[widgetData.textFont] ?: R.font.w3)
            // Only the first word is previewed. A null or empty list gives empty text.
            val word = widgetData.listWord?.firstOrNull()
            view.findViewById<TextView>(R.id.tvSmallWdWord).updateText(
                widgetData.textColor,
                word?.word.orEmpty(),
                textFont,
                widgetData.themeName
            )
            view.findViewById<TextView>(R.id.tvSmallWdMeaning).updateText(
                widgetData.textColor,
                word?.meaning.orEmpty(),
                textFont,
                widgetData.themeName
            )
            view.findViewById<TextView>(R.id.tvSmallWdHiragana).updateText(
                widgetData.textColor,
                word?.hiragana.orEmpty(),
                textFont,
                widgetData.themeName
            )
            // The inflated view is turned into a bitmap and its corners are rounded with radius
            // 50f before it is shown in the row.
            itemView.findViewById<ImageView>(R.id.layoutDemo).setImageBitmap(
                getRoundedCornerBitmap(view.convertToBitmap(), 50f)
            )
            itemView.safeClick {
                // layoutPosition is read at click time, so it reflects the latest layout even if
                // rows moved after this bind.
                listener?.onItemClick(widgetData, layoutPosition)
            }
            itemView.setOnLongClickListener {
                listener?.onLongClickItem(widgetData, layoutPosition)
                // Returning true consumes the long press, so the tap handler does not also run.
                true
            }
        }
    }

    interface WidgetClickListener {
        fun onItemClick(widgetData: WidgetData, position: Int)
        fun onLongClickItem(widgetData: WidgetData, position: Int)
    }
}
