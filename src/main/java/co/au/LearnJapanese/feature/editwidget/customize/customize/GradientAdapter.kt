/*
 * Shows gradient keys as a row of preview tiles and reports the tapped key to a listener.
 * injectData replaces the list and redraws every row, and setListener installs the callback.
 * Binding maps each key through staticGradientColor to a drawable resource that becomes the tile's
 * background.
 */
package co.au.LearnJapanese.feature.editwidget.customize.customize

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import co.au.LearnJapanese.R
import co.au.LearnJapanese.extention.helper.kotlinextension.viewextension.safeClick
import co.au.LearnJapanese.feature.editwidget.customize.staticGradientColor

class GradientAdapter(
    private val context: Context
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The adapter's own list, cleared and refilled by injectData, so the caller's list is not
     * shared.
     */
    private var data = arrayListOf<String>()
    private var listener: GradientAdapterListener? = null

    @SuppressLint("NotifyDataSetChanged")
    fun injectData(data: ArrayList<String>) {
        this.data.clear()
        this.data.addAll(data)
        notifyDataSetChanged()
    }

    fun setListener(listener: GradientAdapterListener) {
        this.listener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView =
            LayoutInflater.from(context).inflate(R.layout.item_gradient, parent, false)
        return BodyViewHolder(itemView)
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
        fun bindView(gradientColor: String) {
            // A key not found in staticGradientColor falls back to R.drawable.gradient1, so the
            // tile still shows a gradient, while the click still reports the original key.
            itemView.findViewById<FrameLayout>(R.id.imgGradient).setBackgroundResource(
                staticGradientColor[gradientColor] ?: R.drawable.gradient1
            )

            // The listener is looked up when tapped; with none set nothing happens.
            itemView.safeClick({
                listener?.onItemClick(gradientColor)
            })
        }
    }

    interface GradientAdapterListener {
        fun onItemClick(gradientColor: String)
    }
}
