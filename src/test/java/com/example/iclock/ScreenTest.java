/*
 * Base for the screen tests. Before each test it registers the app's two raw sounds with
 * ShadowMediaPlayer and brings MainActivity up. After each test it tears the activity down and
 * drops the database singleton so the next test opens a fresh one. Its helpers that act on views
 * end with idle, which runs the main looper and lays the window out so RecyclerView rows exist to
 * be found. Picker and list gestures reach private listeners and callbacks by reflection.
 */
package com.example.iclock;

import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.apps.clock.theclock.R;
import com.example.iclock.database.AppDatabase;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.shawnlin.numberpicker.NumberPicker;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

/**
 * Runs MainActivity as a user would: taps, typing and picker turns, with the main looper's clock
 * advanced by hand. The app's sounds are known to the media player, as on a device.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenTest {
    protected ActivityController<MainActivity> controller;
    protected MainActivity activity;

    @Before
    public void launch() {
        for (String sound : new String[]{"rada", "beep"}) {
            Uri uri = Uri.parse("android.resource://com.apps.clock.theclock/raw/" + sound);
            // Each MediaInfo gives a 600000 ms (10-minute) duration and no preparation delay; a
            // URI left out of this loop has no media to play.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(), uri), new ShadowMediaPlayer.MediaInfo(600_000, 0));
        }
        // setup runs create, start, post-create and resume, and makes the activity visible.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        idle(0);
    }

    @After
    public void close() {
        controller.pause().stop().destroy();
        AppDatabase.instance.close();
        // Clearing the singleton makes the next test open the database anew instead of reusing the
        // closed instance.
        AppDatabase.instance = null;
    }

    /** Runs the main looper for that long, then lays the screen out at a phone's size. */
    protected void idle(long millis) {
        ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
        View root = activity.getWindow().getDecorView();
        // An exact 1080 x 1920 measure and layout so RecyclerView binds its rows; without it
        // findViewHolderForAdapterPosition finds nothing.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    protected void tab(int id) {
        ((BottomNavigationView) activity.findViewById(R.id.nav_view)).setSelectedItemId(id);
        idle(0);
    }

    protected void click(int id) {
        activity.findViewById(id).performClick();
        idle(0);
    }

    protected String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected View row(int listId, int position) {
        // Only rows already laid out are found; any other position gives null here and then a
        // NullPointerException.
        return ((RecyclerView) activity.findViewById(listId)).findViewHolderForAdapterPosition(position).itemView;
    }

    protected String rowText(int listId, int position, int id) {
        return ((TextView) row(listId, position).findViewById(id)).getText().toString();
    }

    protected int count(int listId) {
        return ((RecyclerView) activity.findViewById(listId)).getAdapter().getItemCount();
    }

    /** Turns a picker to the value, as a fling would. */
    protected void pick(int id, int value) throws Exception {
        NumberPicker picker = activity.findViewById(id);
        int old = picker.getValue();
        picker.setValue(value);
        // The private listener is read by reflection and called with the old and new values, as a
        // fling would call it; when none is set, only the value changes.
        Field field = NumberPicker.class.getDeclaredField("mOnValueChangeListener");
        field.setAccessible(true);
        NumberPicker.OnValueChangeListener listener = (NumberPicker.OnValueChangeListener) field.get(picker);
        if (listener != null) {
            listener.onValueChange(picker, old, value);
        }
        idle(0);
    }

    /** The list's drag (swipe false) or swipe-to-delete (swipe true) handler, as a touch would reach it. */
    protected ItemTouchHelper.Callback touchCallback(int listId, boolean swipe) throws Exception {
        RecyclerView list = activity.findViewById(listId);
        // ItemTouchHelper attaches to a RecyclerView as an item decoration, so the decorations are
        // searched and each one's private mCallback is read; the first whose swipe flag matches is
        // returned.
        Field field = ItemTouchHelper.class.getDeclaredField("mCallback");
        field.setAccessible(true);
        for (int i = 0; i < list.getItemDecorationCount(); i++) {
            if (list.getItemDecorationAt(i) instanceof ItemTouchHelper) {
                ItemTouchHelper.Callback callback = (ItemTouchHelper.Callback) field.get(list.getItemDecorationAt(i));
                if (callback.isItemViewSwipeEnabled() == swipe) {
                    return callback;
                }
            }
        }
        // Reached when the list has no touch helper of the asked kind.
        throw new AssertionError("no touch handler");
    }

    protected void swipeLeft(int listId, int position) throws Exception {
        RecyclerView list = activity.findViewById(listId);
        // Calls onSwiped at once with LEFT, without a touch gesture.
        touchCallback(listId, true).onSwiped(list.findViewHolderForAdapterPosition(position), ItemTouchHelper.LEFT);
        idle(0);
    }

    protected void drag(int listId, int from, int to) throws Exception {
        RecyclerView list = activity.findViewById(listId);
        // Both the from and to rows must be laid out, or their holders are null.
        touchCallback(listId, false).onMove(list, list.findViewHolderForAdapterPosition(from), list.findViewHolderForAdapterPosition(to));
        idle(0);
    }
}
