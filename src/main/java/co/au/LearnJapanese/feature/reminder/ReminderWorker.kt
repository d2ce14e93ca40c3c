package co.au.LearnJapanese.feature.reminder

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.work.Worker
import androidx.work.WorkerParameters
import co.au.LearnJapanese.R
import co.au.LearnJapanese.database.SharedPrefApi
import co.au.LearnJapanese.database.WordRepository
import co.au.LearnJapanese.extention.helper.replaceValid
import co.au.LearnJapanese.feature.study.StudyActivity
import co.au.LearnJapanese.model.WordStudy
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

/**
 * Each run shows one word from the reminder's list and moves on through the list on later runs.
 */
class ReminderWorker(context: Context, workerParams: WorkerParameters) : Worker(context, workerParams) {

    companion object{
        const val REMINDER_ID = "REMINDER_ID"
        const val REMINDER_DATA_ID = "REMINDER_DATA_ID"
    }

    override fun doWork(): Result {
        // Falls back to 0 when the request has no REMINDER_ID.
        val reminderId = inputData.getLong(REMINDER_ID, 0L)
        // The saved position uses the same key string as the work tag, so each reminder keeps its
        // own place.
        var position = getLastPosition(applicationContext,"REMINDER $reminderId")
        // The query is not awaited. doWork returns success at once, and the notification appears
        // when the query emits. Only its first answer is taken: the live query answers again on
        // every later change of the reminder table.
        WordRepository.getReminder(reminderId).firstElement()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // wrap around, also when the word list became shorter than the saved position
                if(position >= it.listWords.size){
                    position = 0
                }
                // The list is read reversed, so position 0 is the last stored word.
                val word = it.listWords.reversed()[position]
                displayNotification("${word.word}(${word.hiragana?.replaceValid()}): ${word.meaning}",word)
                // Stores the position to show on the next run.
                saveLastPosition(applicationContext,"REMINDER $reminderId",position + 1)
            },{
                it.printStackTrace()
            })

        return Result.success()
    }

    private fun displayNotification(word : String,wordStudy : WordStudy) {
        val intent = Intent(applicationContext, StudyActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.putExtra("BUNDLE_WORD_STUDY", wordStudy)
        // A time-based id gives each run a new notification instead of replacing the previous one.
        // It is the request code too, so an older notification's tap keeps its own word.
        val id = System.currentTimeMillis().toInt()
        val pi =
            PendingIntent.getActivity(applicationContext, id, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        val nm = applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Channels exist only from API 26. Creating one with an existing id does not make a
            // duplicate, so doing it on every run is fine.
            nm.createNotificationChannel(NotificationChannel("LangWidReminder", "LangWidReminder", NotificationManager.IMPORTANCE_DEFAULT))
        }

        val remoteViews = RemoteViews(applicationContext.packageName, R.layout.notification_alarm).apply {
            setImageViewResource(R.id.imgIcon, R.drawable.icon_app)
            setTextViewText(R.id.tvNameNoti, "learn japanese")
            setTextViewText(R.id.tvMessage, word)
        }

        // This channel id must match the one created above.
        val builder = NotificationCompat.Builder(applicationContext, "LangWidReminder").apply {
            setSmallIcon(R.mipmap.ic_launcher)
            setContent(remoteViews)
            setContentIntent(pi)
        }

        val notification = builder.build()
        nm.notify(id, notification)
    }
}

/** The position of the next word to show, saved under the reminder's key. */
fun getLastPosition(context: Context, key: String): Int = SharedPrefApi(context).getInt(key)

fun saveLastPosition(context: Context, key: String, position: Int) {
    SharedPrefApi(context).put(key, position)
}
