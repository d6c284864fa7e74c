package com.example.iclock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.apps.clock.theclock.R;
import com.example.iclock.database.AppDatabase;
import com.example.iclock.model.Alarm;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @After
    public void closeDatabase() {
        AppDatabase.noteDB = null;
    }

    @Test
    public void firstLaunchShowsTabsAndSeededAlarm() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        ShadowLooper.idleMainLooper();

        BottomNavigationView nav = activity.findViewById(R.id.nav_view);
        assertEquals(View.VISIBLE, nav.getVisibility());
        assertTrue(nav.getMenu().findItem(R.id.alarm_ios).isChecked());

        List<Alarm> alarms = AppDatabase.noteDB.getAlarmDao().getAllNotes();
        assertEquals(1, alarms.size());
        assertEquals(810, alarms.get(0).getTimeInMinutes());

        RecyclerView list = activity.findViewById(R.id.alarms_list_ios);
        assertEquals(1, list.getAdapter().getItemCount());
        View row = list.getLayoutManager().findViewByPosition(0);
        assertEquals("Alarm", ((TextView) row.findViewById(R.id.tv_day_ios)).getText().toString());
        controller.pause().stop().destroy();
    }
}
