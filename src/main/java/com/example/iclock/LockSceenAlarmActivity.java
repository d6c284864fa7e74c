/*
 * Shows a full-screen alarm over the lock screen. onCreate holds a wake lock, turns the screen on,
 * and stops TimerService. It then loads the alarm named by the alarm_id extra, fills the time,
 * date, snooze and label texts, and starts startMusic looping the sound. Snooze silences the
 * player and schedules the alarm again through TimeCofig.iniServiceClock. Stop posts a stopAlarm
 * message on EventBus, cancels notifications, releases the player and finishes. mAlarm stays null
 * when the extra is absent or no row matches; in that case the sound falls back to the stored
 * default and snooze schedules nothing.
 */
package com.example.iclock;

import android.annotation.SuppressLint;
import android.app.KeyguardManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.apps.clock.theclock.R;
import com.example.iclock.database.AppDatabase;
import com.example.iclock.model.Alarm;
import com.example.iclock.model.Message;
import com.example.iclock.service.TimerService;
import com.example.iclock.utils.SharePreferCofig;
import com.example.iclock.utils.TimeCofig;
import com.example.iclock.utils.Utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.greenrobot.eventbus.EventBus;

public class LockSceenAlarmActivity extends AppCompatActivity {
    Button btn_snooze, btn_stop;
    TextView time_now, time_snooze, date_now, label;
    Alarm mAlarm;
    int alarm_id;
    public MediaPlayer mediaPlayer;
    public float levelVolum = 0.1f;
    PowerManager.WakeLock wakeLock;

    @SuppressLint("InvalidWakeLockTag")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lock_sceen_alarm);

        PowerManager powerManager = (PowerManager) getSystemService(POWER_SERVICE);
        // A partial wake lock keeps the CPU running while the alarm shows; onDestroy releases it.
        wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, String.valueOf(getApplicationContext()));
        wakeLock.acquire();
        // From API 27 the activity's own setters show it over the keyguard and wake the screen.
        // Older releases get this through window flags, which also keep the screen on and dismiss
        // the keyguard.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setShowWhenLocked(true);
            setTurnScreenOn(true);
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON | WindowManager.LayoutParams.FLAG_ALLOW_LOCK_WHILE_SCREEN_ON);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
        }
        KeyguardManager keyguardManager = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // requestDismissKeyguard needs API 26. Its callback is null, so the outcome of the
            // dismiss request is not reported back here.
            keyguardManager.requestDismissKeyguard(this, null);
        }
        // Both calls run before AppDatabase.instance and the SharePreferCofig getter are used below.
        AppDatabase.getInstance(getApplicationContext());
        new SharePreferCofig(getApplicationContext());
        // bind views
        btn_snooze = findViewById(R.id.btn_snooze);
        time_snooze = findViewById(R.id.time_snooze);
        btn_stop = findViewById(R.id.btn_stop);
        time_now = findViewById(R.id.time_now);
        date_now = findViewById(R.id.date_now);
        label = findViewById(R.id.label);
        // Any running TimerService is stopped as soon as this screen comes up.
        stopService(new Intent(this, TimerService.class));

        // -1 marks a missing extra. In that case no alarm is loaded, and time_now, time_snooze and
        // label keep their layout text.
        alarm_id = getIntent().getIntExtra("alarm_id", -1);

        SimpleDateFormat dateFormat = new SimpleDateFormat("EEE, d MMM");
        String datenow = dateFormat.format(Calendar.getInstance().getTime());
        date_now.setText(datenow);
        if (alarm_id != -1) {
            Alarm alarm = AppDatabase.instance.getAlarmDao().getItemAlarm(alarm_id);
            if (alarm != null) {
                mAlarm = alarm;
                SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");
                String timenow = timeFormat.format(Calendar.getInstance().getTime());
                time_now.setText(timenow);
                // For a timeSnooze of 5, this joins the snooze_after string, " 5 ", and the
                // minutes string.
                time_snooze.setText(getString(R.string.snooze_after) + " " + mAlarm.getTimeSnooze() + " " + getString(R.string.minutes));
                label.setText(alarm.getLabel());
            }
        }


        btn_snooze.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSnooze();
            }
        });
        btn_stop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button runs stop and then TimeCofig.stopAlarm. Once finish takes effect,
                // onDestroy runs both again.
                stop();
                if (mAlarm != null) {
                    TimeCofig.stopAlarm(getApplicationContext(), mAlarm);
                }
            }
        });

        startMusic();
    }


    public void stop() {
        // Posting stopAlarm and cancelling all of the app's notifications happen only on API 23
        // and above. The player is released at every level.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            EventBus.getDefault().post(new Message("stopAlarm"));
            NotificationManager nm = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
            nm.cancelAll();
        }
        // On a second call, such as from onDestroy after the stop button, mediaPlayer is already
        // null, and the exception that causes is swallowed here.
        try {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        } catch (Exception e) {
        }
        finish();
    }

    private static final long[] VIBRATE_PATTERN = {1000, 1000,};

    public final void startMusic() {
        // Volume is set to full before the player is built, so the initial 0.1 never reaches
        // setVolume.
        levelVolum = 1.0f;
        Uri sound_uri;
        if (mAlarm != null) {
            // The alarm's own sound is used when an alarm was loaded; otherwise the default stored
            // in SharePreferCofig is used.
            sound_uri = Uri.parse(mAlarm.getSoundUri());
        } else {
            sound_uri = Uri.parse(SharePreferCofig.getTimeSoundUri());
        }
        MediaPlayer mp = new MediaPlayer();
        try {
            mp.setAudioStreamType(AudioManager.STREAM_ALARM);
            mp.setDataSource(this, sound_uri);
            mp.setVolume(levelVolum, levelVolum);
            mp.setLooping(true);
            mp.prepare();
            mp.start();
            // Assigned only after start succeeds.
            mediaPlayer = mp;
        } catch (Exception ex) {
            // The half-built player is let go, and the sound kept for a missing one rings instead.
            mp.release();
            mediaPlayer = MediaPlayer.create(this, Uri.parse(SharePreferCofig.getTimeSoundUri()), null,
                    new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_ALARM).build(), AudioManager.AUDIO_SESSION_ID_GENERATE);
            // MediaPlayer.create returns null when the fallback cannot be prepared. The screen
            // then stays up with no sound.
            if (mediaPlayer != null) {
                mediaPlayer.setLooping(true);
                mediaPlayer.start();
            }
        }
    }

    private void setSnooze() {
        // Notifications are cleared only when Utils.hasNotificationChannels holds, while the
        // player is stopped in every case.
        if (Utils.hasNotificationChannels()) {
            NotificationManager nm = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
            nm.cancelAll();
        }
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        // The delay is minutes times 60, one minute shorter above 2: timeSnooze 5 gives 240, 2
        // gives 120, 1 gives 60. Without a stored alarm there is nothing to ring again.
        if (mAlarm != null) {
            if (mAlarm.getTimeSnooze() > 2) {
                TimeCofig.iniServiceClock(this, mAlarm, ((mAlarm.getTimeSnooze() - 1) * 60));
            } else {
                TimeCofig.iniServiceClock(this, mAlarm, mAlarm.getTimeSnooze() * 60);
            }
        }
        // Finishing leads to onDestroy, which runs stop and TimeCofig.stopAlarm.
        // overridePendingTransition(0, 0) removes the closing animation.
        finish();
        overridePendingTransition(0, 0);
    }


    @Override
    protected void onDestroy() {
        stop();
        if (mAlarm != null) {
            TimeCofig.stopAlarm(getApplicationContext(), mAlarm);
        }
        // Releases the lock acquired in onCreate, after the player and alarm have been stopped.
        wakeLock.release();
        super.onDestroy();
    }
}
