/*
 * A card view that inflates item_topic into itself and fills it from one TopicData, much like a
 * StudyAdapter row but without the lock icon. Clicks on the layoutContainer card report the last
 * TopicData passed to injectData, or null before the first call.
 */
package co.au.LearnJapanese.feature.home.learn.adapter

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView

import co.au.LearnJapanese.R
import co.au.LearnJapanese.extention.helper.kotlinextension.viewextension.safeClick
import co.au.LearnJapanese.feature.home.learn.topics.topicsResource
import co.au.LearnJapanese.model.Topic
import co.au.LearnJapanese.model.TopicData

class TopicView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    CardView(context, attrs, defStyleAttr) {
    var topic: Topic? = null
    var topicViewClickListener: TopicViewClickListener? = null
    var index: Int? = null
    var topicData: TopicData? = null

    init {
        init()
    }

    private fun init() {
        LayoutInflater.from(context).inflate(R.layout.item_topic, this, true)
        handleEvent()
    }

    fun injectData(topicData: TopicData) {
        // A null id counts as 0; ids below 53 use the jlpt image, and others use the
        // topicsResource entry, or 0 when there is none.
        if((topicData.topic.id ?: 0) < 53) {
            findViewById<ImageView>(R.id.imgTopic).setImageResource(R.drawable.jlpt)
        }else{
            findViewById<ImageView>(R.id.imgTopic).setImageResource(topicsResource[topicData.topic.id] ?: 0)
        }
        findViewById<TextView>(R.id.tvTopicTitle).text = topicData.topic.name ?: ""
        val totalWord = topicData.data.size
        val wordGotIt = topicData.data.filter { it.isGotIt }.size
        findViewById<TextView>(R.id.tvTopicCountWord).text = "$wordGotIt/$totalWord"
       // Stored after the views are filled; the click handler set up in handleEvent reads it when
       // tapped.
       this.topicData = topicData
    }

    private fun handleEvent() {
        findViewById<CardView>(R.id.layoutContainer).safeClick {
            topicViewClickListener?.onClick(topicData)
        }
    }

    interface TopicViewClickListener {
        fun onClick(topicData: TopicData?)
    }
}
