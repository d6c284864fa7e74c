/*
 * Checks what a fresh install shows: MainActivity opens on the alarm tab with the bedtime tab
 * hidden, and the database holds one seeded alarm, listed at 1:30PM for every day with its switch
 * off.
 */
package com.example.iclock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.apps.clock.theclock.R;
import com.example.iclock.model.Alarm;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.suke.widget.SwitchButton;

import org.junit.Test;

import java.util.List;

public class AppStartTest extends ScreenTest {

    @Test
    public void firstLaunchShowsTabsAndSeededAlarm() {
        BottomNavigationView nav = activity.findViewById(R.id.nav_view);
        assertTrue(nav.getMenu().findItem(R.id.alarm_ios).isChecked());
        assertTrue(!nav.getMenu().findItem(R.id.bedtime_ios).isVisible());

        List<Alarm> alarms = activity.database.getAlarmDao().getAllAlarms();
        assertEquals(1, alarms.size());
        // 810 minutes past midnight is 13:30, shown in the row as 1:30PM.
        assertEquals(810, alarms.get(0).getTimeInMinutes());
        assertEquals(1, count(R.id.alarms_list_ios));
        assertEquals("1:30PM", rowText(R.id.alarms_list_ios, 0, R.id.alarm_time_ios));
        assertEquals("Alarm, Mon, Tue, Wed, Thu, Fri, Sat, Sun", rowText(R.id.alarms_list_ios, 0, R.id.tv_day_ios));
        assertTrue(!((SwitchButton) row(R.id.alarms_list_ios, 0).findViewById(R.id.alarm_switch_ios)).isChecked());
    }
}
