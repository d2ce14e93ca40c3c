/*
 * Hosts a test session: it reads the topic from the intent extras and shows TestSettingFragment in
 * the container. Its public fields are shared state that the fragments read; TestFragment reads
 * isListening and languageMode. Pressing back runs the finish transition before the default
 * handling.
 */
package co.au.LearnJapanese.feature.test

import android.os.Bundle
import co.au.LearnJapanese.R
import co.au.LearnJapanese.base.BaseAdsActivity
import co.au.LearnJapanese.model.TopicData
import co.au.LearnJapanese.model.WordStudy

class TestActivity : BaseAdsActivity() {
    /**
     * TestFragment compares this with the R.string.jp_en text to pick Japanese speech; any other
     * value gives English.
     */
    var languageMode = ""
    var isListening = false
    var topicData: TopicData? = null
    var listWordTest = ArrayList<WordStudy>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_test)

        val bundle = intent.extras
        // If the key is absent, no fragment is added and the container stays empty.
        if (bundle?.containsKey(BUNDLE_TOPIC_DATA_TEST) == true) {
            val tempTopicData = bundle.getParcelable<TopicData>(BUNDLE_TOPIC_DATA_TEST)
            if (tempTopicData != null) {
                this.topicData = tempTopicData
            }
            navigator.replaceFragment(
                this,
                R.id.layoutContainer,
                TestSettingFragment.newInstance(),
                addBackStack = false
            )
        }
    }


    companion object {
        const val BUNDLE_TOPIC_DATA_TEST = "BUNDLE_TOPIC_DATA_TEST"
    }

    override fun onBackPressed() {
        navigator.finishActivityWithUpDownTransition(this)
        super.onBackPressed()
    }
}
