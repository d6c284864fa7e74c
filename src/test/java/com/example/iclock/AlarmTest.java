/*
 * Works the alarm list and the add/edit screen through ScreenTest's helpers, then checks the
 * result in three places: the stored Alarm rows, the entries in the shadow AlarmManager with the
 * alarm_id their PendingIntent carries, and the rows and texts on screen. Times are counted in
 * minutes from midnight, so 7:05 is 425. Days are a mask with Monday as bit 0 through Sunday as
 * bit 6. The last tests call TimeCofig and Utils directly to pin the schedule arithmetic and the
 * text formats.
 */
package com.example.iclock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.apps.clock.theclock.R;
import com.example.iclock.model.Alarm;
import com.example.iclock.receive.AlarmReceivers;
import com.example.iclock.utils.TimeCofig;
import com.example.iclock.utils.Utils;
import com.suke.widget.SwitchButton;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

public class AlarmTest extends ScreenTest {

    /**
     * Entries the app has set in AlarmManager, as the shadow records them.
     */
    private List<ShadowAlarmManager.ScheduledAlarm> scheduled() {
        return shadowOf((AlarmManager) activity.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms();
    }

    private List<Notification> notifications() {
        return shadowOf((NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    /**
     * The alarm stored at that minute, or null when there is none.
     */
    private Alarm only(int minutes) {
        return activity.database.getAlarmDao().getItemAlarmByMinutes(minutes);
    }

    private void save() {
        click(R.id.save_alarm);
        // Lets work posted up to 300 ms after the save run before the list is read.
        idle(300);
    }

    private void addAt(int hours, int minutes) throws Exception {
        // Sets only the hour and minute, so the other settings keep their defaults; the edit test
        // later reads the default label as Alarm.
        click(R.id.add);
        pick(R.id.nbp_hours, hours);
        pick(R.id.nbp_minutes, minutes);
        save();
    }

    private void toggle(int position, boolean on) {
        ((SwitchButton) row(R.id.alarms_list_ios, position).findViewById(R.id.alarm_switch_ios)).setChecked(on);
        idle(300);
    }

    @Test
    public void addRepeatingAlarmWithAllSettings() throws Exception {
        click(R.id.add);
        assertEquals("Add alarm", text(R.id.title_edit));
        pick(R.id.nbp_hours, 7);
        pick(R.id.nbp_minutes, 5);
        // Each day row toggles its own check mark; only the picked days show theirs.
        click(R.id.repaet);
        click(R.id.rl_mon);
        click(R.id.rl_wed);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.check_wed).getVisibility());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.check_tue).getVisibility());
        click(R.id.back_sound_ll);
        assertEquals("Mon, Wed", text(R.id.tv_repeat));
        click(R.id.rl_label);
        ((EditText) activity.findViewById(R.id.edt_label)).setText("Gym");
        click(R.id.back_sound_ll);
        assertEquals("Gym", text(R.id.label_edit));
        click(R.id.rl_sound);
        // Row 1 of the sound list is Beep.
        row(R.id.rv_song, 1).performClick();
        ((SwitchButton) activity.findViewById(R.id.check_vibarate)).setChecked(false);
        click(R.id.back_sound_ll);
        assertEquals("Beep", text(R.id.song_title_edit));
        click(R.id.clt_snooze);
        pick(R.id.nbp_snooze, 5);
        click(R.id.back_sound_ll);
        assertEquals("5 Mins", text(R.id.tv_snooze_edit));
        save();

        assertEquals("7:05AM", rowText(R.id.alarms_list_ios, 0, R.id.alarm_time_ios));
        assertEquals("Gym, Mon, Wed", rowText(R.id.alarms_list_ios, 0, R.id.tv_day_ios));
        assertTrue(((SwitchButton) row(R.id.alarms_list_ios, 0).findViewById(R.id.alarm_switch_ios)).isChecked());
        Alarm alarm = only(425);
        // Mon is bit 0 (1) and Wed is bit 2 (4), so the mask is 5.
        assertEquals(5, alarm.getDays());
        assertEquals("Gym", alarm.getLabel());
        assertEquals("Beep", alarm.getSoundTitle());
        assertEquals("android.resource://com.apps.clock.theclock/raw/beep", alarm.getSoundUri());
        assertFalse(alarm.isVibrate());
        assertFalse(alarm.isRepeatOne());
        assertEquals(5, alarm.getTimeSnooze());

        // The first scheduled entry is this alarm's next ring: a Monday or Wednesday at 7:05, sent
        // to AlarmReceivers with the stored id.
        ShadowAlarmManager.ScheduledAlarm next = scheduled().get(0);
        Calendar when = Calendar.getInstance();
        when.setTimeInMillis(next.getTriggerAtMs());
        assertTrue(Arrays.asList(Calendar.MONDAY, Calendar.WEDNESDAY).contains(when.get(Calendar.DAY_OF_WEEK)));
        assertEquals(7, when.get(Calendar.HOUR_OF_DAY));
        assertEquals(5, when.get(Calendar.MINUTE));
        Intent fire = shadowOf(next.operation).getSavedIntent();
        assertEquals(AlarmReceivers.class.getName(), fire.getComponent().getClassName());
        assertEquals(alarm.getId(), fire.getIntExtra("alarm_id", -1));
        assertEquals("[Next alarm] 7:05AM", notifications().get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertTrue(text(R.id.tv_time_next).matches("Next alarm in [^,]+(, [^,]+)*"));

        // Swiping away the only alarm that is on leaves nothing next.
        swipeLeft(R.id.alarms_list_ios, 0);
        assertEquals("", text(R.id.tv_time_next));
    }

    @Test
    public void editSwitchAndDeleteAlarms() throws Exception {
        // Row 0 is the 7:05 alarm; editing its hour to 8 stores it at 485 (8:05), and nothing is
        // left at 425.
        addAt(7, 5);
        addAt(9, 0);
        row(R.id.alarms_list_ios, 0).performClick();
        idle(0);
        assertEquals("Edit alarm", text(R.id.title_edit));
        assertEquals("Alarm", text(R.id.label_edit));
        pick(R.id.nbp_hours, 8);
        save();
        // The list came back three times and handles "setalarm" once.
        assertEquals(1, shadowOf(activity.getApplication()).getReceiversForIntent(new Intent("setalarm")).size());
        assertNull(only(425));
        assertEquals(only(485).getId(), shadowOf(scheduled().get(0).operation).getSavedIntent().getIntExtra("alarm_id", -1));

        // Switching 8:05 off keeps its row but leaves only the 9:00 entry in AlarmManager and no
        // notification under its id. Switching it on sets it again and shows a toast with the time
        // left.
        toggle(0, false);
        assertFalse(only(485).isEnabled());
        assertEquals(1, scheduled().size());
        assertNull(shadowOf((NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(only(485).getId()));
        toggle(0, true);
        assertEquals(2, scheduled().size());
        assertTrue(ShadowToast.getTextOfLatestToast().matches("Alarm goes off in [^,]+(, [^,]+)*"));

        // In edit mode the header button reads Done. The img_edit tap and the swipe each remove a
        // row, so of the three rows only the seeded 1:30PM alarm remains.
        click(R.id.edit);
        assertEquals("Done", text(R.id.edit));
        row(R.id.alarms_list_ios, 0).findViewById(R.id.img_edit).performClick();
        idle(0);
        swipeLeft(R.id.alarms_list_ios, 0);
        assertEquals(1, count(R.id.alarms_list_ios));
        assertEquals("1:30PM", rowText(R.id.alarms_list_ios, 0, R.id.alarm_time_ios));
        assertEquals(1, activity.database.getAlarmDao().getAllAlarms().size());
    }

    @Test
    public void oneTimeAlarmSameMinuteReplacesAndCancelDoesNotSave() throws Exception {
        // A 6:00 alarm added with no days is one-time and is set within the next 24 hours.
        addAt(6, 0);
        long inMillis = scheduled().get(0).getTriggerAtMs() - System.currentTimeMillis();
        assertTrue(inMillis > 0 && inMillis <= 24 * 3600 * 1000L);
        assertTrue(only(360).isRepeatOne());
        int first = only(360).getId();
        // Adding the same minute again replaces the first one: the seeded alarm plus one 6:00 row,
        // under a new id.
        addAt(6, 0);
        assertEquals(2, activity.database.getAlarmDao().getAllAlarms().size());
        assertTrue(only(360).getId() != first);

        click(R.id.add);
        pick(R.id.nbp_hours, 10);
        // Cancel leaves the add screen without storing the 10:00 alarm.
        click(R.id.cancel_alarm);
        assertNull(only(600));
        assertEquals(2, count(R.id.alarms_list_ios));
    }

    @Test
    public void validateTimeAlarmPicksNextSetDayAtMinuteStart() {
        Calendar now = Calendar.getInstance();
        int minute = now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE);
        // today is this weekday's bit; tomorrow shifts it left, wrapping Sunday (64) round to
        // Monday (1).
        int today = 1 << ((now.get(Calendar.DAY_OF_WEEK) + 5) % 7);
        int tomorrow = today == 64 ? 1 : today << 1;
        Alarm alarm = new Alarm(minute, tomorrow, true, true, "", "", "", 5, "", false, false, 0, false, false, "", "", "");
        alarm.setId(7);
        TimeCofig.validateTimeAlarm(activity, alarm, false);
        // The trigger is tomorrow at this minute, second 0: 86400 minus the current seconds, e.g.
        // 86380 s at 10:15:20.
        long delay = scheduled().get(0).getTriggerAtMs() - System.currentTimeMillis();
        assertEquals(24 * 3600 - now.get(Calendar.SECOND), delay / 1000.0, 2);

        // Today at the current minute has passed: the same weekday next week.
        alarm.setDays(today);
        TimeCofig.validateTimeAlarm(activity, alarm, false);
        delay = scheduled().get(0).getTriggerAtMs() - System.currentTimeMillis();
        assertEquals(7 * 24 * 3600 - now.get(Calendar.SECOND), delay / 1000.0, 2);

        // With no day set and a new id, AlarmManager still holds exactly one entry.
        alarm.setDays(0);
        alarm.setId(8);
        TimeCofig.validateTimeAlarm(activity, alarm, false);
        assertEquals(1, scheduled().size());
    }

    @Test
    public void dayMaskTextAndDays() {
        // 96 is bits 5 and 6 (32 + 64). getNumberbyText turns 65 (1 + 64) into day indexes 0 and
        // 6, and 0 into none.
        assertEquals("Mon, Wed", Utils.getTimeTextbyNumber(activity, 5));
        assertEquals("Sat, Sun", Utils.getTimeTextbyNumber(activity, 96));
        assertEquals(Arrays.asList(0, 6), Utils.getNumberbyText(activity, 65));
        assertTrue(Utils.getNumberbyText(activity, 0).isEmpty());
    }

    @Test
    public void timeFormatsIn12And24HoursAndDurations() {
        assertEquals("7:05", TimeCofig.formatTime(false, false, 7, 5, 0));
        assertEquals("07:05:09", TimeCofig.formatTime(true, true, 7, 5, 9));
        // In 12-hour text, hour 0 reads 12AM, 12 reads 12PM and 13 reads 1PM. formatMainTime takes
        // minutes (968 = 16 h 8 min) and formatTimeM takes seconds (86401 = 1 day + 1 s), with
        // singular units for 1.
        assertEquals("12:05AM", TimeCofig.typeFormatTime(activity, false, 0, 5, 0));
        assertEquals("12:00PM", TimeCofig.typeFormatTime(activity, false, 12, 0, 0));
        assertEquals("1:30PM", TimeCofig.typeFormatTime(activity, false, 13, 30, 0));
        assertEquals("16 hours, 8 minutes", TimeCofig.formatMainTime(activity, 968));
        assertEquals("1 day, 1 second", TimeCofig.formatTimeM(activity, 86401));
    }
}
