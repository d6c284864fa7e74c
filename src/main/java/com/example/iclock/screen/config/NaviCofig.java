package com.example.iclock.screen.config;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

/**
 * Finds the NavController of the app's navigation host.
 */
public class NaviCofig {

    public static NavController initNav(AppCompatActivity activity, int hostId) {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(hostId);
        return host.getNavController();
    }

    /** The NavController of the screen that owns this view; works from onViewCreated on. */
    public static NavController setUpNavController(View view) {
        return NavHostFragment.findNavController(FragmentManager.findFragment(view));
    }
}
