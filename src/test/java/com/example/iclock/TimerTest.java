/*
 * Exercises the countdown timer tab and TimerService: picking a duration, pause, resume and
 * cancel, the notification the service posts, the expiry sound and its stop action, the
 * notification timeout, and duration formatting. Robolectric only queues the service starts the
 * app asks for, so runStartedServices replays them into one ServiceController. Tests call it after
 * the screen has acted and then read notification 9999.
 */
package com.example.iclock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.apps.clock.theclock.R;
import com.example.iclock.service.TimerService;
import com.example.iclock.utils.TimeCofig;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.util.DataSource;

public class TimerTest extends ScreenTest {
    /**
     * A single controller is kept so that later start intents reach the same service instance, as
     * repeated startService calls would.
     */
    private ServiceController<TimerService> service;

    /** The system runs each start the app asked for. */
    private void runStartedServices() {
        Intent intent;
        // The first queued intent creates the service, and each later one is delivered with
        // withIntent before onStartCommand runs with flags 0 and startId 1.
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            service = service == null ? Robolectric.buildService(TimerService.class, intent).create() : service.withIntent(intent);
            service.startCommand(0, 1);
        }
    }

    private Notification timerNotification() {
        // Returns null when notification id 9999 is not currently shown.
        return shadowOf((NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(9999);
    }

    /**
     * Sets the minute and second pickers, then taps start, so startTimer(1, 5) shows "01:05".
     */
    private void startTimer(int minutes, int seconds) throws Exception {
        tab(R.id.timer);
        pick(R.id.nbp_timer_minutes, minutes);
        pick(R.id.nbp_timer_seconds, seconds);
        click(R.id.btn_timer_start);
    }

    @Test
    public void countdownPausesResumesAndCancels() throws Exception {
        startTimer(1, 5);
        assertEquals("01:05", text(R.id.tv_timer_left));
        assertEquals("Pause", text(R.id.btn_timer_start));
        idle(1000);
        // One second of idle takes one second off the display.
        assertEquals("01:04", text(R.id.tv_timer_left));
        runStartedServices();
        assertEquals("Timer", timerNotification().extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        // The notification text mirrors the remaining time at the moment the service handled its
        // start.
        assertEquals("01:04", timerNotification().extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        // Tapping the running timer pauses it, and the pause must survive 3 s spent on another tab
        // without losing time.
        click(R.id.btn_timer_start);
        assertEquals("Start", text(R.id.btn_timer_start));
        tab(R.id.alarm_ios);
        idle(3000);
        tab(R.id.timer);
        assertEquals("Start", text(R.id.btn_timer_start));
        assertEquals("01:04", text(R.id.tv_timer_left));
        click(R.id.btn_timer_start);
        assertEquals("01:04", text(R.id.tv_timer_left));
        idle(1000);
        assertEquals("01:03", text(R.id.tv_timer_left));
        // Paused and resumed within one second: still one second a second.
        idle(500);
        click(R.id.btn_timer_start);
        click(R.id.btn_timer_start);
        idle(1000);
        assertEquals("01:02", text(R.id.tv_timer_left));

        // Cancel returns to the pickers and removes the notification.
        click(R.id.btn_timer_cancel);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_pickers).getVisibility());
        assertNull(timerNotification());
    }

    @Test
    public void expiryRingsChosenSoundUntilStopped() throws Exception {
        tab(R.id.timer);
        click(R.id.rl_timer_sound);
        // The first sound starts checked, and choosing row 1 moves the check mark so only one row
        // is marked.
        assertEquals(View.VISIBLE, row(R.id.rv_song, 0).findViewById(R.id.check).getVisibility());
        row(R.id.rv_song, 1).performClick();
        idle(0);
        assertEquals(View.VISIBLE, row(R.id.rv_song, 1).findViewById(R.id.check).getVisibility());
        assertEquals(View.INVISIBLE, row(R.id.rv_song, 0).findViewById(R.id.check).getVisibility());
        click(R.id.back_sound_ll);
        assertEquals("Beep", text(R.id.tv_timer_sound));

        startTimer(0, 2);
        idle(3000);
        // A 2-second timer after 3 s reads "-00:01", so the display keeps counting past zero as a
        // negative value.
        assertEquals("-00:01", text(R.id.tv_timer_left));
        runStartedServices();
        Notification expired = timerNotification();
        assertEquals("Time expired", expired.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertTrue(service.get().mediaPlayer.isPlaying());
        Uri beep = Uri.parse("android.resource://com.apps.clock.theclock/raw/beep");
        // The player's source must be the chosen raw "beep" resource, built as an android.resource
        // URI for the app package.
        assertEquals(DataSource.toDataSource(activity, beep), shadowOf(service.get().mediaPlayer).getDataSource());

        // Fires the saved broadcast behind the notification's first action, which must stop the
        // service, clear the notification and show the pickers again.
        RuntimeEnvironment.getApplication().sendBroadcast(shadowOf(expired.actions[0].actionIntent).getSavedIntent());
        idle(0);
        assertEquals(TimerService.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService().getComponent().getClassName());
        assertNull(timerNotification());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_pickers).getVisibility());
    }

    @Test
    public void expiredTimerNotificationEndsAfterReminderTime() throws Exception {
        startTimer(0, 1);
        idle(2000);
        runStartedServices();
        assertEquals("Time expired", timerNotification().extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // A minute after expiry the "Time expired" notification must be gone.
        idle(60_000);
        assertNull(timerNotification());
    }

    @Test
    public void stopActionStartsNoSound() {
        Intent stop = new Intent(activity, TimerService.class).setAction("action_STOP");
        // A service started with "action_STOP" must never create its media player, so the field
        // stays null.
        assertNull(Robolectric.buildService(TimerService.class, stop).create().startCommand(0, 1).get().mediaPlayer);
    }

    @Test
    public void formartTimersShowsHoursOnlyFromOneHour() {
        // The argument is in seconds, and hours appear only from 3600 up: 125 gives 02:05, while
        // 3725 (1 h 2 min 5 s) gives 01:02:05.
        assertEquals("00:00", TimeCofig.formartTimers(0));
        assertEquals("02:05", TimeCofig.formartTimers(125));
        assertEquals("59:59", TimeCofig.formartTimers(3599));
        assertEquals("01:02:05", TimeCofig.formartTimers(3725));
    }
}
