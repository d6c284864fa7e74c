/*
 * Groups static helpers that schedule alarms with AlarmManager, build the alarm and timer
 * notifications, and turn second counts into display text. Scheduling runs from getListAlarm to
 * validateTimeAlarm, iniServiceClock and setUpTimeAlarm. That registers an exact alarm clock whose
 * operation broadcasts to AlarmReceivers and whose show intent opens LockSceenAlarmActivity, both
 * keyed by the alarm id. TimerService calls initConfigAlarmNotifi, which builds the ringing
 * notification with initNotificationAlarm and makes the service foreground under the alarm id. Id
 * 9999 ties together the timer notification, its Stop broadcast from hideNotifi and setCancel. The
 * formatters split seconds of day and choose the 12-hour or 24-hour style from
 * SharePreferCofig.getCheckTime().
 */
package com.example.iclock.utils

import android.app.Activity
import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.AudioAttributes
import android.media.AudioManager
import android.net.Uri
import android.os.Build
import android.os.PowerManager
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import android.widget.Toast

import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat

import com.apps.clock.theclock.R
import com.example.iclock.LockSceenAlarmActivity
import com.example.iclock.database.AppDatabase
import com.example.iclock.model.Alarm
import com.example.iclock.model.Message
import com.example.iclock.receive.AlarmReceivers
import com.example.iclock.receive.HideAlarmReceivers
import com.example.iclock.receive.HideTimerReceivers
import com.example.iclock.service.ServiceSnooze
import com.example.iclock.service.TimerService

import java.util.Calendar
import java.util.Locale

import kotlin.math.pow

import org.greenrobot.eventbus.EventBus

object TimeCofig {

    private val VIBRATE_PATTERN = longArrayOf(1000, 1000)
    /**
     * Reports whether the screen is on; a missing PowerManager counts as off.
     */
    @JvmStatic
    fun checkPower(context: Context): Boolean {
        val pm = context.getSystemService(Context.POWER_SERVICE) as PowerManager?
        var isScreenOn = false
        if (pm != null) {
            isScreenOn = pm.isScreenOn
        }
        return isScreenOn
    }

    // Looks up to a week ahead for the next day set in the alarm's day mask (bit 0 = Monday) and schedules it.
    @JvmStatic
    fun validateTimeAlarm(context: Context, alarm: Alarm?, isCheckDay: Boolean) {
        val calendar: Calendar = Calendar.getInstance()
        calendar.firstDayOfWeek = Calendar.MONDAY
        // Eight passes (i = 0..7) cover today and the same weekday next week. An alarm set only
        // for today's weekday whose time has passed is still found at i = 7.
        for (i in 0..7) {
            // Maps Calendar's Sunday=1..Saturday=7 to Monday=0..Sunday=6. Monday (2) gives (2+5)%7
            // = 0, and Sunday (1) gives (1+5)%7 = 6.
            val dayOfWeek = (calendar[Calendar.DAY_OF_WEEK] + 5) % 7
            val minutes: Int = calendar[Calendar.HOUR_OF_DAY] * 60 + calendar[Calendar.MINUTE]
            // The single mask bit for that weekday. For example, Wednesday (index 2) gives 2^2 =
            // 4.
            val day: Int = (2.0.pow(dayOfWeek)).toInt()
            val daySetInWeek = day and alarm!!.days != 0
            // Today counts only if the alarm time is still ahead. On any later day a set bit is
            // enough, even though the minute difference may then be negative.
            if (daySetInWeek && (alarm.timeInMinutes > minutes || i > 0)) {
                // Example: at 22:00 Monday (1320 minutes), an alarm at 07:00 (420) set only for
                // Tuesday matches at i = 1, giving 1440 + (420 − 1320) = 540 minutes.
                val minutesLeft = (i * 1440) + (alarm.timeInMinutes - minutes)
                // Subtracting the current second makes it fire at the start of the alarm minute.
                // For example, 540 minutes at 22:00:30 gives 32400 − 30 = 32370 seconds.
                iniServiceClock(context, alarm, (minutesLeft * 60) - calendar[Calendar.SECOND])
                if (isCheckDay) {
                    timeRemainAlarm(context, minutesLeft)
                }
                // Stops at the first match, so only the nearest occurrence is scheduled. With no
                // day bits set, the loop ends and nothing is scheduled.
                return
            }
            calendar.add(Calendar.DATE, 1)
        }
    }

    @JvmStatic
    fun iniServiceClock(
        context: Context, alarm: Alarm?, seconds: Int
    ) {
        // Turns the relative seconds into an absolute wall-clock time in milliseconds, the form
        // that AlarmClockInfo and RTC_WAKEUP both take.
        val triggerAtMillis = System.currentTimeMillis() + (seconds * 1000)
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        setUpTimeAlarm(alarmManager, triggerAtMillis, getActivityAlarm(context, alarm!!.id), receiverAlarm(context, alarm))
    }

    @JvmStatic
    fun receiverAlarm(context: Context, alarm: Alarm?): PendingIntent? {
        val intent = Intent(context, AlarmReceivers::class.java)
        intent.putExtra("alarm_id", alarm!!.id)
        return PendingIntent.getBroadcast(
            context, alarm.id, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
        )
    }

    @JvmStatic
    fun getActivityAlarm(context: Context, alarmId: Int): PendingIntent? {
        val intent = Intent(context, LockSceenAlarmActivity::class.java)
        intent.putExtra("alarm_id", alarmId)
        // The request code is the alarm id, so each alarm opens its own alarm screen.
        return PendingIntent.getActivity(
            context,
            alarmId,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
        )
    }

    @JvmStatic
    fun setUpTimeAlarm(
        alarmManager: AlarmManager,
        triggerAtMillis: Long,
        showIntent: PendingIntent?,
        operation: PendingIntent?
    ) {
        // On API 21 and later the alarm-clock form is used. Older devices fall back to an exact
        // RTC_WAKEUP alarm, which has no show intent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val info = AlarmManager.AlarmClockInfo(triggerAtMillis, showIntent)
            // setAlarmClock fires operation exactly. showIntent is what the system opens from its
            // alarm-clock display.
            alarmManager.setAlarmClock(info, operation)
        } else {
            setAlarmApi21(alarmManager, AlarmManager.RTC_WAKEUP, triggerAtMillis, operation)
        }
    }

    /**
     * From KitKat on, plain set may be deferred, so setExact is used; before KitKat, set fires on
     * time. The indexed assignment is Kotlin's operator form of alarmManager.set(type,
     * triggerAtMillis, pendingIntent).
     */
    @JvmStatic
    fun setAlarmApi21(
        alarmManager: AlarmManager,
        type: Int,
        triggerAtMillis: Long,
        pendingIntent: PendingIntent?
    ) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            alarmManager.setExact(type, triggerAtMillis, pendingIntent)
        } else {
            alarmManager[type, triggerAtMillis] = pendingIntent
        }
    }

    /**
     * Shows the time left as a short toast built with formatMainTime. Non-Activity contexts, and
     * activities that are finishing or destroyed, get nothing, so calls from receivers or services
     * stay silent.
     */
    @JvmStatic
    fun timeRemainAlarm(context: Context, minutes: Int) {
        var s = context.getResources()
            .getString(R.string.alarm_goes_off_in).format(formatMainTime(context, minutes))
        if (context is Activity) {
            if (!context.isFinishing && !context.isDestroyed()) {
                Toast.makeText(context, s, Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Converts minutes to seconds for formatTimeM. For example, 540 becomes 32400, which shows
     * only a 9-hour part.
     */
    @JvmStatic
    fun formatMainTime(context: Context?, minutes: Int): String? {
        return formatTimeM(context!!, 60 * minutes)
    }

    /**
     * Builds clock-style text where hours appear only from 3600 seconds on and are not wrapped at
     * 24. For example, 3725 gives 01:02:05 and 125 gives 02:05.
     */
    @JvmStatic
    fun formartTimers(totalSeconds: Int): String? {
        var stringBuilder = StringBuilder(8)
        var hours = totalSeconds / 3600
        var minutes = totalSeconds % 3600 / 60
        var seconds = totalSeconds % 60
        if (totalSeconds >= 3600) {
            stringBuilder = stringBuilder.append(String.format(Locale.getDefault(), "%02d", hours))
                .append(":")
        }
        stringBuilder =
            stringBuilder.append(String.format(Locale.getDefault(), "%02d", minutes)).append(":")
        stringBuilder = stringBuilder.append(String.format(Locale.getDefault(), "%02d", seconds))
        return stringBuilder.toString()
    }

    /**
     * Joins the non-zero day, hour, minute and second parts, each from its plural resource, with
     * ", " and trims the trailing separator. For example, 90061 gives one part each for 1 day, 1
     * hour, 1 minute and 1 second, 3600 gives only the hour part, and 0 gives an empty string.
     */
    @JvmStatic
    fun formatTimeM(context: Context, totalTime: Int): String? {
        val day = totalTime / 86400
        val hour = (totalTime % 86400) / 3600
        val minute = (totalTime % 3600) / 60
        val second = totalTime % 60

        val builder = StringBuilder()

        if (day > 0) {
            builder.append(String.format(context.resources.getQuantityString(R.plurals.days, day, day)) + ", ")
        }
        if (hour > 0) {
            builder.append(String.format(context.resources.getQuantityString(R.plurals.hours, hour, hour)) + ", ")
        }
        if (minute > 0) {
            builder.append(String.format(context.resources.getQuantityString(R.plurals.minutes, minute, minute)) + ", ")
        }
        if (second > 0) {
            builder.append(String.format(context.resources.getQuantityString(R.plurals.seconds, second, second)))
        }
        return builder.toString().removeSuffix(", ")
    }

    /**
     * timer is seconds and wraps at 24 hours. The 12-hour setting adds AM or PM and shows hour 0
     * as 12; the 24-hour one shows it as 00. Example: 45000 gives 12:30PM or 12:30.
     */
    @JvmStatic
    fun configFormatTime(
        context: Context,
        timer: Int,
        withSeconds: Boolean,
        check: Boolean
    ): SpannableString {
        // A true getCheckTime() picks the 24-hour style. Because is24Hour is also passed as
        // twoDigitHour, that style always pads the hour to two digits.
        val is24Hour = SharePreferCofig.getCheckTime()
        var spannableString: SpannableString
        // Wraps at a day, so 90000 seconds (25 hours) gives hour 1, minute 0.
        val hourOfDay = (timer / 3600 % 24)
        val minute = (timer / 60 % 60)
        val second = (timer % 60)
        if (!is24Hour) {
            var formatted = typeFormatTime(context, withSeconds, hourOfDay, minute, second)
            if (hourOfDay != 0) {
                formatted = typeFormatTime(context, withSeconds, hourOfDay, minute, second)
            } else {
                formatted = typeFormatTime(
                    context,
                    withSeconds,
                    0,
                    minute,
                    second
                )
            }
            spannableString = SpannableString(formatted)
        } else {
            var formatted = formatTime(withSeconds, is24Hour, hourOfDay, minute, second)
            if (hourOfDay != 0) {
                formatted = formatTime(withSeconds, is24Hour, hourOfDay, minute, second)
            } else {
                formatted = formatTime(
                    withSeconds,
                    is24Hour,
                    0,
                    minute,
                    second
                )
            }
            spannableString = SpannableString(formatted)
        }
        return spannableString
    }

    /**
     * Splits the time the same way as configFormatTime. In 12-hour mode it also shrinks the
     * trailing AM/PM marker to 40% size, with the span covering as many final characters as
     * R.string.am2 has.
     */
    @JvmStatic
    fun formatAM(context: Context, time: Int, withSeconds: Boolean, check: Boolean): SpannableString {
        val is24Hour = SharePreferCofig.getCheckTime()
        val hourOfDay = (time / 3600 % 24)
        val minute = (time / 60 % 60)
        val second = (time % 60)
        if (is24Hour) {
            return SpannableString(
                formatTime(
                    withSeconds,
                    is24Hour,
                    hourOfDay,
                    minute,
                    second
                )
            )
        } else {
            val spannableString =
                SpannableString(
                    typeFormatTime(
                        context,
                        withSeconds,
                        hourOfDay,
                        minute,
                        second
                    )
                )
            spannableString.setSpan(
                RelativeSizeSpan(0.4f),
                spannableString.length - context.resources.getString(R.string.am2).length,
                spannableString.length,
                0
            )
            return spannableString
        }
    }


    /**
     * twoDigitHour chooses the hour pattern, "%02d" or unpadded "%01d". withSeconds adds seconds. Example:
     * (false, false, 7, 5, 0) gives "7:05" and (true, true, 7, 5, 0) gives "07:05:00".
     */
    @JvmStatic
    fun formatTime(
        withSeconds: Boolean,
        twoDigitHour: Boolean,
        hour: Int,
        minute: Int,
        second: Int
    ): String? {
        var hourFormat = "%01d"
        if (twoDigitHour)
            hourFormat = "%02d"
        // The pattern is built first and filled after. For example, it becomes "%02d:%02d:%02d"
        // when the hour is padded and seconds are on.
        var output: String? = mergeText(hourFormat, ":%02d")
        if (withSeconds) {
            output = mergeText(output, ":%02d")
            output = String.format(output!!, hour, minute, second)
        } else {
            output = String.format(output!!, hour, minute)
        }
        return output
    }

    /**
     * Hours 0 and 12 show as 12 and the others as hour % 12, with pm2 from 12 onward. For example,
     * 0 gives 12:MM plus am2, 13 gives 1:MM plus pm2, and 23 gives 11:MM plus pm2. The hour is
     * never padded.
     */
    @JvmStatic
    fun typeFormatTime(context: Context, withSeconds: Boolean, hour: Int, minute: Int, second: Int): String {
        var s = context.resources.getString(R.string.am2)
        if (hour >= 12) {
            s = context.resources.getString(R.string.pm2)
        }
        return mergeText(
            formatTime(withSeconds, false, if (hour != 0 && hour != 12) hour % 12 else 12, minute, second),
            s
        )
    }

    /**
     * A null first turns into the text "null" through Kotlin's nullable string concatenation.
     */
    @JvmStatic
    fun mergeText(first: String?, second: String): String {
        return first + second
    }

    /**
     * Removes the timer notification that TimerService posts under id 9999.
     */
    @JvmStatic
    fun setCancel(context: Context) {
        val notificationManager =
            context.getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE)
        if (notificationManager != null) {
            (notificationManager as NotificationManager).cancel(9999)
        }
    }

    /**
     * Posts "stopAlarm" to EventBus subscribers before removing notification idFlag, which for
     * alarms is the alarm id used by initConfigAlarmNotifi.
     */
    @JvmStatic
    fun setCancel(context: Context, idFlag: Int) {
        val notificationManager =
            context.getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE)
        if (notificationManager != null) {
            EventBus.getDefault().post(Message("stopAlarm"))
            (notificationManager as NotificationManager).cancel(idFlag)
        }
    }

    /**
     * Request code 9999 matches the timer notification id. The intent has no extras, so every call
     * resolves to the same broadcast PendingIntent.
     */
    @JvmStatic
    fun hideNotifi(context: Context): PendingIntent? {
        val intent = Intent(context, HideTimerReceivers::class.java)
        return PendingIntent.getBroadcast(
            context, 9999,
            intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
        )
    }

    /**
     * Uses the same Monday=0 weekday mapping as validateTimeAlarm to index week_days_short, and
     * Calendar's zero-based month to index months. A Monday in March gives week_days_short[0], ",
     * ", the day, a space and months[2].
     */
    @JvmStatic
    fun formatDate(context: Context, calendar: Calendar): String {
        val dayOfMonth = calendar[Calendar.DAY_OF_MONTH]
        val monthOfYear = calendar[Calendar.MONTH]
        val dayOfWeek = (calendar[Calendar.DAY_OF_WEEK] + 5) % 7
        val mWeek = context.resources.getStringArray(R.array.week_days_short)
        return mWeek[dayOfWeek] + ", " + dayOfMonth.toString() + " " + context.resources.getStringArray(
            R.array.months
        )[monthOfYear]
    }

    /**
     * A one-shot alarm (isRepeatOne) is switched off and saved before it rings, so getListAlarm
     * skips it afterwards, while repeating alarms stay enabled. The notification then becomes the
     * service's foreground notification under the alarm id. If going foreground throws, a toast is
     * shown instead of letting the exception escape. alarm!! requires a loaded alarm.
     */
    @JvmStatic
    fun initConfigAlarmNotifi(context: TimerService, alarm: Alarm?) {
        if (alarm != null && alarm.isEnabled && alarm.isRepeatOne()) {
            alarm.setEnabled(false)
            AppDatabase.instance.getAlarmDao().update(alarm)
        }
        val notification: Notification = initNotificationAlarm(
            context,
            getActivityAlarm(
                context,
                alarm!!.id
            ), alarm
        )!!
        try {
            context.startForeground(alarm.id, notification)
        } catch (e: Exception) {
            Toast.makeText(
                context,
                context.resources.getString(R.string.alarmss),
                Toast.LENGTH_LONG
            ).show()
        }
    }


    /**
     * A soundUri of "silent" is replaced by an empty string. Any other sound is granted for
     * reading to the system UI package so it can play it, and a failed grant still keeps the
     * alarm's URI.
     */
    @JvmStatic
    fun initNotificationAlarm(
        context: Context, pendingIntent: PendingIntent?, alarm: Alarm?
    ): Notification? {
        var uri: String? = "silent"
        if (alarm!!.soundUri.equals(uri))
            uri = ""
        else {
            try {
                context.grantUriPermission(
                    "com.android.systemui",
                    Uri.parse(alarm.soundUri), Intent.FLAG_GRANT_READ_URI_PERMISSION
                )
                uri = alarm.soundUri
            } catch (e: Exception) {
                uri = alarm.soundUri
            }
        }
        // Each call creates a new channel id, because a channel's sound, vibration and DND bypass
        // can't be changed once it is created. Each ringing thus gets these settings as the alarm
        // now has them.
        val channelId =
            "alarm_channel_" + System.currentTimeMillis()
        // An empty label falls back to the alarmss string, used for both the channel name and the
        // notification title.
        val label: String =
            if (alarm.label.length > 0) (alarm.label)
            else context.resources.getString(R.string.alarmss)
        if (Utils.hasNotificationChannels()) {
            val audioAttributes =
                AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_ALARM).setContentType(
                    AudioAttributes.CONTENT_TYPE_SONIFICATION
                )
                    .setLegacyStreamType(AudioManager.STREAM_ALARM).setFlags(
                        AudioAttributes.FLAG_AUDIBILITY_ENFORCED
                    ).build()
            val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            val notificationChannel =
                NotificationChannel(channelId, label, NotificationManager.IMPORTANCE_HIGH)
            notificationChannel.setBypassDnd(true)
            notificationChannel.enableLights(true)
            notificationChannel.lightColor = 0xFF0000
            notificationChannel.lockscreenVisibility = Notification.VISIBILITY_PRIVATE
            notificationChannel.enableVibration(alarm.isVibrate)
            try {
                notificationChannel.setSound(
                    Uri.parse(uri),
                    audioAttributes
                )

            } catch (e: Exception) {
                notificationChannel.setSound(
                    Uri.parse(SharePreferCofig.getTimeSoundUri()),
                    audioAttributes
                )
            }
            notificationManager.createNotificationChannel(notificationChannel)
        }
        // The content text is the time from Utils.secondOfDay() run through configFormatTime.
        // Vibration uses the 500/500/5500/500/500 ms pattern only when the alarm has isVibrate.
        // The Dismiss action broadcasts to HideAlarmReceivers through stopAlarm.
        val mBuilder = NotificationCompat.Builder(context).setContentTitle(label)
            .setContentText(
                configFormatTime(
                    context,
                    Utils.secondOfDay(), false, false
                )
            ).setColor(ContextCompat.getColor(context, R.color.white))
            .setSmallIcon(R.drawable.alarm_on)
            .setContentIntent(pendingIntent)
            .setOngoing(true)
            .setAutoCancel(true)
            .setWhen(System.currentTimeMillis())
            .setChannelId(channelId)
            .setVibrate(if (alarm.isVibrate) longArrayOf(500, 500, 5500, 500, 500) else null)
            .addAction(
                R.drawable.ic_cross_vector,
                context.resources.getString(R.string.dismiss),
                stopAlarm(context, alarm)
            )
            .setSound(Uri.parse(uri), AudioManager.STREAM_ALARM)
            .setCategory(NotificationCompat.CATEGORY_ALARM)
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            // Only the lights are the system's: the sound and vibration are the alarm's own.
            .setDefaults(NotificationCompat.DEFAULT_LIGHTS)
        val notification = mBuilder.build();
        // FLAG_INSISTENT repeats the sound until the notification is cancelled or opened. NO_CLEAR
        // and ONGOING_EVENT keep it from being swiped away, which overrides the builder's
        // setAutoCancel(true).
        notification.flags = notification.flags or NotificationCompat.FLAG_INSISTENT or NotificationCompat.FLAG_NO_CLEAR or NotificationCompat.FLAG_ONGOING_EVENT;
        return notification;

    }

    /**
     * Reschedules each enabled alarm. Because receiverAlarm uses a per-alarm request code, calling
     * this again replaces existing alarms instead of doubling them.
     */
    @JvmStatic
    fun getListAlarm(context: Context) {
        // Only switched-on alarms are set. The toasts only show when context is a live Activity.
        val allNotes = AppDatabase.instance.getAlarmDao().getAllAlarms()
        for (alarm in allNotes) {
            if (alarm.isEnabled) validateTimeAlarm(context, alarm, true)
        }
    }

    /**
     * Targets ServiceSnooze with action "Snooze", carrying the alarm id both as the extra and as
     * the request code.
     */
    @JvmStatic
    private fun setSnooze(context: Context, alarm: Alarm?): PendingIntent? {
        val intent = Intent(context, ServiceSnooze::class.java)
        intent.putExtra("alarm_id", alarm!!.id).setAction("Snooze")
        return PendingIntent.getService(
            context, alarm.id, intent, PendingIntent.FLAG_UPDATE_CURRENT or
                    PendingIntent.FLAG_MUTABLE
        )
    }

    /**
     * Uses the alarm id as request code, the same as receiverAlarm. The different target receiver
     * keeps the two PendingIntents distinct, so neither overwrites the other.
     */
    @JvmStatic
    fun stopAlarm(context: Context, alarm: Alarm?): PendingIntent? {
        val intent = Intent(context, HideAlarmReceivers::class.java)
        intent.putExtra("alarm_id", alarm!!.id)
        return PendingIntent.getBroadcast(
            context, alarm.id, intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
        )
    }
}
