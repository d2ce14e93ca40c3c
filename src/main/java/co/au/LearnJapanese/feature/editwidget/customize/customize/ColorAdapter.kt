/*
 * Shows a list of colour strings as tappable swatches and reports the tapped string to one
 * listener. The owner calls injectData to replace the whole list, which redraws every row, and
 * setListener to receive clicks. Each row binds the string at its position, tints a card with the
 * parsed colour and hands that same string back when tapped.
 */
package co.au.LearnJapanese.feature.editwidget.customize.customize

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import co.au.LearnJapanese.R
import co.au.LearnJapanese.extention.helper.color.parseSafeColor
import co.au.LearnJapanese.extention.helper.kotlinextension.viewextension.safeClick

class ColorAdapter(
    private val context: Context
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The adapter's own copy of the strings: injectData clears and refills it, so later changes to
     * the caller's list do not reach the rows until injectData is called again.
     */
    private var data = arrayListOf<String>()
    private var listener: ColorAdapterListener? = null

    @SuppressLint("NotifyDataSetChanged")
    fun injectData(data: ArrayList<String>) {
        this.data.clear()
        this.data.addAll(data)
        notifyDataSetChanged()
    }

    fun setListener(listener: ColorAdapterListener) {
        this.listener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(context).inflate(R.layout.item_color, parent, false)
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
        fun bindView(color: String) {
            itemView.findViewById<CardView>(R.id.imgColor).setCardBackgroundColor(
                parseSafeColor(color)
            )

            // The listener is read when the tap happens, so one set after binding still gets the
            // click; with none set the tap does nothing.
            itemView.safeClick({
                listener?.onItemClick(color)
            })
        }
    }

    interface ColorAdapterListener {
        fun onItemClick(colorName: String)
    }
}
