/*
 * Runs a word quiz in a RecyclerView, one row per WordTest, where each row is either a four-option
 * question or a true/false question. getItemViewType reads isMultipleChoice to pick the view type,
 * onCreateViewHolder inflates the matching layout, and each holder's bindView fills the text and
 * attaches the answer taps. A tap compares the picked entry of listAnswer with wordStudy and
 * reports the next row's position and whether the answer was right to the listener. When
 * isFeedback is set, a correct or incorrect overlay is shown for 1000 ms before the report;
 * otherwise the report happens at once.
 */
package co.au.LearnJapanese.feature.test.adapter

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.au.LearnJapanese.R
import co.au.LearnJapanese.extention.helper.kotlinextension.viewextension.safeClick
import co.au.LearnJapanese.model.WordTest
import kotlinx.android.synthetic.main.item_test_multiple_choice.view.*
import kotlinx.android.synthetic.main.item_test_true_false.view.layoutCorrectTF
import kotlinx.android.synthetic.main.item_test_true_false.view.layoutIncorrectTF
import kotlinx.android.synthetic.main.item_test_true_false.view.tvFalse
import kotlinx.android.synthetic.main.item_test_true_false.view.tvRomaji
import kotlinx.android.synthetic.main.item_test_true_false.view.tvTrue

/**
 * The context is used only to read the jp_en string that bindView compares against languageMode;
 * row views are inflated from the parent's context instead.
 */
class WordTestAdapter(private val context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Owned copy of the caller's questions; injectData replaces its contents, so later changes to
     * the caller's list do not reach the adapter.
     */
    private val listWordCheck = arrayListOf<WordTest>()
    /**
     * Stays null until setListener is called, and every report goes through listener?., so answers
     * given before then are silently dropped.
     */
    private var listener: OnTestClickListener? = null

    /**
     * The values returned by getItemViewType and checked in onCreateViewHolder; any value other
     * than VIEW_MULTIPLE_CHOICE gets the true/false layout.
     */
    companion object {
        private const val VIEW_MULTIPLE_CHOICE = 0
        private const val VIEW_TRUE_FALSE = 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == VIEW_MULTIPLE_CHOICE) {
            val view =
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_test_multiple_choice, parent, false)
            MultipleChoiceViewHolder(view)
        } else {
            val view =
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_test_true_false, parent, false)
            TrueFalseViewHolder(view)
        }
    }

    /**
     * Clears before adding, so calling this twice with the same list leaves one copy, and an empty
     * list empties the quiz; notifyDataSetChanged rebinds every visible row.
     */
    fun injectData(listWordCheck: List<WordTest>) {
        this.listWordCheck.clear()
        this.listWordCheck.addAll(listWordCheck)
        notifyDataSetChanged()
    }

    fun setListener(listener: OnTestClickListener) {
        this.listener = listener
    }

    override fun getItemCount() = listWordCheck.size

    /**
     * The holder type already matches getItemViewType for this position, so a holder of any other
     * type is left unbound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is MultipleChoiceViewHolder) {
            holder.bindView(listWordCheck[position])
        } else if (holder is TrueFalseViewHolder) {
            holder.bindView(listWordCheck[position])
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if (listWordCheck[position].isMultipleChoice) {
            VIEW_MULTIPLE_CHOICE
        } else {
            VIEW_TRUE_FALSE
        }
    }

    /**
     * position is the tapped option index from 0 to 3 and layoutPosition is the row's index; the
     * listener gets layoutPosition + 1. For example, tapping the third option on row 4 reports (5,
     * true) if listAnswer[2] equals wordStudy, otherwise (5, false).
     */
    private fun setClick(itemView: View, wordTest: WordTest, position: Int, layoutPosition: Int) {
        // Correctness depends on the equality of the WordTest entries, not on the text shown on
        // the button.
        if (wordTest.wordStudy == wordTest.listAnswer[position]) {
            if (wordTest.isFeedback) {
                itemView.layoutCorrect.visibility = View.VISIBLE
                // The overlay is hidden before the listener runs, so a row that is shown again
                // later does not keep the overlay visible.
                Handler(Looper.getMainLooper()).postDelayed({
                    itemView.layoutCorrect.visibility = View.GONE
                    listener?.onItemClick(layoutPosition + 1, true)
                }, 1000)
            } else {
                listener?.onItemClick(layoutPosition + 1, true)
            }
        } else {
            if (wordTest.isFeedback) {
                itemView.layoutIncorrect.visibility = View.VISIBLE
                Handler(Looper.getMainLooper()).postDelayed({
                    itemView.layoutIncorrect.visibility = View.GONE
                    listener?.onItemClick(layoutPosition + 1, false)
                }, 1000)
            } else {
                listener?.onItemClick(layoutPosition + 1, false)
            }
        }
    }

    inner class MultipleChoiceViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        /**
         * Expects listAnswer to hold at least four entries; fewer would throw when tvAnswer4 is
         * filled.
         */
        fun bindView(wordTest: WordTest) {
            when {
                // With neither kana flag set, languageMode decides the direction: for jp_en the
                // word is shown and the options show meanings; in any other mode the meaning is
                // shown and the options show words.
                !wordTest.isKanaKanji && !wordTest.isKanjiKana -> {
                    if (wordTest.languageMode == context.getString(R.string.jp_en)) {
                        itemView.tvWord.text = wordTest.wordStudy.word
                        itemView.tvAnswer1.text = wordTest.listAnswer[0].meaning.orEmpty()
                        itemView.tvAnswer2.text = wordTest.listAnswer[1].meaning.orEmpty()
                        itemView.tvAnswer3.text = wordTest.listAnswer[2].meaning.orEmpty()
                        itemView.tvAnswer4.text = wordTest.listAnswer[3].meaning.orEmpty()
                    } else {
                        itemView.tvWord.text = wordTest.wordStudy.meaning
                        itemView.tvAnswer1.text = wordTest.listAnswer[0].word.orEmpty()
                        itemView.tvAnswer2.text = wordTest.listAnswer[1].word.orEmpty()
                        itemView.tvAnswer3.text = wordTest.listAnswer[2].word.orEmpty()
                        itemView.tvAnswer4.text = wordTest.listAnswer[3].word.orEmpty()
                    }
                }
                // isKanjiKana is checked before the else branch, so if both flags were true this
                // branch would win.
                wordTest.isKanjiKana -> {
                    itemView.tvWord.text = wordTest.wordStudy.word
                    itemView.tvAnswer1.text = wordTest.listAnswer[0].hiragana.orEmpty()
                    itemView.tvAnswer2.text = wordTest.listAnswer[1].hiragana.orEmpty()
                    itemView.tvAnswer3.text = wordTest.listAnswer[2].hiragana.orEmpty()
                    itemView.tvAnswer4.text = wordTest.listAnswer[3].hiragana.orEmpty()
                }
                else -> {
                    // Reached only when isKanaKanji is true: the hiragana is shown and the options
                    // show words.
                    itemView.tvWord.text = wordTest.wordStudy.hiragana
                    itemView.tvAnswer1.text = wordTest.listAnswer[0].word.orEmpty()
                    itemView.tvAnswer2.text = wordTest.listAnswer[1].word.orEmpty()
                    itemView.tvAnswer3.text = wordTest.listAnswer[2].word.orEmpty()
                    itemView.tvAnswer4.text = wordTest.listAnswer[3].word.orEmpty()
                }
            }

            // The listeners are set again on each bind, replacing those from the row's previous
            // question, and layoutPosition is read at tap time rather than at bind time.
            itemView.tvAnswer1.safeClick({
                setClick(itemView, wordTest, 0, layoutPosition)
            })

            itemView.tvAnswer2.safeClick({
                setClick(itemView, wordTest, 1, layoutPosition)
            })

            itemView.tvAnswer3.safeClick({
                setClick(itemView, wordTest, 2, layoutPosition)
            })

            itemView.tvAnswer4.safeClick({
                setClick(itemView, wordTest, 3, layoutPosition)
            })
        }
    }

    /**
     * Presents one candidate, the first entry of listAnswer, and asks whether it belongs to
     * wordStudy.
     */
    inner class TrueFalseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bindView(wordTest: WordTest) {
            // first() throws on an empty listAnswer, so each true/false question needs at least
            // one entry.
            val study = wordTest.listAnswer.first()
            when {
                // Picks the displayed fields with the same flag and language rules as the
                // multiple-choice holder, but shows only the single candidate.
                !wordTest.isKanjiKana && !wordTest.isKanaKanji -> {
                    if (wordTest.languageMode == context.getString(R.string.jp_en)) {
                        itemView.tvWord.text = wordTest.wordStudy.word
                        itemView.tvRomaji.text = study.meaning
                    } else {
                        itemView.tvWord.text = wordTest.wordStudy.meaning
                        itemView.tvRomaji.text = study.word
                    }
                }
                wordTest.isKanjiKana -> {
                    itemView.tvWord.text = wordTest.wordStudy.word
                    itemView.tvRomaji.text = study.hiragana
                }
                else -> {
                    itemView.tvWord.text = wordTest.wordStudy.hiragana
                    itemView.tvRomaji.text = study.word
                }
            }
            itemView.tvTrue.safeClick({
                // A "true" tap is correct when the candidate equals wordStudy; the result then
                // goes through the same delayed-overlay or immediate path as setClick.
                if (wordTest.listAnswer.first() == wordTest.wordStudy) {
                    if (wordTest.isFeedback) {
                        itemView.layoutCorrectTF.visibility = View.VISIBLE
                        // In this holder layoutPosition is read inside the delayed block, so the
                        // reported position is the one the row has once the 1000 ms delay ends.
                        Handler(Looper.getMainLooper()).postDelayed({
                            itemView.layoutCorrectTF.visibility = View.GONE
                            listener?.onItemClick(layoutPosition + 1, true)
                        }, 1000)
                    } else {
                        listener?.onItemClick(layoutPosition + 1, true)
                    }
                } else {
                    if (wordTest.isFeedback) {
                        itemView.layoutIncorrectTF.visibility = View.VISIBLE
                        Handler(Looper.getMainLooper()).postDelayed({
                            itemView.layoutIncorrectTF.visibility = View.GONE
                            listener?.onItemClick(layoutPosition + 1, false)
                        }, 1000)
                    } else {
                        listener?.onItemClick(layoutPosition + 1, false)
                    }
                }
            })

            // Answering "false" is correct only when the shown answer does not match the word
            itemView.tvFalse.safeClick({
                // Same test as the "true" tap but with the outcomes swapped, so a match shows the
                // incorrect overlay and reports false.
                if (wordTest.listAnswer.first() == wordTest.wordStudy) {
                    if (wordTest.isFeedback) {
                        itemView.layoutIncorrectTF.visibility = View.VISIBLE
                        Handler(Looper.getMainLooper()).postDelayed({
                            itemView.layoutIncorrectTF.visibility = View.GONE
                            listener?.onItemClick(layoutPosition + 1, false)
                        }, 1000)
                    } else {
                        listener?.onItemClick(layoutPosition + 1, false)
                    }
                } else {
                    if (wordTest.isFeedback) {
                        itemView.layoutCorrectTF.visibility = View.VISIBLE
                        Handler(Looper.getMainLooper()).postDelayed({
                            itemView.layoutCorrectTF.visibility = View.GONE
                            listener?.onItemClick(layoutPosition + 1, true)
                        }, 1000)
                    } else {
                        listener?.onItemClick(layoutPosition + 1, true)
                    }
                }
            })
        }
    }

    /**
     * pos is the index of the row after the one just answered, so a caller can use it to move on
     * to the next question.
     */
    interface OnTestClickListener {
        fun onItemClick(pos: Int, isCorrect: Boolean)
    }
}
