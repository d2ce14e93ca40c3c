/*
 * Shows widget themes as preview images in a RecyclerView, with a check mark on the selected theme
 * and a lock on pro themes when locks are turned on. Callers fill the list with injectData and
 * move the selection with updateSelectedItem. Both of these redraw every row. A row click passes
 * its theme and current position to the listener set by setListener.
 */
package co.au.LearnJapanese.feature.editwidget.customize.themes

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import co.au.LearnJapanese.R
import co.au.LearnJapanese.extention.helper.kotlinextension.viewextension.safeClick
import co.au.LearnJapanese.feature.editwidget.customize.widgetThemesPreview
import co.au.LearnJapanese.model.WidgetTheme

class WidgetThemesAdapter(
    private val context: Context

    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var data = ArrayList<WidgetTheme>()
    private var isShowLock = false
    private var listener: WidgetThemeClickListener? =null

    @SuppressLint("NotifyDataSetChanged")
    fun injectData(data: ArrayList<WidgetTheme>,isShowLock:Boolean) {
        // The adapter keeps its own list instance, so later changes to the caller's list do not
        // change the rows. The WidgetTheme objects themselves are shared, so isSelected changes
        // are seen by the caller too.
        this.data.clear()
        this.data.addAll(data)
        this.isShowLock = isShowLock
        notifyDataSetChanged()
    }

    fun setListener(listener: WidgetThemeClickListener) {
        this.listener = listener
    }

    interface WidgetThemeClickListener{
        fun onItemClick(widgetTheme :WidgetTheme,position:Int)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateSelectedItem(pos:Int){
        for (item in data){
            item.isSelected = false
        }
        // A position out of range, such as -1, leaves every item unselected and clears the
        // selection.
        if(pos>=0&&pos<data.size){
            data[pos].isSelected =true
        }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return BodyViewHolder(
            LayoutInflater.from(context).inflate(
                R.layout.item_widget_theme,
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is BodyViewHolder) {
            holder.bindView(data[position])
        }
    }

    inner class BodyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bindView(theme: WidgetTheme) {
            // Clearing the image first stops a recycled row from keeping the previous theme's
            // picture when theme.preview has no entry in widgetThemesPreview.
            itemView.findViewById<ImageView>(R.id.imgPreview).setImageResource(0)
            val res = widgetThemesPreview[theme.preview]
            if (res!=null) {
                itemView.findViewById<ImageView>(R.id.imgPreview).setImageResource(res)
            }
            itemView.findViewById<ImageView>(R.id.imgSelected)
                .visibility = if (theme.isSelected) View.VISIBLE else View.GONE
            itemView.safeClick {
                // layoutPosition is read when the click happens, not when the row is bound, so it
                // follows later moves of the row.
                listener?.onItemClick(theme,layoutPosition)
            }
            // The lock shows only when both isShowLock and theme.isPro are true. For example, a
            // pro theme with isShowLock false shows no lock.
            itemView.findViewById<ImageView>(R.id.imgLock).visibility = if (isShowLock&&theme.isPro) View.VISIBLE else View.GONE
        }
    }
}
