package com.example.iclock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.KeyguardManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;
import android.view.View;

import com.apps.clock.theclock.R;
import com.example.iclock.model.Alarm;
import com.example.iclock.receive.AlarmReceivers;
import com.example.iclock.service.TimerService;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowApplication;

import java.util.List;

public class AlarmRingTest extends ScreenTest {
    private Alarm gym;
    private NotificationManager notificationManager;

    @Before
    public void addGymAlarm() {
        activity.noteDb.getAlarmDao().insert(new Alarm(425, 0, true, false, "Beep",
                "android.resource://com.apps.clock.theclock/raw/beep", "0", 5, "Gym", true, false, 0, true, false, "", "", ""));
        gym = activity.noteDb.getAlarmDao().getItemAlarmbyMinus(425);
        notificationManager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /** The system fires the scheduled PendingIntent's broadcast. */
    private void fire(int alarmId) {
        new AlarmReceivers().onReceive(activity, new Intent(activity, AlarmReceivers.class).putExtra("alarm_id", alarmId));
    }

    private Intent broadcastOf(Notification notification, int action) {
        return shadowOf(notification.actions[action].actionIntent).getSavedIntent();
    }

    @Test
    public void screenOnRingsInServiceUntilDismissed() throws Exception {
        controller.pause().stop();
        fire(gym.getId());
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        ServiceController<TimerService> service = Robolectric.buildService(TimerService.class, app.getNextStartedService()).create().startCommand(0, 1);
        Notification ringing = shadowOf(notificationManager).getNotification(gym.getId());
        assertEquals("Gym", ringing.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertTrue(ringing.getChannelId().startsWith("alarm_channel_"));
        assertEquals("Dismiss", ringing.actions[0].title.toString());
        assertTrue(service.get().mediaPlayer.isPlaying());
        assertTrue(service.get().mediaPlayer.isLooping());
        assertFalse(activity.noteDb.getAlarmDao().getItemAlarm(gym.getId()).isEnabled());

        controller.start().resume();
        idle(0);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_notifi).getVisibility());
        Intent dismiss = broadcastOf(ringing, 0);
        RuntimeEnvironment.getApplication().sendBroadcast(dismiss);
        idle(0);
        assertEquals(TimerService.class.getName(), app.getNextStoppedService().getComponent().getClassName());
        assertNull(shadowOf(notificationManager).getNotification(gym.getId()));
        assertEquals(View.GONE, activity.findViewById(R.id.ll_notifi).getVisibility());
    }

    @Test
    public void bannerDismissStopsService() {
        fire(gym.getId());
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        Robolectric.buildService(TimerService.class, app.getNextStartedService()).create().startCommand(0, 1);
        controller.pause().resume();
        idle(0);
        click(R.id.tv_dimiss);
        assertEquals(View.GONE, activity.findViewById(R.id.ll_notifi).getVisibility());
        assertEquals(TimerService.class.getName(), app.getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void screenOffOpensAlarmScreenThatSnoozesOrStops() {
        shadowOf((PowerManager) activity.getSystemService(Context.POWER_SERVICE)).setIsInteractive(false);
        shadowOf((KeyguardManager) activity.getSystemService(Context.KEYGUARD_SERVICE)).setKeyguardLocked(true);
        fire(gym.getId());
        List<Notification> posted = shadowOf(notificationManager).getAllNotifications();
        assertEquals(1, posted.size());
        Intent open = shadowOf(posted.get(0).fullScreenIntent).getSavedIntent();
        assertEquals(LockSceenAlarmActivity.class.getName(), open.getComponent().getClassName());

        ActivityController<LockSceenAlarmActivity> lock = Robolectric.buildActivity(LockSceenAlarmActivity.class, open).setup();
        LockSceenAlarmActivity screen = lock.get();
        assertEquals("Gym", ((android.widget.TextView) screen.findViewById(R.id.label)).getText().toString());
        assertEquals("Snooze for 5 minutes", ((android.widget.TextView) screen.findViewById(R.id.time_snooze)).getText().toString());
        assertTrue(((android.widget.TextView) screen.findViewById(R.id.time_now)).getText().toString().matches("\\d\\d:\\d\\d"));
        assertTrue(screen.mediaPlayer.isPlaying());
        long now = System.currentTimeMillis();
        screen.findViewById(R.id.btn_snooze).performClick();
        assertTrue(screen.isFinishing());
        AlarmManager alarmManager = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);
        long snooze = shadowOf(alarmManager).getScheduledAlarms().get(0).getTriggerAtMs() - now;
        assertEquals(240, snooze / 1000.0, 2);

        LockSceenAlarmActivity again = Robolectric.buildActivity(LockSceenAlarmActivity.class, open).setup().get();
        again.findViewById(R.id.btn_stop).performClick();
        assertTrue(again.isFinishing());
        assertFalse(again.mediaPlayer.isPlaying());
    }

    @Test
    public void unknownAlarmIdDoesNothing() {
        fire(999);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
        assertNotNull(activity.noteDb.getAlarmDao().getItemAlarm(gym.getId()));
        assertTrue(shadowOf(notificationManager).getAllNotifications().isEmpty());
    }
}
