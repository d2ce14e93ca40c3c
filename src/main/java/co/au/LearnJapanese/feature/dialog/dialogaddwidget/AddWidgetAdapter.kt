package co.au.LearnJapanese.feature.dialog.dialogaddwidget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import co.au.LearnJapanese.R
import co.au.LearnJapanese.databinding.ItemAddWidgetBinding

/**
 * The pages of the add-widget tutorial, one per step of addToWidget.
 */
open class AddWidgetAdapter(private val context: Context, private val pageCount: Int = addToWidget.size) : PagerAdapter() {

    override fun getCount() = pageCount

    override fun isViewFromObject(view: View, obj: Any) = view === obj

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val binding = ItemAddWidgetBinding.inflate(LayoutInflater.from(context), container, true)
        binding.imgImage.setImageResource(R.mipmap.ic_launcher)
        return binding.root
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }
}

/** The pages of the voice-install help, one per step of changeLanguage. */
class LanguageAdapter(context: Context) : AddWidgetAdapter(context, changeLanguage.size)
