/*
 * Shows categories as item_topics rows, each with a title and a horizontal nested list of its
 * topics drawn by a StudyAdapter. injectData replaces the categories and redraws all rows. Each
 * bind builds a fresh StudyAdapter for the row, gives it the category's topics and the lock flag,
 * and relays its taps to TopicAdapterListener with both the category position and the topic
 * position.
 */
package co.au.LearnJapanese.feature.home.learn.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import co.au.LearnJapanese.R
import co.au.LearnJapanese.feature.home.learn.StudyAdapter
import co.au.LearnJapanese.model.CategoryData
import co.au.LearnJapanese.model.TopicData
import kotlinx.android.synthetic.main.item_topics.view.*

class TopicsAdapter(private val context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var data = arrayListOf<CategoryData>()
    // Changed only by the two-argument injectData; the one-argument form keeps the last value,
    // which every nested StudyAdapter receives.
    private var showLockItem: Boolean = false
    internal var listener: TopicAdapterListener? = null
    fun injectData(data: ArrayList<CategoryData>) {
        this.data.clear()
        this.data.addAll(data)
        notifyDataSetChanged()
    }

    fun injectData(data: ArrayList<CategoryData>, isShowLockItem: Boolean) {
        this.data.clear()
        this.data.addAll(data)
        showLockItem = isShowLockItem
        notifyDataSetChanged()
    }

    fun setListener(listener: TopicAdapterListener) {
        this.listener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return BodyViewHolder(
            LayoutInflater.from(context).inflate(
                R.layout.item_topics,
                parent,
                false
            )
        )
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
        fun bindView(category: CategoryData) {
            // A new adapter and layout manager are made on every bind, so a recycled row never
            // keeps the topics of the category it showed before.
            val studyAdapter = StudyAdapter(context)
            itemView.rcvTopic.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            itemView.rcvTopic.adapter = studyAdapter
            studyAdapter.injectData(category.listCategory, showLockItem)
            studyAdapter.setListener(object : StudyAdapter.TopicAdapterListener {
                override fun onItemClick(topicData: TopicData, index: Int) {
                    // layoutPosition is this category row's position, read at tap time; index is
                    // the topic's position inside the nested list, so the third topic of the
                    // second category gives 1 and 2.
                    listener?.onItemClick(topicData, layoutPosition, index)
                }

            })
            itemView.tvTitle.text = category.category.en ?: ""
        }

    }

    interface TopicAdapterListener {
        fun onItemClick(topicData: TopicData, categoryIndex: Int, topicIndex: Int)
    }
}
