/*
 * Runs when the alarm broadcast arrives and turns one stored alarm into either a TimerService
 * start or an alarm prompt. The database row is changed before anything rings, so the service or
 * screen that later reads the same id sees the alarm already switched off or moved on. On the
 * prompt path, when notification channels are available, a high-priority notification opens
 * LockSceenAlarmActivity as its full-screen intent; otherwise that activity is started directly.
 */
package com.example.iclock.receive;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.PowerManager;
import android.os.Vibrator;
import android.os.VibratorManager;
import android.provider.Settings;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.apps.clock.theclock.R;
import com.example.iclock.LockSceenAlarmActivity;
import com.example.iclock.database.AppDatabase;
import com.example.iclock.model.Alarm;
import com.example.iclock.service.TimerService;
import com.example.iclock.utils.SharePreferCofig;
import com.example.iclock.utils.TimeCofig;
import com.example.iclock.utils.Utils;

/**
 * Handles a fired alarm. It looks up the alarm by the "alarm_id" extra, switches a one-time alarm
 * off or sets a repeating one for its next day, then either starts TimerService or shows the
 * lock-screen alarm, depending on TimeCofig.checkPower.
 */
public class AlarmReceivers extends BroadcastReceiver {
    private static final long[] VIBRATE_PATTERN = {1000, 1000};
    Vibrator vibrator;
    VibratorManager vibratorManager;

    private void wakeUpScreen(Context context) {
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        boolean isScreenOn = pm.isScreenOn();
        Log.e("screen on......", "" + isScreenOn);

        if (!isScreenOn) {
            PowerManager.WakeLock wl = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP | PowerManager.ON_AFTER_RELEASE, "MyLock");
            wl.acquire(10000);
            PowerManager.WakeLock wl_cpu = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "MyCpuLock");
            wl_cpu.acquire(10000);
        }
    }


    @Override
    public void onReceive(Context context, Intent intent) {
        Log.d("AlarmReceivers", "onReceive");
        // Context.getSystemService(Class) exists only from API 23, so older devices skip this;
        // cancelAll removes every notification this app posted, including one left by an earlier
        // alarm.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
            notificationManager.cancelAll();
        }
        // -1 stands for a missing extra; it still goes to the lookup, and the service path below
        // refuses to start for it.
        int idAlarm = intent.getIntExtra("alarm_id", -1);
        AppDatabase db = AppDatabase.getInstance(context);
        // Built only for what its constructor does; the instance itself is dropped.
        new SharePreferCofig(context);
        Alarm alarm = db.getAlarmDao().getItemAlarm(idAlarm);
        Object service = context.getSystemService(Context.VIBRATOR_SERVICE);
        // Unless the alarm row exists and the device returns a vibrator service, the broadcast
        // does nothing at all.
        if (alarm != null && service != null) {
            // The disabled flag is written back through the DAO, so later reads and reschedules
            // see the alarm as off.
            if (alarm.isRepeatOne()) {
                alarm.setEnabled(false);
                db.getAlarmDao().update(alarm);
            } else {
                TimeCofig.validateTimeAlarm(context, alarm, false);
            }
            if (TimeCofig.checkPower(context)) {
                // If this check fails on the service path, nothing further happens for this alarm.
                if (Utils.hasNotificationChannels()) {
                    if (idAlarm != -1) {
                        try {
                            Intent intentService = new Intent(context, TimerService.class);
                            intentService.putExtra("idAlarm", idAlarm);
                            context.startService(intentService);
                        } catch (Exception ignored) {
                            // Background service start can be refused; retry as a foreground service
                            try {
                                Intent foregroundIntent = new Intent(context, TimerService.class);
                                if (idAlarm != -1) {
                                    foregroundIntent.putExtra("idAlarm", idAlarm);
                                    // startForegroundService exists only from API 26, so on older
                                    // devices a refused start is not retried.
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                        context.startForegroundService(foregroundIntent);
                                    }
                                }
                            } catch (Exception e) {
                                Log.d("AlarmReceivers", e.getMessage());
                            }
                        }
                    }

                }
            } else {
                if (Utils.hasNotificationChannels()) {
                    vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
                    NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
                    // A channel's settings are fixed once it is created, so vibration follows
                    // whichever alarm fired when the channel was first made, and later alarms
                    // reuse it unchanged.
                    if (notificationManager.getNotificationChannel("Alarm") == null) {
                        NotificationChannel notificationChannel = new NotificationChannel("Alarm", "Alarm", NotificationManager.IMPORTANCE_HIGH);
                        notificationChannel.setBypassDnd(true);
                        notificationChannel.enableVibration(alarm.isVibrate());
                        notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
                        notificationManager.createNotificationChannel(notificationChannel);
                    }
                    Intent alarmScreenIntent = new Intent(context, LockSceenAlarmActivity.class);
                    alarmScreenIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NO_USER_ACTION);
                    alarmScreenIntent.putExtra("alarm_id", idAlarm);
                    // Request code 0 with FLAG_UPDATE_CURRENT makes every alarm share one
                    // PendingIntent whose extras are overwritten, so a tap opens the most recent
                    // alarm_id.
                    PendingIntent pending = PendingIntent.getActivity(context, 0, alarmScreenIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
                    Notification notification = new NotificationCompat.Builder(context, "Alarm")
                            .setSmallIcon(R.drawable.ic_icon_olock)
                            .setContentTitle(context.getResources().getString(R.string.alarm))
                            .setAutoCancel(true)
                            .setOngoing(true)
                            .setContentText(alarm.getLabel())
                            .setVibrate(new long[]{100, 500, 100, 500, 100,})
                            .setPriority(NotificationCompat.PRIORITY_HIGH)
                            .setCategory(Notification.CATEGORY_ALARM)
                            .setDefaults(Notification.DEFAULT_ALL)
                            .setContentIntent(pending)
                            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                            .setSound(Settings.System.DEFAULT_NOTIFICATION_URI)
                            .setFullScreenIntent(pending, true)
                            .build();
                    // These flags are added after build(): FLAG_INSISTENT repeats the sound until
                    // the notification is cancelled, and FLAG_NO_CLEAR keeps a clear-all from
                    // removing it.
                    notification.flags |= Notification.FLAG_ONGOING_EVENT | Notification.FLAG_INSISTENT | Notification.FLAG_NO_CLEAR;
                    // The id is the current time in milliseconds cut to its low 32 bits, so alarms
                    // fired in different milliseconds post separate notifications; the value may
                    // be negative.
                    notificationManager.notify((int) System.currentTimeMillis(), notification);
                } else {
                    Intent alarmScreenIntent = new Intent(context, LockSceenAlarmActivity.class);
                    // FLAG_ACTIVITY_NEW_TASK is needed because a receiver's context is not an
                    // activity.
                    alarmScreenIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    alarmScreenIntent.putExtra("alarm_id", idAlarm);
                    context.startActivity(alarmScreenIntent);
                }
            }
        }

    }
}
