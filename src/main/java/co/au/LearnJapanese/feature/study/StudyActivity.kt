/*
 * Shows one study card for the WordStudy passed under BUNDLE_WORD_STUDY and lets the user toggle
 * its got-it mark, hear it spoken and reveal its meaning. Each onResume reads the word from the
 * intent, builds a new TextToSpeech engine, wires the click handlers and draws the card. onPause
 * finishes the activity and shuts the engine down. Got-it changes are written back through
 * WordRepository, and the subscription is kept in compositeDisposable.
 */
package co.au.LearnJapanese.feature.study

import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import co.au.LearnJapanese.R
import co.au.LearnJapanese.base.BaseActivity
import co.au.LearnJapanese.database.WordRepository
import co.au.LearnJapanese.extention.helper.replaceValid
import co.au.LearnJapanese.extention.helper.kotlinextension.viewextension.safeClick
import co.au.LearnJapanese.model.WordStudy

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

import java.util.Locale

class StudyActivity : BaseActivity() {

    /**
     * False until onResume loads the stored setting; when true, the romaji is appended after the
     * hiragana.
     */
    private var isShowRomaji: Boolean = false
    private lateinit var speak: TextToSpeech
    private lateinit var wordStudy: WordStudy
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_study)

    }

    override fun onResume() {
        super.onResume()
        // The extra must be present, since the double-bang throws otherwise, and wordStudy has to
        // be set before handleEvent and initData because both read it.
        wordStudy = intent.getParcelableExtra<WordStudy>("BUNDLE_WORD_STUDY")!!
        initSpeech()
        handleEvent()
        // The romaji setting is read before initData draws the card, which uses it.
        isShowRomaji = sharedPrefApi.getBoolean("PREF_SHOW_ROMAJI")
        initData()
    }

    private fun handleEvent() {
        findViewById<LinearLayout>(R.id.layoutGotIt).safeClick({
            // A tap first flips the icon and the in-memory flag, then saves the new flag value
            // under keyId, which must be non-null.
            if (wordStudy.isGotIt) {
                findViewById<ImageView>(R.id.imgGotIt).setImageResource(R.drawable.ic_remember_off)
                wordStudy.isGotIt = false }
            else { findViewById<ImageView>(R.id.imgGotIt).setImageResource(R.drawable.ic_remember_on)
                wordStudy.isGotIt = true
            }
            val disposable = WordRepository.updateWordGotIt(wordStudy.keyId!!, wordStudy.isGotIt)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe()
            compositeDisposable.add(disposable)
        })

        findViewById<LinearLayout>(R.id.layoutSound).safeClick({
            // Speaks the hiragana reading when it has text, otherwise the word itself, and a null
            // word speaks an empty string.
            if (wordStudy.hiragana != null && wordStudy.hiragana!!.isNotEmpty()) {
                speak(wordStudy.hiragana ?: "")
            } else speak(wordStudy.word ?: "")
        })

        findViewById<FrameLayout>(R.id.imgClose).safeClick({ onBackPressed() })
    }

    private fun initData() {
        findViewById<TextView>(R.id.tvWord).text = wordStudy.word?.replaceValid()
        findViewById<ImageView>(R.id.imgGotIt).setImageResource(
            if (wordStudy.isGotIt) R.drawable.ic_remember_on else R.drawable.ic_remember_off
        )
        var romaji = wordStudy.romaji?.replaceValid()
        // An empty or null romaji stays empty, not wrapped by the R.string.hiragana format.
        romaji = if (romaji.isNullOrEmpty()) "" else getString(R.string.hiragana, romaji)
        val hiragana = wordStudy.hiragana?.replaceValid() ?: ""
        // With no hiragana the line is blanked, so romaji never shows on its own.
        if (hiragana == "") {
            findViewById<TextView>(R.id.tvRomaji).text = ""
        } else {
            // With hiragana "abc" and a non-empty romaji, the line reads "abc", a space, then the
            // formatted romaji; an empty romaji leaves a trailing space.
            if (isShowRomaji) findViewById<TextView>(R.id.tvRomaji).text = "$hiragana $romaji"
            else findViewById<TextView>(R.id.tvRomaji).text = hiragana
        }

        findViewById<TextView>(R.id.tvMeaning).text = wordStudy.meaning?.replaceValid()
        findViewById<TextView>(R.id.tvSample).text = wordStudy.sample1?.replaceValid()
        findViewById<TextView>(R.id.tvTrans).text = wordStudy.trans1?.replaceValid()
        findViewById<TextView>(R.id.tvExplain).text = wordStudy.explain1?.replaceValid()

        // Both sections start hidden but keep their space in the layout, and tapping layoutWords
        // reveals them.
        findViewById<LinearLayout>(R.id.layoutMean).visibility = View.INVISIBLE
        findViewById<LinearLayout>(R.id.layoutExtend).visibility = View.INVISIBLE

        findViewById<LinearLayout>(R.id.layoutWords).safeClick({
            findViewById<LinearLayout>(R.id.layoutMean).visibility = View.VISIBLE
            // The extended section appears only when the sample text set above is not empty.
            if (findViewById<TextView>(R.id.tvSample).text != "") findViewById<LinearLayout>(R.id.layoutExtend).visibility = View.VISIBLE
            else findViewById<LinearLayout>(R.id.layoutExtend).visibility = View.INVISIBLE
        })

        findViewById<ImageView>(R.id.imgSound).safeClick({
            // The translation is read at rate 1.1; other speech goes back to the base rate of 0.8.
            speak(wordStudy.trans1 ?: "", true)
        })
    }


    override fun onPause() {
        super.onPause()
        // Because the activity finishes on pause, it never survives going to the background. The
        // speech engine made in onResume is shut down with it.
        finish()
        speak.shutdown()
    }

    private fun initSpeech() {
        // The init callback runs later, and on any status other than ERROR it sets Japanese and
        // the base rate.
        speak = TextToSpeech(applicationContext) {
            if (it != TextToSpeech.ERROR) {
                speak.language = Locale.JAPAN
                speak.setSpeechRate(0.8f)
            }
        }
    }

    private fun speak(content: String, isfast: Boolean = false) {
        // The rate is set on every call, and stop plus QUEUE_FLUSH make a new utterance replace
        // whatever is still playing.
        speak.setSpeechRate(if (isfast) 1.1f else 0.8f)
        speak.stop()
        speak.speak(content, TextToSpeech.QUEUE_FLUSH, null, null)
    }

    override fun onBackPressed() {
        navigator.finishActivity(this)
        super.onBackPressed()
    }


}
