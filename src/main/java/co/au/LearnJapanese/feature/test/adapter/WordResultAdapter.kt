/*
 * Shows a list of test results, one row per word, each with the word, its hiragana reading, its
 * meaning and a correct or incorrect mark. injectData replaces the whole list and redraws it. Each
 * row's holder keeps the WordStudy it last bound, so a tap sends that word and the row's current
 * position to the listener given to setListener; taps before a listener is set do nothing.
 */
package co.au.LearnJapanese.feature.test.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import co.au.LearnJapanese.R
import co.au.LearnJapanese.extention.helper.kotlinextension.viewextension.safeClick
import co.au.LearnJapanese.model.WordStudy
import co.au.LearnJapanese.model.WordTest

class WordResultAdapter(private val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val data = ArrayList<WordTest>()

    private var listener: ListWordAdapterListener? = null

    /**
     * Entries are copied into the adapter's own list, and then every row is redrawn rather than
     * only the rows that changed.
     */
    fun injectData(data: List<WordTest>) {
        this.data.clear()
        this.data.addAll(data)
        notifyDataSetChanged()
    }

    fun setListener(listener: ListWordAdapterListener) {
        this.listener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_listword, parent, false)
        return BodyViewHolder(view)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder only ever returns BodyViewHolder, so this check always passes.
        if (holder is BodyViewHolder) {
            holder.bindView(data[position])
        }
    }

    interface ListWordAdapterListener {
        fun onItemClick(wordStudy: WordStudy, pos: Int)
    }

    inner class BodyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Stays null until the first bind, so a tap before then reports nothing.
         */
        private var data: WordStudy? = null

        init {
            // The click handler is set once per holder, but it reads data and adapterPosition at
            // tap time, so a recycled holder reports the row it now shows.
            itemView.safeClick({
                data?.let { wordStudy ->
                    listener?.onItemClick(wordStudy, adapterPosition)
                }
            })
        }

        fun bindView(wordTest: WordTest) {
            data = wordTest.wordStudy
            // Visibility is set again on every bind because holders are reused between rows.
            itemView.findViewById<ImageView>(R.id.imgChecked).visibility = View.VISIBLE
            itemView.findViewById<ImageView>(R.id.imgChecked).setBackgroundResource(if (wordTest.isCorrect) R.drawable.ic_correct else R.drawable.ic_incorrect)
            itemView.findViewById<TextView>(R.id.tvWord).text = wordTest.wordStudy.word
            itemView.findViewById<TextView>(R.id.tvHiragana).text = context.getString(R.string.hiragana, wordTest.wordStudy.hiragana)
            // A reading of "*" or an empty reading hides the line.
            itemView.findViewById<TextView>(R.id.tvHiragana).visibility = if (wordTest.wordStudy.hiragana == "*" || wordTest.wordStudy.hiragana == "") View.GONE else View.VISIBLE
            itemView.findViewById<TextView>(R.id.tvTitleEN).text = wordTest.wordStudy.meaning
        }
    }
}
