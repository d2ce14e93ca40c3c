/*
 * Turns an alarm broadcast into a high-priority notification that shows the next word from a list
 * passed in the Intent. The TITLE extra keys a stored position in default shared preferences, and
 * getMessageNotifi advances that position once per broadcast, so successive alarms walk through
 * the WORDS list. The notification uses a custom RemoteViews layout and opens HomeActivity when
 * tapped. It is always posted under id 1, so a new alarm replaces the previous notification.
 */
package co.au.LearnJapanese.feature.reminder

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import android.preference.PreferenceManager
import android.widget.RemoteViews
import android.widget.Toast

import androidx.core.app.NotificationCompat

import co.au.LearnJapanese.R
import co.au.LearnJapanese.feature.home.HomeActivity

class AlarmBroadcast : BroadcastReceiver() {

    /**
     * Counter shown in a toast after each notification; it lives only in this receiver instance
     * and is not persisted.
     */
    private var mid = 0
    override fun onReceive(context: Context, intent: Intent) {

        //************ Reading extras from the alarm Intent
        val title = intent.getStringExtra("TITLE")
        val wordStudys = intent.getStringArrayListExtra("WORDS")

        //************ Creating PendingIntent to Launch Activity
        val pIntent = Intent(context, HomeActivity::class.java)
        pIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent across alarms, and
        // FLAG_IMMUTABLE is required for PendingIntents when targeting Android 12 and later.
        val contentIntent = PendingIntent.getActivity (
            context,
            0,
            pIntent,
            PendingIntent
                .FLAG_UPDATE_CURRENT
                    or
                    PendingIntent
                        .FLAG_IMMUTABLE
        )

        //************ Creating Notification
        val notificationManager =
            context.getSystemService (
                Context.NOTIFICATION_SERVICE
            ) as NotificationManager
        val builder = NotificationCompat
            .Builder(
                context, "notify_001"
            )
        val contentView = RemoteViews(
            context.packageName,
            R.layout.notification_alarm
        )
        contentView.setImageViewResource(
            R.id.imgIcon,
            R.mipmap.ic_launcher
        )
        contentView.setTextViewText(
            R.id.tvMessage,
            getMessageNotifi(wordStudys, context, title)
        )
        // This replaces the launcher mipmap set on the same view above, so icon_app is the image
        // the layout shows.
        contentView.setImageViewResource(
            R.id.imgIcon,
            R.drawable.icon_app
        )
        contentView.setTextViewText(
            R.id.tvNameNoti, "learnjapanese"
        )

        //************ Set Notification
        builder.setSmallIcon(R.mipmap.ic_launcher)
        builder.setAutoCancel(true)
        builder.setOngoing(true)
        builder.priority = NotificationCompat.PRIORITY_HIGH
        builder.setOnlyAlertOnce(true)

        //************ Show Notification
        val notification = builder.build()
        // Flags from this first build are merged into the final build at notify time;
        // FLAG_NO_CLEAR keeps the notification through a clear-all.
        notification?.flags = Notification.FLAG_NO_CLEAR or Notification.FLAG_SHOW_LIGHTS
        builder.setContent(contentView)
        builder.setContentIntent(contentIntent)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                "channel_id", "channel name",
                NotificationManager.IMPORTANCE_HIGH
            )
            channel.enableVibration(true)
            notificationManager.createNotificationChannel(channel)
            // On Android O and later, the channel id set here replaces the notify_001 id given to
            // the builder.
            builder.setChannelId("channel_id")
        }

        notificationManager.notify(/*notification id*/1, builder.build().apply { flags = flags or notification.flags })
        Toast.makeText(context, "${(mid++)}", Toast.LENGTH_SHORT).show()
    }

    // Returns the next word to show, tracking progress in preferences under the given id.
    private fun getMessageNotifi(wordStudys: java.util.ArrayList<String>?, context: Context, id: String?): String? {
        // Position is keyed by the reminder's TITLE extra, so each reminder keeps its own place.
        // Example: with three words and 0 stored, it stores 1 and returns the first word. Once the
        // stored value reaches 3 it returns null and stops advancing.
        var numberWord = PreferenceManager.getDefaultSharedPreferences(context).getInt(id.toString(), 0)
        if (wordStudys.isNullOrEmpty() || wordStudys.size <= numberWord) {
            return null
        } else {
            PreferenceManager.getDefaultSharedPreferences(context).edit().putInt(id.toString(), ++numberWord).apply()
            // numberWord was incremented before being stored, so subtracting one gives the index
            // of the word being shown.
            return wordStudys?.get(numberWord - 1)
        }
    }
}
