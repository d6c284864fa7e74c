/*
 * Builds MainActivity under Robolectric, lets its main looper run idle, then prints one line of
 * the visible bottom-navigation tabs, with the checked tab in brackets. It then prints every
 * nonempty text under the navigation host, walking the view tree depth first through printTexts
 * and skipping any subtree that is not shown.
 */
package com.example.iclock;

import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.apps.clock.theclock.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the app under Robolectric, its host here, as the system does on a first launch, and prints what
 * the first screen shows. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

    @Test
    public void start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs whatever work setup posted to the main looper, so the first screen's views exist
        // before they are read.
        ShadowLooper.idleMainLooper();
        StringBuilder tabs = new StringBuilder("Tabs:");
        Menu menu = ((BottomNavigationView) activity.findViewById(R.id.nav_view)).getMenu();
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            if (item.isVisible()) {
                // A menu of A and B with A checked prints "Tabs: [A] B"; hidden items are left
                // out.
                tabs.append(item.isChecked() ? " [" + item.getTitle() + "]" : " " + item.getTitle());
            }
        }
        System.out.println(tabs);
        printTexts(activity.findViewById(R.id.nav_host_fragment));
    }

    private static void printTexts(View view) {
        // isShown is false when this view or any ancestor is not visible, so a hidden branch is
        // skipped whole.
        if (!view.isShown()) {
            return;
        }
        // Empty texts are skipped so blank labels print no empty lines.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
