/*
 * Shows a list of studied words in a RecyclerView, one row per WordStudy, and reports taps on a
 * row to a listener. Callers replace the whole list with injectData. Each holder remembers the
 * item it last bound, so a tap can pass that item and its current position back.
 */
package co.au.LearnJapanese.feature.listword.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import co.au.LearnJapanese.R
import co.au.LearnJapanese.extention.helper.kotlinextension.viewextension.safeClick
import co.au.LearnJapanese.model.WordStudy
import kotlinx.android.synthetic.main.item_listword.view.*

class ListWordAdapter(private val context: Context) : RecyclerView.Adapter<ViewHolder>() {
    private var listener: ListWordAdapterListener? = null
    private var data = arrayListOf<WordStudy>()

    // Clears and refills the list, then redraws every row, since no change detail is computed.
    fun injectData(data: List<WordStudy>) {
        this.data.clear()
        this.data.addAll(data)
        notifyDataSetChanged()
    }

    fun setListener(listener: ListWordAdapterListener) {
        this.listener = listener
    }

    inner class BodyViewHolder(itemView: View) : ViewHolder(itemView) {
        /**
         * Stays null until the first bind, so a tap before binding does nothing.
         */
        private var data: WordStudy? = null

        init {
            itemView.safeClick {
                // adapterPosition is read at tap time, so it reflects the row's position then
                // rather than when it was bound.
                data?.let { listener?.onItemClick(it, adapterPosition) }
            }
        }

        fun bindView(wordStudy: WordStudy) {
            data = wordStudy
            // The check mark is shown only for words marked as got it.
            itemView.imgChecked.isVisible = wordStudy.isGotIt
            itemView.tvWord.text = wordStudy.word
            itemView.tvHiragana.text = context.getString(R.string.hiragana, wordStudy.hiragana)
            // A hiragana of "*", empty or null hides the line, though its text is still set above.
            itemView.tvHiragana.isVisible = wordStudy.hiragana != "*" && !wordStudy.hiragana.isNullOrEmpty()
            itemView.tvTitleEN.text = wordStudy.meaning
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_listword, parent, false)
        return BodyViewHolder(view)
    }

    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        when (holder) {
            is BodyViewHolder -> holder.bindView(data[position])
        }
    }

    interface ListWordAdapterListener {
        fun onItemClick(wordStudy: WordStudy, pos: Int)
    }
}
