/*
 * Tests the world clock tab: adding cities through the search list, the UTC offset suffix on each
 * row, reordering by drag, removal by swipe or edit mode, search filtering, the alphabet fast
 * scroller, and the contents of the city table. Tests change the JVM default time zone, so an
 * @After hook restores the zone captured when the test instance was built.
 */
package com.example.iclock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.apps.clock.theclock.R;
import com.example.iclock.model.MyTimeZone;

import org.junit.After;
import org.junit.Test;

import java.util.TimeZone;

public class WorldClockTest extends ScreenTest {
    /**
     * This is captured at construction, before any test body switches the default to UTC.
     */
    private final TimeZone zone = TimeZone.getDefault();

    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
    }

    /**
     * Opens the add screen, types the name into the search box and taps the first result's title,
     * with idle(0) letting posted work run after each step.
     */
    private void addCity(String name) {
        click(R.id.add_world);
        ((EditText) activity.findViewById(R.id.et_city_search)).setText(name);
        idle(0);
        row(R.id.list, 0).findViewById(R.id.add_time_zone_title).performClick();
        idle(0);
    }

    /** The whole-hour offset from UTC now, daylight time included, as a row shows it. */
    private String hours(String zone) {
        // Integer division truncates toward zero, so Tokyo's 32,400,000 ms gives 9 and ", +9hrs".
        // A negative offset carries its own minus sign, so no prefix is added.
        int hours = TimeZone.getTimeZone(zone).getOffset(System.currentTimeMillis()) / 3600_000;
        return ", " + (hours < 0 ? "" : "+") + hours + "hrs";
    }

    @Test
    public void addEditAndRemoveCities() throws Exception {
        // Fixes the default zone so the result doesn't depend on the host machine's zone.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        tab(R.id.world);
        assertEquals(0, count(R.id.rv_world));
        addCity("Paris");
        addCity("Lima");
        addCity("Tokyo");
        addCity("Sydney");
        assertEquals(4, count(R.id.rv_world));
        // Rows come back as Lima, Paris, Sydney, Tokyo, which is alphabetical order and not the
        // order the cities were added.
        assertEquals("Lima", rowText(R.id.rv_world, 0, R.id.address));
        // Paris or Sydney is in daylight time on any day of the year.
        assertTrue(rowText(R.id.rv_world, 0, R.id.date).endsWith(", -5hrs"));
        assertTrue(rowText(R.id.rv_world, 1, R.id.date).endsWith(hours("Europe/Paris")));
        assertTrue(rowText(R.id.rv_world, 2, R.id.date).endsWith(hours("Australia/Sydney")));
        assertTrue(rowText(R.id.rv_world, 3, R.id.date).endsWith(", +9hrs"));

        // Dragging row 3 to position 1 gives Lima, Tokyo, Paris, Sydney.
        drag(R.id.rv_world, 3, 1);
        assertEquals("Tokyo", rowText(R.id.rv_world, 1, R.id.address));
        assertEquals("Sydney", rowText(R.id.rv_world, 3, R.id.address));
        // Swiping Tokyo away shifts Paris and Sydney up one place.
        swipeLeft(R.id.rv_world, 1);
        assertEquals(3, count(R.id.rv_world));
        assertEquals("Paris", rowText(R.id.rv_world, 1, R.id.address));
        assertEquals("Sydney", rowText(R.id.rv_world, 2, R.id.address));

        // In edit mode the button reads "Done" and each row shows an edit icon. Tapping row 0's
        // icon and then swiping row 0 removes both Lima and Paris.
        click(R.id.edit_world);
        assertEquals("Done", text(R.id.edit_world));
        assertEquals(View.VISIBLE, row(R.id.rv_world, 0).findViewById(R.id.img_edit).getVisibility());
        row(R.id.rv_world, 0).findViewById(R.id.img_edit).performClick();
        idle(0);
        swipeLeft(R.id.rv_world, 0);
        assertEquals(1, count(R.id.rv_world));
        assertEquals("Sydney", rowText(R.id.rv_world, 0, R.id.address));
        // The change must also be persisted: exactly one city remains checked in the city table.
        assertEquals(1, activity.database.getCityDao().getAllCityCheck(true).size());
    }

    @Test
    public void searchFiltersTitlesAndClearRestoresAll() {
        tab(R.id.world);
        click(R.id.add_world);
        // Captures the unfiltered count so the filter and the clear can be compared against it.
        int all = count(R.id.list);
        ((EditText) activity.findViewById(R.id.et_city_search)).setText("PAR");
        idle(0);
        // The upper-case query must match case-insensitively, narrowing the list without emptying
        // it.
        assertTrue(count(R.id.list) > 0 && count(R.id.list) < all);
        for (int i = 0; i < count(R.id.list); i++) {
            assertTrue(rowText(R.id.list, i, R.id.add_time_zone_title).toLowerCase().contains("par"));
        }
        assertEquals(View.VISIBLE, activity.findViewById(R.id.close_search).getVisibility());
        click(R.id.close_search);
        assertEquals(all, count(R.id.list));
        assertEquals("", text(R.id.et_city_search));
    }

    @Test
    public void alphabetTapScrollsToLettersFirstCity() {
        tab(R.id.world);
        click(R.id.add_world);
        RecyclerView alphabet = activity.findViewById(R.id.alphabet);
        int letter = 0;
        // Walks the alphabet rows until it finds the one labelled "P".
        while (!((TextView) alphabet.findViewHolderForAdapterPosition(letter).itemView).getText().equals("P")) {
            letter++;
        }
        alphabet.findViewHolderForAdapterPosition(letter).itemView.performClick();
        idle(0);
        int first = ((LinearLayoutManager) ((RecyclerView) activity.findViewById(R.id.list)).getLayoutManager()).findFirstVisibleItemPosition();
        assertTrue(rowText(R.id.list, first, R.id.add_time_zone_title).startsWith("P"));
        // The test relies on the list order matching getAllCityCheck(false). The city just before
        // the first visible row must not start with P, so the scroll landed on the first P city.
        assertTrue(!activity.database.getCityDao().getAllCityCheck(false).get(first - 1).getTitle().startsWith("P"));
        assertEquals("P", text(R.id.fastscroller_bubble));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.fastscroller_bubble).getVisibility());
    }

    @Test
    public void cityTableHoldsCityZonesWithReadableTitle() {
        boolean found = false;
        for (MyTimeZone city : activity.database.getCityDao().getAllCitys()) {
            // Each zone name must be a capitalised region, a slash and a place, and no Etc/ zone
            // is allowed.
            assertTrue(city.getZoneName(), city.getZoneName().matches("[A-Z][a-z]+/.+") && !city.getZoneName().startsWith("Etc/"));
            if (city.getZoneName().equals("America/Argentina/Buenos_Aires")) {
                // The title is the last path segment with underscores turned into spaces.
                assertEquals("Buenos Aires", city.getTitle());
                found = true;
            }
        }
        assertTrue(found);
    }
}
