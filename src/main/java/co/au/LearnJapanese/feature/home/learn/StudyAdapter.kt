/*
 * Shows a list of topics as item_topic cards, each with a word-progress count and an optional lock
 * icon, and reports taps through TopicAdapterListener. injectData replaces the whole list and
 * redraws every row. onBindViewHolder hands each TopicData to a BodyViewHolder, which keeps it so
 * its click handler can pass the bound item and its position to the listener.
 */
package co.au.LearnJapanese.feature.home.learn

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import co.au.LearnJapanese.R
import co.au.LearnJapanese.extention.helper.kotlinextension.viewextension.safeClick
import co.au.LearnJapanese.feature.home.learn.topics.topicsResource
import co.au.LearnJapanese.model.TopicData
import com.bumptech.glide.Glide
import kotlinx.android.synthetic.main.item_topic.view.*

class StudyAdapter(private val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var data = arrayListOf<TopicData>()
    private var listener: TopicAdapterListener? = null
    // Stays false until the two-argument injectData sets it; the one-argument form keeps whatever
    // value was set last.
    private var isShowLock = false

    fun injectData(data: ArrayList<TopicData>) {
        this.data.clear()
        this.data.addAll(data)
        notifyDataSetChanged()
    }

    fun injectData(data: ArrayList<TopicData>, isShowLock: Boolean) {
        this.data.clear()
        this.data.addAll(data)
        this.isShowLock = isShowLock
        notifyDataSetChanged()
    }

    fun setListener(listener: TopicAdapterListener) {
        this.listener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val v = LayoutInflater.from(context).inflate(R.layout.item_topic, parent, false)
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
            // The handler is registered once per holder, so it reads the holder's current data
            // field rather than a captured item; a tap before any bind sends nothing.
            itemView.safeClick {
                this.data?.let { data ->
                    listener?.onItemClick(
                        data,
                        layoutPosition
                    )
                }
            }
        }

        fun bindView(topicData: TopicData) {
            this.data = topicData
            // A null id counts as 0, so a topic with no id or an id below 53 gets the shared jlpt
            // image; others look up topicsResource, falling back to 0 when the id has no entry.
            if((topicData.topic.id ?: 0) < 53) {
                Glide.with(context).load(R.drawable.jlpt).into(itemView.imgTopic)
            }else{
                Glide.with(context).load(topicsResource[topicData.topic.id] ?: 0).into(itemView.imgTopic)
            }
            itemView.tvTopicTitle.text = topicData.topic.name ?: ""
            val totalWord = topicData.data.size
            // Progress is counted on each bind; for example, 10 entries with 4 marked isGotIt show
            // "4/10".
            val wordGotIt = topicData.data.filter { it.isGotIt }.size
            itemView.tvTopicCountWord.text = "$wordGotIt/$totalWord"
            // The lock shows only when the adapter's isShowLock is on and the topic's is_pro is 1;
            // otherwise it is hidden, so a recycled view does not keep an old lock.
            itemView.imgLock.visibility = if (this.data != null && this.data!!.topic != null && this.data!!.topic!!.is_pro == 1 && isShowLock) View.VISIBLE else View.GONE
        }
    }

    interface TopicAdapterListener {
        fun onItemClick(topicData: TopicData, index: Int)
    }
}
