/*
 * Drives the stopwatch tab through start, lap, stop, resume, reset, tab switches, rotation and
 * teardown, and checks the shown time strings and lap list against the time passed to idle. The
 * helpers and the shared activity and controller fields come from ScreenTest.
 */
package com.example.iclock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.res.Configuration;
import android.view.View;

import com.apps.clock.theclock.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

public class StopwatchTest extends ScreenTest {

    /**
     * Joins the number and time views of one lap row, giving text such as "Lap 2 00:03.51".
     */
    private String lap(int position) {
        return rowText(R.id.rv_time_records, position, R.id.tv_lap_number) + " " + rowText(R.id.rv_time_records, position, R.id.tv_lap_time);
    }

    @Test
    public void startLapStopResumeAndReset() {
        tab(R.id.stopwatch);
        assertEquals("00:00.00", text(R.id.tv_timer2));
        assertEquals("Start", text(R.id.btn_start_stop));
        click(R.id.btn_start_stop);
        assertEquals("Stop", text(R.id.btn_start_stop));
        idle(2500);
        // After 2500 ms the display may read 02.4x or 02.5x, so the pattern allows either tenths
        // digit.
        assertTrue(text(R.id.tv_timer), text(R.id.tv_timer).matches("00:02\\.[45]\\d"));
        click(R.id.btn_lap_reset);
        // While running, the lap button records a lap, and this captures the timer text at that
        // moment so lap 1 can be matched exactly.
        String first = text(R.id.tv_timer);
        idle(1000);
        click(R.id.btn_lap_reset);
        assertEquals(2, count(R.id.rv_time_records));
        // The newest lap sits at position 0, and lap 2, taken about 3.5 s in, reads 00:03.
        assertTrue(lap(0).startsWith("Lap 2 00:03."));
        assertEquals("Lap 1 " + first, lap(1));

        click(R.id.btn_start_stop);
        assertEquals("Start", text(R.id.btn_start_stop));
        assertEquals("Reset", text(R.id.btn_lap_reset));
        String stopped = text(R.id.tv_timer);
        idle(1000);
        assertEquals(stopped, text(R.id.tv_timer));
        click(R.id.btn_start_stop);
        idle(1000);
        // About 3.5 s before the stop plus 1 s after resuming gives 00:04.
        assertTrue(text(R.id.tv_timer), text(R.id.tv_timer).startsWith("00:04."));

        String left = text(R.id.tv_timer);
        tab(R.id.alarm_ios);
        idle(1000);
        tab(R.id.stopwatch);
        idle(100);
        // Both strings have the same fixed-width format, so a lexical comparison shows the timer
        // kept running while another tab was shown.
        assertTrue(text(R.id.tv_timer).compareTo(left) > 0);
        assertEquals(2, count(R.id.rv_time_records));
        click(R.id.btn_lap_reset);
        assertTrue(lap(0).startsWith("Lap 3 "));

        // Stop and then reset clears the laps and shows the empty view.
        click(R.id.btn_start_stop);
        click(R.id.btn_lap_reset);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_timer2).getVisibility());
        assertEquals(0, count(R.id.rv_time_records));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.empty_stopwath).getVisibility());
        click(R.id.btn_start_stop);
        idle(500);
        click(R.id.btn_lap_reset);
        // Counting restarts from zero after a reset, so a lap 500 ms later reads 00:00.
        assertTrue(lap(0).startsWith("Lap 1 00:00."));
    }

    @Test
    public void turningThePhoneKeepsCountingAndClosingStopsTheRefresh() {
        tab(R.id.stopwatch);
        click(R.id.btn_start_stop);
        idle(3000);
        Configuration landscape = new Configuration(activity.getResources().getConfiguration());
        landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
        controller.configurationChange(landscape);
        // The rotation recreates the activity, so the field must point at the new instance.
        activity = controller.get();
        idle(1000);
        assertTrue(text(R.id.tv_timer), text(R.id.tv_timer).startsWith("00:04."));

        controller.pause().stop().destroy();
        ShadowLooper.idleMainLooper();
        // After teardown the time LiveData must stay the same through a further second of looper
        // time.
        String shown = activity.myViewModel.getTimeChange().getValue();
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        assertEquals(shown, activity.myViewModel.getTimeChange().getValue());
        // Leaves the controller holding a live, set-up activity instead of the destroyed one.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
    }

    @Test
    public void initTimePadsEachPart() {
        // Minutes, seconds and hundredths are each padded to two digits, and minutes above 99 are
        // shown in full, as 100 gives "100:00.00".
        assertEquals("00:00.00", activity.initTime(0, 0, 0));
        assertEquals("05:09.07", activity.initTime(5, 9, 7));
        assertEquals("12:34.56", activity.initTime(12, 34, 56));
        assertEquals("100:00.00", activity.initTime(100, 0, 0));
    }
}
