/*
 * Shows study cards for words in a RecyclerView, with the meaning and sample panels hidden until
 * the card is tapped. injectData replaces the list and sets whether romaji is shown beside
 * hiragana. Each bind passes text through replaceValid, underlines the word inside its sample and
 * translation, and wires a card tap that reveals the panels and notifies a listener, plus a sound
 * button that hands the word to it.
 */
package co.au.LearnJapanese.feature.listword.adapter

import android.content.Context
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import co.au.LearnJapanese.R
import co.au.LearnJapanese.extention.helper.replaceValid
import co.au.LearnJapanese.extention.helper.kotlinextension.viewextension.safeClick
import co.au.LearnJapanese.model.WordStudy
import kotlinx.android.synthetic.main.item_word.view.*

class WordAdapter(private val context: Context) : RecyclerView.Adapter<ViewHolder>() {
    private var listener: ListWordAdapterListener? = null
    private var data = arrayListOf<WordStudy>()
    // Read during every bind and set only by injectData, which also redraws all rows.
    private var isShowRomaji = false

    fun injectData(data: List<WordStudy>, showRomaji: Boolean) {
        this.data.clear()
        this.data.addAll(data)
        this.isShowRomaji = showRomaji
        notifyDataSetChanged()
    }

    fun setListener(listener: ListWordAdapterListener) {
        this.listener = listener
    }

    inner class BodyViewHolder(itemView: View) : ViewHolder(itemView) {
        private var data: WordStudy? = null

        fun bindView(wordStudy: WordStudy) {
            data = wordStudy
            val word = wordStudy.word?.let { replaceValid(it) } ?: ""
            itemView.tvWord.text = word
            val romaji = wordStudy.romaji?.let { replaceValid(it) }
                .let { if (it.isNullOrEmpty()) "" else context.getString(R.string.hiragana, it) }
            val hiragana = wordStudy.hiragana?.let { replaceValid(it) } ?: ""
            if (isShowRomaji) itemView.tvRomaji.text = "$hiragana $romaji"
            else itemView.tvRomaji.text = hiragana
            itemView.tvMeaning.text = wordStudy.meaning?.let { replaceValid(it) }

            val sample1 = wordStudy.sample1?.let { replaceValid(it) } ?: ""
            // Only the first match is underlined; for a sample of 私は猫が好き and the word 猫, indexOf
            // gives 2 and the span covers 2 to 3. An empty word is contained in any text and gives
            // a zero-length span at 0.
            if (sample1.isNotBlank() && sample1.contains(word)) {
                val string = SpannableString(sample1)
                string.setSpan(
                    UnderlineSpan(),
                    sample1.indexOf(word),
                    sample1.indexOf(word) + word.length,
                    0
                )
                itemView.tvSample.text = string
            }
            else itemView.tvSample.text = wordStudy.sample1?.let { replaceValid(it) }

            val trans1 = wordStudy.trans1?.let { replaceValid(it) } ?: ""
            // Same underline rule as the sample, applied to the translation.
            if (trans1.isNotBlank()) {
                if (trans1.contains(word)) {
                    val string = SpannableString(trans1)
                    string.setSpan(
                        UnderlineSpan(),
                        trans1.indexOf(word),
                        trans1.indexOf(word) + word.length,
                        0
                    )
                    itemView.tvTrans.text = string
                }
                else itemView.tvTrans.text = wordStudy.trans1?.let { replaceValid(it) }
            } else {
                itemView.tvTrans.text = wordStudy.trans1?.let { replaceValid(it) }
            }
            itemView.tvExplain.text = wordStudy.explain1?.let { replaceValid(it) }

            // Both panels are hidden on each bind so a recycled card does not keep another word's
            // revealed state.
            itemView.layoutMean.visibility = View.INVISIBLE
            itemView.layoutExtend.visibility = View.INVISIBLE
            // Set on each bind, replacing the listener from the previous bind; the tap reports the
            // card's position at tap time as studied.
            itemView.safeClick {
                itemView.layoutMean.visibility = View.VISIBLE
                if (itemView.tvSample.text != "") itemView.layoutExtend.visibility = View.VISIBLE
                else itemView.layoutExtend.visibility = View.INVISIBLE
                listener?.onStudiedWordCallback(adapterPosition)
            }

            // Captures the bound word, so the listener receives this row's WordStudy.
            itemView.imgSound.safeClick {
                listener?.onItemClick(wordStudy)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_word, parent, false)
        return BodyViewHolder(view)
    }

    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        when (holder) {
            is BodyViewHolder -> holder.bindView(data[position])
        }
    }

    interface ListWordAdapterListener {
        fun onItemClick(wordStudy: WordStudy)

        fun onStudiedWordCallback(pos: Int)
    }
}
