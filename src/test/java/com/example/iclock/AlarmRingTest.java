/*
 * Tests what happens once an alarm goes off. Each test fires AlarmReceivers, either directly or
 * through the shadow AlarmManager, and then follows one of two paths. With the screen on, it
 * starts TimerService from the intent the receiver queued. With the screen dark and the keyguard
 * locked, it opens LockSceenAlarmActivity from the full-screen intent of the posted notification.
 * It then checks the sound, the notification, the banner and the stored alarm. Every test starts
 * from ScreenTest's MainActivity with a Gym alarm stored for 7:05 (425 minutes) and no day set.
 */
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
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.PowerManager;
import android.view.View;

import com.apps.clock.theclock.R;
import com.example.iclock.database.AppDatabase;
import com.example.iclock.model.Alarm;
import com.example.iclock.receive.AlarmReceivers;
import com.example.iclock.service.TimerService;
import com.example.iclock.utils.TimeCofig;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.util.DataSource;

import java.util.Calendar;
import java.util.List;

public class AlarmRingTest extends ScreenTest {
    /**
     * Read back from the database in setUp so its generated id is known to every test.
     */
    private Alarm gym;
    private NotificationManager notificationManager;

    @Before
    public void addGymAlarm() {
        // Gym uses the registered beep sound, and the alarm screen later shows 5 minutes of snooze
        // for it.
        activity.database.getAlarmDao().insert(new Alarm(425, 0, true, false, "Beep",
                "android.resource://com.apps.clock.theclock/raw/beep", "0", 5, "Gym", true, false, 0, true, false, "", "", ""));
        // Read back by its minute to learn the id the database gave it; this relies on no other
        // stored alarm sitting at 425.
        gym = activity.database.getAlarmDao().getItemAlarmByMinutes(425);
        notificationManager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /** The system fires the scheduled PendingIntent's broadcast. */
    private void fire(int alarmId) {
        // Calls onReceive on a new receiver with only the alarm_id extra, so the receiver's work
        // runs before the next line.
        new AlarmReceivers().onReceive(activity, new Intent(activity, AlarmReceivers.class).putExtra("alarm_id", alarmId));
    }

    private ShadowAlarmManager alarmManager() {
        return shadowOf((AlarmManager) activity.getSystemService(Context.ALARM_SERVICE));
    }

    /** The system fires the next scheduled alarm and forgets it. */
    private void ringNext() {
        // Always takes the first scheduled entry, so callers must know which one that is; idle(0)
        // then runs what the delivered broadcast posted to the main looper.
        alarmManager().fireAlarm(alarmManager().getScheduledAlarms().get(0));
        idle(0);
    }

    private Intent broadcastOf(Notification notification, int action) {
        // The Intent saved in the PendingIntent of the action at that index, so a test can send it
        // as a tap on that action would.
        return shadowOf(notification.actions[action].actionIntent).getSavedIntent();
    }

    @Test
    public void screenOnRingsInServiceUntilDismissed() throws Exception {
        // MainActivity is paused and stopped so the ring starts while the app is not in front; it
        // is resumed later to show the banner.
        controller.pause().stop();
        fire(gym.getId());
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        // The receiver only queued a start; the service is built from that intent and given start
        // id 1.
        ServiceController<TimerService> service = Robolectric.buildService(TimerService.class, app.getNextStartedService()).create().startCommand(0, 1);
        Notification ringing = shadowOf(notificationManager).getNotification(gym.getId());
        assertEquals("Gym", ringing.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertTrue(ringing.getChannelId().startsWith("alarm_channel_"));
        assertEquals("Dismiss", ringing.actions[0].title.toString());
        assertTrue(service.get().mediaPlayer.isPlaying());
        assertTrue(service.get().mediaPlayer.isLooping());
        // Gym has no day set, so ringing switches it off in the database.
        assertFalse(activity.database.getAlarmDao().getItemAlarm(gym.getId()).isEnabled());
        // A second start lets the first player go: one sound rings.
        MediaPlayer first = service.get().mediaPlayer;
        service.startCommand(0, 2);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
        assertTrue(service.get().mediaPlayer.isPlaying());

        // Back in front, MainActivity shows the ll_notifi banner for the ringing alarm.
        controller.start().resume();
        idle(0);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_notifi).getVisibility());
        Intent dismiss = broadcastOf(ringing, 0);
        // Sending the Dismiss broadcast must stop TimerService, cancel the notification under
        // Gym's id and hide the banner.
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
        // A pause and resume, as when the app comes back to the front, lets the banner appear
        // before tv_dimiss is tapped.
        controller.pause().resume();
        idle(0);
        click(R.id.tv_dimiss);
        assertEquals(View.GONE, activity.findViewById(R.id.ll_notifi).getVisibility());
        assertEquals(TimerService.class.getName(), app.getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void screenOffOpensAlarmScreenThatSnoozesOrStops() {
        // A dark, locked screen makes the receiver post exactly one notification, whose
        // full-screen intent opens LockSceenAlarmActivity.
        shadowOf((PowerManager) activity.getSystemService(Context.POWER_SERVICE)).setIsInteractive(false);
        shadowOf((KeyguardManager) activity.getSystemService(Context.KEYGUARD_SERVICE)).setKeyguardLocked(true);
        fire(gym.getId());
        assertFalse(activity.database.getAlarmDao().getItemAlarm(gym.getId()).isEnabled());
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
        // now is read before the tap, and the snooze trigger must be 240 s after it, within 2 s
        // either way.
        long now = System.currentTimeMillis();
        screen.findViewById(R.id.btn_snooze).performClick();
        assertTrue(screen.isFinishing());
        AlarmManager alarmManager = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);
        long snooze = shadowOf(alarmManager).getScheduledAlarms().get(0).getTriggerAtMs() - now;
        assertEquals(240, snooze / 1000.0, 2);

        // A second screen built from the same intent tests Stop: the player is released
        // (mediaPlayer is null), and once destroyed the latest wake lock is no longer held.
        ActivityController<LockSceenAlarmActivity> second = Robolectric.buildActivity(LockSceenAlarmActivity.class, open).setup();
        LockSceenAlarmActivity again = second.get();
        again.findViewById(R.id.btn_stop).performClick();
        assertTrue(again.isFinishing());
        assertNull(again.mediaPlayer);
        second.pause().stop().destroy();
        assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
    }

    @Test
    public void missingSoundRingsTheKeptOneAndMissingAlarmJustCloses() {
        // rada is what both the service and the alarm screen play when the stored URI has no media
        // registered.
        Uri rada = Uri.parse("android.resource://com.apps.clock.theclock/raw/rada");
        shadowOf((KeyguardManager) activity.getSystemService(Context.KEYGUARD_SERVICE)).setKeyguardLocked(true);
        // ScreenTest registers media only for rada and beep, so this content URI has nothing to
        // play.
        gym.setSoundUri("content://media/external/audio/media/7");
        activity.database.getAlarmDao().update(gym);
        fire(gym.getId());
        TimerService service = Robolectric.buildService(TimerService.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()).create().startCommand(0, 1).get();
        assertTrue(service.mediaPlayer.isPlaying());
        assertEquals(DataSource.toDataSource(activity, rada), shadowOf(service.mediaPlayer).getDataSource());
        // Built by hand, carrying only the alarm_id extra.
        Intent open = new Intent(activity, LockSceenAlarmActivity.class).putExtra("alarm_id", gym.getId());
        LockSceenAlarmActivity screen = Robolectric.buildActivity(LockSceenAlarmActivity.class, open).setup().get();
        assertTrue(screen.mediaPlayer.isPlaying());
        assertEquals(DataSource.toDataSource(activity, rada), shadowOf(screen.mediaPlayer).getDataSource());

        // The alarm was deleted after it was set: snooze closes the screen and sets nothing.
        open.putExtra("alarm_id", 999);
        ActivityController<LockSceenAlarmActivity> gone = Robolectric.buildActivity(LockSceenAlarmActivity.class, open).setup();
        gone.get().findViewById(R.id.btn_snooze).performClick();
        assertTrue(gone.get().isFinishing());
        gone.pause().stop().destroy();
        assertTrue(alarmManager().getScheduledAlarms().isEmpty());
    }

    @Test
    public void repeatingAlarmIsSetForItsNextDayAfterEachRing() {
        Calendar now = Calendar.getInstance();
        // Maps Calendar.DAY_OF_WEEK to the app's day bit: Monday (2) gives 0, Saturday (7) gives
        // 5, Sunday (1) gives 6.
        int today = (now.get(Calendar.DAY_OF_WEEK) + 5) % 7;
        // Set for today at this minute, when it rings, and for the day after tomorrow.
        Alarm work = new Alarm(now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE), 1 << today | 1 << (today + 2) % 7, true, true, "Default",
                "android.resource://com.apps.clock.theclock/raw/rada", "0", 5, "Work", false, false, 0, true, false, "", "", "");
        // A fixed id of 50, so the alarm can be read back after it rings.
        work.setId(50);
        activity.database.getAlarmDao().insert(work);
        // Schedules Work the way the app does; ringNext then fires that entry at once, whatever
        // its trigger time.
        TimeCofig.validateTimeAlarm(activity, work, false);
        Calendar next = (Calendar) now.clone();
        next.add(Calendar.DATE, 2);
        // The expected next ring is two days on at second 0; milliseconds are left as they are,
        // and the 1500 ms tolerance covers them.
        next.set(Calendar.SECOND, 0);

        ringNext();
        // With the screen on, the ring goes through TimerService, and the only scheduled entry
        // left is the next repeat.
        assertEquals(TimerService.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getComponent().getClassName());
        assertEquals(1, alarmManager().getScheduledAlarms().size());
        assertEquals(next.getTimeInMillis(), alarmManager().getScheduledAlarms().get(0).getTriggerAtMs(), 1500);

        // On the second ring the screen is dark and locked. The alarm screen snoozes it, the next
        // entry fires, and the repeat lands again on the day after tomorrow.
        shadowOf((PowerManager) activity.getSystemService(Context.POWER_SERVICE)).setIsInteractive(false);
        shadowOf((KeyguardManager) activity.getSystemService(Context.KEYGUARD_SERVICE)).setKeyguardLocked(true);
        ringNext();
        Intent open = shadowOf(shadowOf(notificationManager).getAllNotifications().get(0).fullScreenIntent).getSavedIntent();
        Robolectric.buildActivity(LockSceenAlarmActivity.class, open).setup().get().findViewById(R.id.btn_snooze).performClick();
        long snooze = alarmManager().getScheduledAlarms().get(0).getTriggerAtMs() - System.currentTimeMillis();
        assertEquals(240, snooze / 1000.0, 2);
        ringNext();
        assertEquals(next.getTimeInMillis(), alarmManager().getScheduledAlarms().get(0).getTriggerAtMs(), 1500);
        // Work stays on after ringing because it has days set, unlike Gym.
        assertTrue(activity.database.getAlarmDao().getItemAlarm(50).isEnabled());
    }

    @Test
    public void bootSetsEachSwitchedOnAlarmAgain() {
        // Stored: Gym (on, no day set), the first start's alarm (off, every day) and Work (on, Mon-Fri).
        Alarm work = new Alarm(425, 31, true, true, "Default", "android.resource://com.apps.clock.theclock/raw/rada",
                "0", 5, "Work", false, false, 0, true, false, "", "", "");
        work.setId(50);
        activity.database.getAlarmDao().insert(work);
        // A restart: a new process, and AlarmManager holds nothing.
        AppDatabase.instance.close();
        AppDatabase.instance = null;
        // With the singleton cleared, the app must open the database again to read the stored
        // alarms.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        idle(0);
        List<ShadowAlarmManager.ScheduledAlarm> set = alarmManager().getScheduledAlarms();
        // Only Work is set again: Gym is on but has no day, and the seeded alarm is off.
        assertEquals(1, set.size());
        assertEquals(50, shadowOf(set.get(0).operation).getSavedIntent().getIntExtra("alarm_id", -1));
    }

    @Test
    public void unknownAlarmIdDoesNothing() {
        // An id with no stored alarm starts no service, posts no notification and leaves Gym
        // stored.
        fire(999);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
        assertNotNull(activity.database.getAlarmDao().getItemAlarm(gym.getId()));
        assertTrue(shadowOf(notificationManager).getAllNotifications().isEmpty());
    }
}
