/*
 * Shows a three-slide first-run intro in a ViewPager2 and then leaves for Home. Each slide is a
 * pair of string resources, heading then description, taken from slides. An anonymous RecyclerView
 * adapter inflates one ItemIntroBinding per page and binds the pair at that position. The next
 * button moves the pager forward one page at a time; on the last index it starts HomeActivity at
 * the root through navigator instead.
 */
package co.au.LearnJapanese.feature.intro

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import co.au.LearnJapanese.R
import co.au.LearnJapanese.base.BaseActivity
import co.au.LearnJapanese.databinding.ItemIntroBinding
import co.au.LearnJapanese.extention.annotation.LayoutId
import co.au.LearnJapanese.extention.helper.kotlinextension.viewextension.safeClick
import co.au.LearnJapanese.feature.home.HomeActivity

/**
 * First-run slides; the button moves to the next slide, and after the last one opens Home.
 */
@LayoutId(R.layout.activity_intro)
class IntroActivityStart : BaseActivity() {

    /**
     * The list order is the page order. getItemCount and the button's last-index check both follow
     * the list's size, so adding a pair adds a slide with no other change.
     */
    private val slides = listOf(
        R.string.intro_heading_topics to R.string.intro_desc_topics,
        R.string.intro_heading_study to R.string.intro_desc_study,
        R.string.intro_heading_widget to R.string.intro_desc_widget,
    )

    override fun initView() {
        val pager = findViewById<ViewPager2>(R.id.introViewPager)
        pager.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
                ItemIntroBinding.inflate(LayoutInflater.from(parent.context), parent, false).root
            ) {}

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                // The holder keeps no binding, so one is bound again from itemView on each bind.
                // Every slide shows the launcher icon.
                val binding = ItemIntroBinding.bind(holder.itemView)
                binding.slideImg.setImageResource(R.mipmap.ic_launcher)
                binding.slideHeading.setText(slides[position].first)
                binding.slideDescs.setText(slides[position].second)
            }

            override fun getItemCount() = slides.size
        }
        findViewById<Button>(R.id.btnIntroNext).safeClick({
            // With three pairs the last index is 2. Clicks on pages 0 and 1 advance the pager; the
            // click on page 2 opens Home.
            if (pager.currentItem < slides.size - 1) {
                pager.currentItem = pager.currentItem + 1
            } else {
                navigator.startActivityAtRoot(this, HomeActivity::class.java)
            }
        })
    }
}
