/*
 * Shows a list of reminders in a RecyclerView, one row per Reminder with its title, a 12-hour time
 * and an active switch. injectData replaces the whole backing list and redraws every row. Row
 * actions go to the listener set through setListener, along with the reminder and the row's
 * current layout position. Switch changes are forwarded only after a real touch, tracked by one
 * flag that all rows share.
 */
package co.au.LearnJapanese.feature.reminder.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView

import co.au.LearnJapanese.R
import co.au.LearnJapanese.extention.helper.kotlinextension.viewextension.safeClick
import co.au.LearnJapanese.model.Reminder

class ReminderAdapter(private val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Owned by the adapter. injectData copies the caller's items into it, so later changes to the
     * caller's list do not show up here.
     */
    private var data: ArrayList<Reminder> = arrayListOf()
    private var listener: ReminderAdapterListener? = null
    /**
     * Shared by every row. A touch on any switch sets it, and the next checked-change callback
     * clears it. The isChecked assignment in bindView therefore never reaches the listener.
     */
    private var isTouched = false

    @SuppressLint("NotifyDataSetChanged")
    fun injectData(data: List<Reminder>) {
        this.data.clear()
        this.data.addAll(data)
        notifyDataSetChanged()
    }

    fun setListener(listener: ReminderAdapterListener) {
        this.listener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return BodyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_reminder, parent, false))
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is BodyViewHolder) holder.bindView(data[position])
    }

    /**
     * Converts a 24-hour hour for display. For example, 0 becomes 12 AM, 11 stays 11 AM, 12
     * becomes 12 PM and 13 becomes 1 PM. The minutes are passed to the format resource unchanged.
     */
    private fun formatTime(hour: Int, min: Int): String {
        var h = hour
        var textAM = "AM"
        if (h >= 12) {
            if (h > 12) h -= 12
            textAM = "PM"
        } else if (h == 0) {
            h = 12
        }
        return context.getString(R.string.reminder_time, h, min, textAM)
    }

    inner class BodyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bindView(reminder: Reminder) {
            itemView.findViewById<TextView>(R.id.tvTitle).text =
                context.getString(R.string.reminder_title, reminder.topicTitle)
            itemView.findViewById<TextView>(R.id.tvTime).text =
                formatTime(reminder.hour, reminder.minutes)
            // The listener left over from this view's previous bind is removed first, so setting
            // isChecked here reports no change with the old reminder.
            itemView.findViewById<SwitchCompat>(R.id.switchCompat).setOnCheckedChangeListener(null)
            itemView.findViewById<SwitchCompat>(R.id.switchCompat).isChecked = reminder.isActive

            itemView.findViewById<LinearLayout>(R.id.layoutTitleTopic).safeClick {
                    // layoutPosition is read when the click happens, so the listener gets the
                    // row's current place rather than the position it had when bound.
                    listener?.onTitleChanged(reminder, layoutPosition)
            }
            itemView.findViewById<SwitchCompat>(R.id.switchCompat).setOnCheckedChangeListener { _, isChecked ->
                if (isTouched) {
                    isTouched = false
                    listener?.onSwitchCompatChanged(reminder, layoutPosition, isChecked)
                }
            }
            itemView.setOnLongClickListener {
                listener?.onLongClick(reminder, layoutPosition)
                // Returning true consumes the long press, so no plain click is delivered after it.
                true
            }

            // Returning false lets the switch still handle the touch. The toggle and its
            // checked-change callback therefore run after the flag is set.
            itemView.findViewById<SwitchCompat>(R.id.switchCompat).setOnTouchListener { _, _ ->
                isTouched = true
                false
            }
        }
    }

    interface ReminderAdapterListener {
        fun onTitleChanged(reminder: Reminder, pos: Int)
        fun onSwitchCompatChanged(reminder: Reminder, pos: Int, isChecked: Boolean)
        fun onLongClick(reminder: Reminder, pos: Int)
    }

}
