/*
 * Runs a listening quiz in a RecyclerView where each WordTest row is either a four-option
 * multiple-choice card or a true/false card, chosen by isMultipleChoice. When a row is bound, the
 * adapter speaks the prompt through text-to-speech half a second later. The prompt is the Japanese
 * word or its meaning, depending on languageMode, and a speaker icon replays it. An answer tap
 * compares the chosen answer with wordStudy. If isFeedback is set, it shows a correct or incorrect
 * overlay for one second, then reports the row after the tapped one and the result to the
 * OnTestClickListener. injectData fills the list, and setListener must be called before answers
 * are tapped or the results go nowhere.
 */
package co.au.LearnJapanese.feature.test.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.speech.tts.TextToSpeech
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.au.LearnJapanese.R
import co.au.LearnJapanese.extention.helper.kotlinextension.viewextension.safeClick
import co.au.LearnJapanese.model.WordTest

/**
 * The TextToSpeech instance is shared by every row. This adapter only calls stop and speak on it
 * and never initializes or shuts it down.
 */
class WordTestListeningAdapter(private val context: Context, private val speak: TextToSpeech) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The adapter owns this list, and injectData refills it. The caller's list is copied into it,
     * so later changes to the caller's list do not reach the adapter until injectData runs again.
     */
    private val listWordCheck: ArrayList<WordTest> = ArrayList()

    companion object {
        // These codes come from getItemViewType. onCreateViewHolder builds a true/false holder for
        // any code other than VIEW_MULTIPLE_CHOICE.
        private const val VIEW_MULTIPLE_CHOICE = 0
        private const val VIEW_TRUE_FALSE = 1
    }

    /**
     * This stays null until setListener runs. Every answer path uses a safe call, so taps made
     * before then produce no callback.
     */
    private var listener: OnTestClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == VIEW_MULTIPLE_CHOICE) {
            MultipleChoiceViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_listening_multiple_choice, parent, false)
            )
        } else {
            TrueFalseViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_listening_true_false, parent, false)
            )
        }
    }

    /**
     * No per-item diff is computed, so the whole list is redrawn, and every visible row is rebound
     * and schedules its speech again.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun injectData(listWordCheck: List<WordTest>) {
        this.listWordCheck.clear()
        this.listWordCheck.addAll(listWordCheck)
        notifyDataSetChanged()
    }

    fun setListener(listener: OnTestClickListener) {
        this.listener = listener
    }

    override fun getItemCount(): Int {
        return listWordCheck.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is MultipleChoiceViewHolder -> holder.bindView(listWordCheck[position])

            is TrueFalseViewHolder -> holder.bindView(listWordCheck[position])
        }
    }

    /**
     * stop() cuts off the current utterance and QUEUE_FLUSH drops anything queued. So when a newly
     * bound row's delayed speech fires during an earlier word, only the newer word is heard.
     */
    private fun speak(word: String) {
        speak.stop()
        speak.speak(word, TextToSpeech.QUEUE_FLUSH, null, null)
    }

    override fun getItemViewType(position: Int): Int {
        // isMultipleChoice true maps to 0 (multiple-choice layout), and false maps to 1
        // (true/false layout).
        return if (listWordCheck[position].isMultipleChoice) VIEW_MULTIPLE_CHOICE else VIEW_TRUE_FALSE
    }

    inner class MultipleChoiceViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * listAnswer must hold at least four entries, because indexes 0 to 3 are read directly and
         * a shorter list throws IndexOutOfBoundsException. The answer texts come from the side
         * opposite to the spoken prompt.
         */
        fun bindView(wordTest: WordTest) {
            // In jp_en mode the Japanese word is spoken and the answers show meanings; otherwise the reverse
            if (wordTest.languageMode == context.getString(R.string.jp_en)) {
                itemView.findViewById<TextView>(R.id.tvAnswer1).text =
                    wordTest.listAnswer[0].meaning.orEmpty()
                itemView.findViewById<TextView>(R.id.tvAnswer2).text =
                    wordTest.listAnswer[1].meaning.orEmpty()
                itemView.findViewById<TextView>(R.id.tvAnswer3).text =
                    wordTest.listAnswer[2].meaning.orEmpty()
                itemView.findViewById<TextView>(R.id.tvAnswer4).text =
                    wordTest.listAnswer[3].meaning.orEmpty()
                // The speech is posted to the main looper 500 ms after binding and is never
                // cancelled. The lambda captures this wordTest, so it still speaks this word even
                // if the holder is recycled and rebound before it fires.
                Handler(Looper.getMainLooper()).postDelayed({
                    speak(wordTest.wordStudy.word.orEmpty())
                }, 500)
            } else {
                itemView.findViewById<TextView>(R.id.tvAnswer1).text =
                    wordTest.listAnswer[0].word.orEmpty()
                itemView.findViewById<TextView>(R.id.tvAnswer2).text =
                    wordTest.listAnswer[1].word.orEmpty()
                itemView.findViewById<TextView>(R.id.tvAnswer3).text =
                    wordTest.listAnswer[2].word.orEmpty()
                itemView.findViewById<TextView>(R.id.tvAnswer4).text =
                    wordTest.listAnswer[3].word.orEmpty()
                Handler(Looper.getMainLooper()).postDelayed({
                    speak(wordTest.wordStudy.meaning.orEmpty())
                }, 500)
            }
            // This replays the same side that was spoken automatically at bind time, so the text
            // chosen by languageMode stays consistent.
            itemView.findViewById<ImageView>(R.id.imgListener).safeClick {
                if (wordTest.languageMode == context.getString(R.string.jp_en)) {
                    speak(wordTest.wordStudy.word.orEmpty())
                } else {
                    speak(wordTest.wordStudy.meaning.orEmpty())
                }
            }

            // Each option passes its fixed index, 0 to 3, to setClick. layoutPosition is read when
            // the tap happens, not when the row is bound.
            itemView.findViewById<TextView>(R.id.tvAnswer1).safeClick {
                itemView?.let {
                    setClick(it, wordTest, 0, layoutPosition)
                }
            }
            itemView.findViewById<TextView>(R.id.tvAnswer2).safeClick {
                itemView?.let {
                    setClick(it, wordTest, 1, layoutPosition)
                }
            }
            itemView.findViewById<TextView>(R.id.tvAnswer3).safeClick {
                itemView?.let {
                    setClick(it, wordTest, 2, layoutPosition)
                }

            }
            itemView.findViewById<TextView>(R.id.tvAnswer4).safeClick {
                itemView?.let {
                    setClick(
                        it,
                        wordTest,
                        3,
                        layoutPosition
                    )
                }

            }
        }
    }

    inner class TrueFalseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Only the first answer is shown as the statement to judge. An empty listAnswer makes
         * first() throw NoSuchElementException.
         */
        fun bindView(wordTest: WordTest) {
            if (wordTest.languageMode == context.getString(R.string.jp_en)) {
                itemView.findViewById<TextView>(R.id.tvQuest).text =
                    wordTest.listAnswer.first().meaning.orEmpty()
                Handler(Looper.getMainLooper()).postDelayed({
                    speak(wordTest.wordStudy.word.orEmpty())
                }, 500)
            } else {
                itemView.findViewById<TextView>(R.id.tvQuest).text =
                    wordTest.listAnswer.first().word.orEmpty()
                Handler(Looper.getMainLooper()).postDelayed({
                    speak(wordTest.wordStudy.meaning.orEmpty())
                }, 500)
            }
            itemView.findViewById<ImageView>(R.id.imgListenerTF).safeClick {
                if (wordTest.languageMode == context.getString(R.string.jp_en)) {
                    speak(wordTest.wordStudy.word.orEmpty())
                } else {
                    speak(wordTest.wordStudy.meaning.orEmpty())
                }
            }

            // The shown question is the first answer; "true" is correct when it matches the spoken word
            itemView.findViewById<TextView>(R.id.tvTrue).safeClick {
                // "True" is correct when the shown answer equals wordStudy. For example, on row 2
                // with a matching answer and feedback off, the listener gets onItemClick(3, true)
                // straight away.
                if (wordTest.listAnswer.first() == wordTest.wordStudy) {
                    if (wordTest.isFeedback) {
                        itemView.findViewById<RelativeLayout>(R.id.layoutCorrectTF).visibility =
                            View.VISIBLE
                        // When feedback is on, the listener call is held back until the overlay is
                        // hidden 1000 ms later, and layoutPosition is read only when that delay
                        // ends.
                        Handler(Looper.getMainLooper()).postDelayed({
                            itemView.findViewById<RelativeLayout>(R.id.layoutCorrectTF).visibility =
                                View.GONE
                            listener?.onItemClick(layoutPosition + 1, true)
                        }, 1000)
                    } else {
                        listener?.onItemClick(layoutPosition + 1, true)
                    }
                } else {
                    if (wordTest.isFeedback) {
                        itemView.findViewById<RelativeLayout>(R.id.layoutIncorrectTF).visibility =
                            View.VISIBLE
                        Handler(Looper.getMainLooper()).postDelayed({
                            itemView.findViewById<RelativeLayout>(R.id.layoutIncorrectTF).visibility =
                                View.GONE
                            listener?.onItemClick(layoutPosition + 1, false)
                        }, 1000)
                    } else {
                        listener?.onItemClick(layoutPosition + 1, false)
                    }
                }
            }

            itemView.findViewById<TextView>(R.id.tvFalse).safeClick {
                // The logic here is the mirror of tvTrue: "false" is correct only when the shown
                // answer differs from wordStudy, so a match reports false with the incorrect
                // overlay.
                if (wordTest.listAnswer.first() == wordTest.wordStudy) {
                    if (wordTest.isFeedback) {
                        itemView.findViewById<RelativeLayout>(R.id.layoutIncorrectTF).visibility =
                            View.VISIBLE
                        Handler(Looper.getMainLooper()).postDelayed({
                            itemView.findViewById<RelativeLayout>(R.id.layoutIncorrectTF).visibility =
                                View.GONE
                            listener?.onItemClick(layoutPosition + 1, false)
                        }, 1000)
                    } else {
                        listener?.onItemClick(layoutPosition + 1, false)
                    }
                } else {
                    if (wordTest.isFeedback) {
                        itemView.findViewById<RelativeLayout>(R.id.layoutCorrectTF).visibility =
                            View.VISIBLE
                        Handler(Looper.getMainLooper()).postDelayed({
                            itemView.findViewById<RelativeLayout>(R.id.layoutCorrectTF).visibility =
                                View.GONE
                            listener?.onItemClick(layoutPosition + 1, true)
                        }, 1000)
                    } else {
                        listener?.onItemClick(layoutPosition + 1, true)
                    }

                }
            }
        }
    }

    /**
     * Here position is the option index and layoutPosition is the row. The result is reported as
     * layoutPosition + 1, so tapping option 2 on row 0 sends onItemClick(1, result). The match
     * uses the equals of the answer type, so if duplicate answers compare equal, each of them
     * counts as correct.
     */
    private fun setClick(itemView: View, wordTest: WordTest, position: Int, layoutPosition: Int) {
        if (wordTest.wordStudy == wordTest.listAnswer[position]) {
            // layoutCorrect and layoutIncorrect are looked up in the passed itemView, which is the
            // multiple-choice card. These ids are separate from the true/false card's
            // layoutCorrectTF and layoutIncorrectTF.
            if (wordTest.isFeedback) {
                itemView.findViewById<RelativeLayout>(R.id.layoutCorrect).visibility =
                    View.VISIBLE
                Handler(Looper.getMainLooper()).postDelayed({
                    itemView.findViewById<RelativeLayout>(R.id.layoutCorrect).visibility =
                        View.GONE
                    listener?.onItemClick(layoutPosition + 1, true)
                }, 1000)
            } else {
                listener?.onItemClick(layoutPosition + 1, true)
            }
        } else {
            if (wordTest.isFeedback) {
                itemView.findViewById<RelativeLayout>(R.id.layoutIncorrect).visibility =
                    View.VISIBLE
                Handler(Looper.getMainLooper()).postDelayed({
                    itemView.findViewById<RelativeLayout>(R.id.layoutIncorrect).visibility =
                        View.GONE
                    listener?.onItemClick(layoutPosition + 1, false)
                }, 1000)
            } else {
                listener?.onItemClick(layoutPosition + 1, false)
            }
        }
    }

    /**
     * pos is one past the answered row's layout position, and isCorrect is the result of the
     * equality check described above. The call is delayed by one second when feedback is shown.
     */
    interface OnTestClickListener {
        fun onItemClick(pos: Int, isCorrect: Boolean)
    }
}
