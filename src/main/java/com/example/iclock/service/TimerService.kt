/*
 * Runs a foreground service that rings a looping alarm-stream sound for a saved alarm or a timer
 * and keeps an ongoing notification up. onStartCommand reads the intent in a fixed order. An
 * "action_STOP" action ends the service. An "idAlarm" extra loads that alarm and has TimeCofig
 * raise its notification. A "setStopWatch" extra of "notifi1" wakes the screen and shows the
 * expired-timer notification, while "notifi" only refreshes the running-timer text and plays
 * nothing. The mediaPlayer and handler fields are shared with onDestroy and stopMusic, which stop
 * playback, and each ringing start releases the previous player before creating a new one.
 */
package com.example.iclock.service

import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.MediaPlayer
import android.net.Uri
import android.os.Handler
import android.os.IBinder
import android.os.PowerManager
import android.util.Log

import androidx.core.app.NotificationCompat

import com.apps.clock.theclock.R
import com.example.iclock.database.AppDatabase
import com.example.iclock.model.Alarm
import com.example.iclock.model.Message
import com.example.iclock.utils.SharePreferCofig
import com.example.iclock.utils.TimeCofig
import com.example.iclock.utils.Utils

import org.greenrobot.eventbus.EventBus

class TimerService : Service() {

    @JvmField
    var mediaPlayer: MediaPlayer? = null
    /**
     * A new Handler is made on each successful ringing start, and onDestroy clears any messages
     * queued on it.
     */
    @JvmField
    var handler: Handler? = null


    override fun onCreate() {
        super.onCreate()
    }

    /**
     * Returns no binder, so the service is driven through start intents.
     */
    override fun onBind(intent: Intent?): IBinder? = null


    /**
     * stopForeground(false) leaves the notification shown while dropping foreground state. Any
     * exception from stopping the player is swallowed so that teardown still finishes.
     */
    override fun onDestroy() {
        super.onDestroy()
        stopForeground(false);
        stopSelf()
        Log.i("TimerService", "onDestroy")
        try {
            mediaPlayer?.stop()
            handler?.removeCallbacksAndMessages(null)
        } catch (_: Exception) {
        }
    }

    /**
     * Every path returns START_NOT_STICKY, so the system does not restart the service with a null
     * intent after killing it; the intent!! below relies on that.
     */
    @SuppressLint("UnspecifiedImmutableFlag", "WakelockTimeout")
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {

        // A stop only ends the service; nothing further runs for this intent.
        if (intent!!.action == "action_STOP") {
            stopForeground(false);
            stopSelf();
            return Service.START_NOT_STICKY
        }
        // alarm stays null for timer starts, where the missing extra reads as the default -1.
        var alarm: Alarm? = null
        val id = intent.getIntExtra("idAlarm", -1)
        if (id != -1) {
            // Loading an alarm also makes this service foreground with that alarm's notification,
            // posted under the alarm's id.
            alarm = AppDatabase.instance.getAlarmDao().getItemAlarm(id)
            TimeCofig.initConfigAlarmNotifi(this@TimerService, alarm)
        }
        // A missing extra becomes an empty string, which matches neither branch below and so goes
        // straight on to ringing.
        val check = intent.getStringExtra("setStopWatch") ?: ""
        if (check.equals("notifi1")) {
            wakeUpScreen()
            setNotification(getString(R.string.time_expired))
        } else if (check.equals("notifi")) {
            setRunningNotification(intent.getStringExtra("value"))
        }
        // Only the running-timer refresh skips sound. Expiry ("notifi1") and alarm starts with no
        // setStopWatch extra both ring.
        if (check != "notifi") {
            // A player still ringing from an earlier start is let go before the new one.
            mediaPlayer?.release()
            try {
                // Timers ring the sound from SharePreferCofig.defaultUriSong(); alarms ring their
                // own soundUri.
                if (id == -1) {
                    mediaPlayer = MediaPlayer()
                    val sound = Uri.parse(SharePreferCofig.defaultUriSong())
                    mediaPlayer?.setDataSource(applicationContext, sound)
                    // The stream type is set before prepare, as MediaPlayer requires, so volume
                    // follows the alarm stream.
                    mediaPlayer?.setAudioStreamType(AudioManager.STREAM_ALARM)
                    mediaPlayer?.prepare()
                    mediaPlayer?.start()
                    // Looping keeps it ringing until stopMusic, onDestroy or a later start stops
                    // or releases it.
                    mediaPlayer?.isLooping = true
                    handler = Handler()
                } else {
                    mediaPlayer = MediaPlayer()
                    val sound = Uri.parse(alarm?.soundUri)
                    mediaPlayer?.setDataSource(applicationContext, sound)
                    mediaPlayer?.setAudioStreamType(AudioManager.STREAM_ALARM)
                    mediaPlayer?.prepare()
                    mediaPlayer?.start()
                    mediaPlayer?.isLooping = true
                    // Tells EventBus subscribers with "updateNotifi" once an alarm's sound has
                    // started.
                    EventBus.getDefault().post(Message("updateNotifi"))
                    handler = Handler()
                }

            } catch (e: Exception) {
                // The chosen sound can't be played: the sound kept for that case rings instead.
                mediaPlayer?.release()
                // MediaPlayer.create prepares the player itself, so only looping and start follow.
                // If it returns null, the safe calls skip both.
                mediaPlayer = MediaPlayer.create(applicationContext, Uri.parse(SharePreferCofig.getTimeSoundUri()), null,
                    AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_ALARM).build(), AudioManager.AUDIO_SESSION_ID_GENERATE)
                mediaPlayer?.isLooping = true
                mediaPlayer?.start()
            }
        }
        return Service.START_NOT_STICKY
    }


    /**
     * Uses id 9999, the same as setRunningNotification and TimeCofig.setCancel(context), so each
     * replaces the other. The Stop action fires HideTimerReceivers.
     */
    fun setNotification(message: String) {
        val name = getString(R.string.timer)
        val mNotificationManager =
            this.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Creating a channel with an existing id only updates it, so this can run on every call.
        // With channels, the channel's null sound takes the place of the builder's sound below.
        if (Utils.hasNotificationChannels()) {
            val mChannel = NotificationChannel(
                "timer_channel", name, NotificationManager.IMPORTANCE_HIGH
            )
            mChannel.setSound(null, null)
            mNotificationManager.createNotificationChannel(mChannel)
        }
        // startForeground both promotes the service and posts the notification, replacing whatever
        // was shown under id 9999.
        startForeground(
            9999,
            NotificationCompat.Builder(applicationContext)
                .setContentTitle(name)
                .setContentText(message).setSmallIcon(R.drawable.timer_on)
                .setOngoing(true)
                .setAutoCancel(false)
                .setSound(
                    Uri.parse("android.resource://com.apps.clock.theclock/raw/rada"),
                    AudioManager.STREAM_ALARM
                )
                .setCategory("alarm")
                .setDefaults(Notification.DEFAULT_SOUND)
                .setChannelId("timer_channel")
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .addAction(
                    R.drawable.ic_cross_vector,
                    getString(R.string.stop), TimeCofig.hideNotifi(applicationContext)
                )
                .setLocalOnly(true)
                .build()
        )
    }


    /**
     * Uses the same channel and id 9999 as setNotification but has no sound URI and no Stop
     * action. Each call replaces the previous text in place.
     */
    fun setRunningNotification(message: String?) {
        val name = getString(R.string.timer)
        val mNotificationManager =
            this.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Utils.hasNotificationChannels()) {
            val mChannel = NotificationChannel("timer_channel", name, NotificationManager.IMPORTANCE_HIGH)
            mChannel.setSound(null, null)
            mNotificationManager.createNotificationChannel(mChannel)
        }
        startForeground(
            9999,
            NotificationCompat.Builder(applicationContext)
                .setContentTitle(name)
                .setContentText(message).setSmallIcon(R.drawable.timer_on)
                .setOngoing(true)
                .setAutoCancel(false)
                .setCategory("alarm")
                .setDefaults(Notification.DEFAULT_SOUND)
                .setChannelId("timer_channel")
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setLocalOnly(true)
                .build()
        )
    }


    /**
     * Acts only when the screen is off. It takes a wake lock that turns the screen on and a CPU
     * lock, each with a 10000 ms timeout so both release without an explicit release call.
     */
    private fun wakeUpScreen() {
        val pm = applicationContext.getSystemService(POWER_SERVICE) as PowerManager
        val isScreenOn = pm.isScreenOn
        Log.e("screen on......", "" + isScreenOn)
        @Suppress("DEPRECATION")
        if (!isScreenOn) {
            val wl = pm.newWakeLock(
                PowerManager.FULL_WAKE_LOCK or
                        PowerManager.ACQUIRE_CAUSES_WAKEUP or PowerManager.ON_AFTER_RELEASE, "MyLock"
            )
            wl.acquire(10000)
            val wl_cpu = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "MyCpuLock")
            wl_cpu.acquire(10000)
        }
    }


    /**
     * stopMusic needs a ringing start to have run first, since mediaPlayer!! throws on null.
     * stopSelf then leads to onDestroy, which calls stop on the player again.
     */
    companion object{
        @JvmStatic
        fun stopMusic(timerService: TimerService){
            timerService.mediaPlayer!!.stop()
            timerService.stopSelf()
        }
    }

}
