/*
 * Lists font names, each row showing the name drawn in its own typeface, and reports the tapped
 * name to a listener. injectData replaces the whole list and redraws all rows, and setListener
 * installs the single callback. While binding, the name is looked up in widgetThemesFont to find
 * the font resource.
 */
package co.au.LearnJapanese.feature.editwidget.customize.customize

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import co.au.LearnJapanese.R
import co.au.LearnJapanese.extention.helper.kotlinextension.viewextension.safeClick
import co.au.LearnJapanese.feature.editwidget.customize.widgetThemesFont

class FontAdapter(
    private val context: Context
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var data = arrayListOf<String>()
    private var listener: FontAdapterListener? = null

    @SuppressLint("NotifyDataSetChanged")
    fun injectData(data: List<String>) {
        // The incoming entries are copied into the adapter's own list, so the caller may keep
        // changing its list without affecting the rows.
        this.data.clear()
        this.data.addAll(data)
        notifyDataSetChanged()
    }

    fun setListener(listener: FontAdapterListener) {
        this.listener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(context).inflate(R.layout.item_text_font, parent, false)
        return BodyViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is BodyViewHolder) {
            holder.bindView(data[position])
        }
    }

    inner class BodyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bindView(font: String) {
            itemView.findViewById<TextView>(R.id.tvTextFont).text = font
            // A name missing from widgetThemesFont falls back to R.font.w3, so an unknown name
            // still shows its text, just in that typeface.
            itemView.findViewById<TextView>(R.id.tvTextFont).typeface =
                ResourcesCompat.getFont(context, widgetThemesFont[font] ?: R.font.w3)
            // The listener is read at tap time, so setting it after binding still works; with none
            // set the tap is ignored.
            itemView.safeClick({
                listener?.onItemClick(font)
            })
        }
    }

    interface FontAdapterListener {
        fun onItemClick(fontName: String)
    }
}
