/*
 * Lists the stored reminders and lets the user add one, change its topic or time, switch it off or
 * delete it, and it schedules a daily WorkManager job for each one it arms. Rows from
 * WordRepository.getAllReminder are copied into the shared reminders list. That list feeds the
 * adapter, the empty-state layout, the add button and the lock icon. Jobs are tagged "REMINDER "
 * plus the reminder id as an Int, so setAlarm and cancelAlarm find the same work. handleEvent
 * reads the lateinit adapter, so initAdapter must have run before it.
 */
package co.au.LearnJapanese.feature.reminder

import android.app.TimePickerDialog
import android.content.DialogInterface
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.work.Data
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import co.au.LearnJapanese.R
import co.au.LearnJapanese.base.BaseFragment
import co.au.LearnJapanese.database.WordRepository
import co.au.LearnJapanese.extention.annotation.LayoutId
import co.au.LearnJapanese.extention.helper.kotlinextension.viewextension.safeClick
import co.au.LearnJapanese.feature.dialog.dialogaddwidget.showUpgradeDialog
import co.au.LearnJapanese.feature.dialog.dialogaddwidget.showYesNoDialog
import co.au.LearnJapanese.feature.home.HomeActivity
import co.au.LearnJapanese.feature.reminder.adapter.ReminderAdapter
import co.au.LearnJapanese.feature.selectopic.SelectTopicDialog
import co.au.LearnJapanese.model.Reminder
import co.au.LearnJapanese.model.TopicData
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import java.util.Calendar
import java.util.concurrent.TimeUnit

@LayoutId(R.layout.fragment_reminder)
class ReminderFragment : BaseFragment() {

    private lateinit var adapter: ReminderAdapter
    private lateinit var dialog: SelectTopicDialog
    /**
     * Holds the last rows received from getAllReminder; it is cleared and refilled on each
     * emission and is used for the free-tier count and to rebind the list when the time picker
     * closes without a choice.
     */
    private val reminders: java.util.ArrayList<Reminder> = ArrayList()

    companion object {
        // A newly added reminder starts at 08:00 and active.
        const val VALUE_HOUR_DEFAULT = 8
        const val VALUE_MINUTE_DEFAULT = 0
        fun newInstance(): ReminderFragment {
            return ReminderFragment()
        }
    }

    override fun onBackPressedCallback() {
    }

    override fun initView() {
        super.initView()
        initAdapter()
        getReminderData()
    }

    private fun initAdapter() {
        adapter = ReminderAdapter(requireContext())
        requireView().findViewById<RecyclerView>(R.id.rcvReminder).layoutManager =
            LinearLayoutManager(requireContext())
        requireView().findViewById<RecyclerView>(R.id.rcvReminder).adapter = adapter
    }

    override fun handleEvent() {
        super.handleEvent()
        requireView().findViewById<View>(R.id.btnAddReminder).safeClick {
            // Premium users can always open the topic dialog; a free user can only while no
            // reminder exists, so a free user with one reminder gets the upgrade dialog instead.
            if (isPremium() || reminders.size < 1) {
                dialog = SelectTopicDialog(
                    isPremium(),
                    requireContext(),
                    requireActivity() as HomeActivity,
                    object : SelectTopicDialog.SelectTopicCallback {
                        override fun onSelectTopicCallback(topicData: TopicData) {
                            //add new reminder
                            val reminder = Reminder(
                                System.currentTimeMillis(),
                                (requireActivity() as HomeActivity).getCategoryName(topicData.topic),
                                topicData.data,
                                VALUE_HOUR_DEFAULT,
                                VALUE_MINUTE_DEFAULT,
                                true
                            )
                            // setAlarm below runs straight away and does not wait for this insert
                            // to complete.
                            compositeDisposable.add(
                                WordRepository.insertReminders(reminder)
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe()
                            )

                            //set alarm
                            setAlarm(reminder)
                        }
                    }
                )
                dialog.show()
            } else {
                showUpgradeDialog(requireContext(), getString(R.string.reminder_upgrade))
            }

        }

        adapter.setListener(object : ReminderAdapter.ReminderAdapterListener {
            override fun onTitleChanged(reminder: Reminder, pos: Int) {
                dialog = SelectTopicDialog(
                    isPremium(),
                    requireContext(),
                    requireActivity() as HomeActivity,
                    object : SelectTopicDialog.SelectTopicCallback {
                        override fun onSelectTopicCallback(topicData: TopicData) {
                            // The Reminder object is changed in place, so the adapter's copy shows
                            // the new topic and words too.
                            reminder.topicTitle = (requireActivity() as HomeActivity).getCategoryName(topicData.topic)
                            reminder.listWords = topicData.data
                            // updateReminder writes no words, so the whole row is replaced.
                            compositeDisposable.add(WordRepository.insertReminders(reminder).firstElement().subscribe())
                        }
                    }
                )
                dialog.show()
            }

            // Turning a reminder on only marks it active once a time is picked in
            // showTimePickerDialog; turning it off cancels its work and saves isActive = false.
            override fun onSwitchCompatChanged(reminder: Reminder, pos: Int, isChecked: Boolean) {
                if (isChecked) {
                    (requireActivity() as HomeActivity).isAvailableShowInterstitialAds {
                        showTimePickerDialog(reminder, pos)
                    }
                } else {
                    reminder.isActive = false
                    // The Long id is narrowed with toInt here and in setAlarm's tag, so both build
                    // the same tag string.
                    cancelAlarm(reminder.id.toInt())
                    updateReminder(reminder)
                }
            }

            override fun onLongClick(reminder: Reminder, pos: Int) {
                showYesNoDialog(
                    requireContext(),
                    "Delete this reminder?"
                ) {
                    // The scheduled work is cancelled before the row is deleted, so no job is left
                    // running for a reminder that is gone.
                    cancelAlarm(reminder.id.toInt())
                    compositeDisposable.add(WordRepository.deleteReminder(reminder).subscribe())
                }
            }

        })
    }

    fun showTimePickerDialog(reminder: Reminder, pos: Int) {
        // Set only when a time is confirmed; the dismiss listener also runs after a confirmed
        // choice and uses this flag to tell the two cases apart.
        var isSelected = false
        val timePickerDialog = TimePickerDialog(
            requireContext(),
            { timePicker, hour, minute ->
                reminder.hour = hour
                reminder.minutes = minute
                reminder.isActive = true
                // The alarm is scheduled from the newly picked hour and minute before the row is
                // saved.
                setAlarm(reminder)
                isSelected = true
                updateReminder(reminder)

            },
            reminder.hour,
            reminder.minutes,
            true
        )

        timePickerDialog.setOnDismissListener(
            object : DialogInterface.OnDismissListener {
                override fun onDismiss(dialog: DialogInterface?) {
                    if (!isSelected) {
                        // Rebinding from reminders, whose isActive is unchanged, turns the switch
                        // the user just flipped back off.
                        adapter.injectData(reminders)
                    }
                }
            }
        )
        timePickerDialog.setTitle("Select Time")
        timePickerDialog.show()
    }

    fun setAlarm(reminder: Reminder) {
        // Only hour and minute are set; seconds and milliseconds stay those of the current time.
        val currentTime = Calendar.getInstance()
        currentTime.set(Calendar.HOUR_OF_DAY, reminder.hour)
        currentTime.set(Calendar.MINUTE, reminder.minutes)

        //delay in milliseconds until the next alarm time
        val delayMillis: Long = if (currentTime.timeInMillis > System.currentTimeMillis()) {
            currentTime.timeInMillis - System.currentTimeMillis()
        } else {
            (currentTime.timeInMillis + (24 * 60 * 60 * 1000)) - System.currentTimeMillis()
        }
        // ReminderWorker reads this id to load the reminder and choose its word.
        val data =
            Data.Builder().putLong(
                ReminderWorker.REMINDER_ID, reminder.id
            ).build()


        // After the initial delay the work repeats every day, and the tag matches the one
        // cancelAlarm uses.
        val myWork = PeriodicWorkRequest.Builder(ReminderWorker::class.java, 1, TimeUnit.DAYS)
            .setInitialDelay(delayMillis, TimeUnit.MILLISECONDS)
            .setInputData(data)
            .addTag("REMINDER ${reminder.id.toInt()}")
            .build()
        WorkManager.getInstance(requireContext()).enqueue(myWork)

    }

    /**
     * Shows the empty-state layout only when there are no reminders.
     */
    private fun injectDataAdapter() {
        adapter.injectData(reminders)
        if(reminders.isEmpty()){
            requireView().findViewById<LinearLayout>(R.id.layoutNotReminder).visibility = View.VISIBLE
        }else{
            requireView().findViewById<LinearLayout>(R.id.layoutNotReminder).visibility = View.GONE
        }

    }

    /**
     * requestId must be the reminder id narrowed with toInt, the same value setAlarm puts into its
     * tag.
     */
    fun cancelAlarm(requestId: Int) {
        WorkManager.getInstance(requireContext()).cancelAllWorkByTag("REMINDER $requestId")
    }

    private fun getReminderData() {
        compositeDisposable.add(
            WordRepository.getAllReminder()
                .observeOn(AndroidSchedulers.mainThread()).subscribe({
                    // Clearing first replaces the list with each emission instead of appending
                    // duplicates.
                    reminders.clear()
                    reminders.addAll(it)
                    injectDataAdapter()
                    //at most 10 reminders; without premium only 1 is allowed
                    requireView().findViewById<ConstraintLayout>(R.id.btnAddReminder).visibility =
                        if (reminders.size >= 10) View.GONE else View.VISIBLE

                    // Uses the same rule as the add button, so the lock icon appears for a free
                    // user once one reminder exists.
                    if (isPremium() || reminders.size < 1) {
                        requireView().findViewById<ImageView>(R.id.imgLock).visibility = View.GONE
                    } else {
                        requireView().findViewById<ImageView>(R.id.imgLock).visibility =
                            View.VISIBLE
                    }

                }, {
                    // Load errors are only printed, so the list keeps whatever it showed before.
                    it.printStackTrace()
                })
        )
    }

    /**
     * Used for time and on/off changes; a topic change goes through insertReminders instead, as
     * that handler notes.
     */
    fun updateReminder(reminder: Reminder) {
        compositeDisposable.add(WordRepository.updateReminder(reminder).subscribe())
    }

}
