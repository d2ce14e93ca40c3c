/*
 * Lists grammar topics as item_grammar rows, each showing the topic name, a fixed jlpt image, the
 * meaning and word of the topic's last entry, a studied count and an optional lock. injectData
 * replaces the list and the lock flag together and redraws all rows. Each BodyViewHolder keeps its
 * bound TopicData, so a tap reports that item and the holder's position to GrammarAdapterListener.
 */
package co.au.LearnJapanese.feature.home.learn.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import co.au.LearnJapanese.R
import co.au.LearnJapanese.extention.helper.kotlinextension.viewextension.safeClick
import co.au.LearnJapanese.extention.helper.kotlinextension.viewextension.visible
import co.au.LearnJapanese.model.TopicData
import kotlinx.android.synthetic.main.item_grammar.view.*

class GrammarAdapter(private val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var data = arrayListOf<TopicData>()
    private var listener: GrammarAdapterListener? = null
    // Set only through injectData, which always passes a new value along with the list.
    private var isShowLock = false

    fun injectData(data: ArrayList<TopicData>, isShowLock: Boolean) {
        this.data.clear()
        this.data.addAll(data)
        this.isShowLock = isShowLock
        notifyDataSetChanged()
    }

    fun setListener(listener: GrammarAdapterListener) {
        this.listener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val v = LayoutInflater.from(context).inflate(R.layout.item_grammar, parent, false)
        return BodyViewHolder(v)
    }

    override fun getItemCount(): Int {
        return this.data.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is BodyViewHolder -> holder.bindView(data[position])
        }
    }

    inner class BodyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private var data: TopicData? = null

        init {
            itemView.safeClick {
                // Reads the holder's data at tap time, so the listener gets the most recently
                // bound item; nothing is sent if no item has been bound yet.
                this.data?.let { data ->
                    listener?.onItemClick(
                        data,
                        layoutPosition
                    )
                }
            }
        }

        fun bindView(topic: TopicData) {
            this.data = topic

            itemView.tvTitle.text = topic.topic.name ?: ""
            itemView.imgImage.setImageResource(R.drawable.jlpt)
            // When the topic has no entries these three texts are cleared, so a recycled view
            // shows nothing of its last topic.
            if (topic.data.isNotEmpty()) {
                // The topic's last entry stands for it in the row; with three entries, the third
                // one's meaning and word are shown, each empty when null.
                itemView.tvContentEN.text = topic.data.last().meaning ?: ""
                itemView.tvContentJP.text = topic.data.last().word ?: ""
                val totalWord = topic.data.size
                val wordGotIt = (topic.data.filter { it.isGotIt }).size
                // For 5 entries, of which 2 are isGotIt, this reads "Studied: 2/5".
                itemView.tvStudied.text = "Studied: $wordGotIt/$totalWord"
            } else {
                itemView.tvContentEN.text = ""
                itemView.tvContentJP.text = ""
                itemView.tvStudied.text = ""
            }
            // As in the topic list, only a pro topic shows the lock.
            itemView.imgLock.visibility = if(isShowLock && topic.topic.is_pro == 1) View.VISIBLE else View.GONE
            itemView.visible()
        }
    }

    interface GrammarAdapterListener {
        fun onItemClick(topicData: TopicData, position: Int)
    }
}
