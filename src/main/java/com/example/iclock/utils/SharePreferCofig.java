package com.example.iclock.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings. The constructor opens them; the static accessors use what it opened.
 */
public class SharePreferCofig {
    public static final String DEFAULT_SOUND_URI = "android.resource://com.apps.clock.theclock/raw/rada";
    private static SharedPreferences preferences;

    public SharePreferCofig(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences("iclock", Context.MODE_PRIVATE);
    }

    /** Launch counter. */
    public void checkFirst(int count) {
        preferences.edit().putInt("checkFirst", count).apply();
    }

    public int getCheckFirst() {
        return preferences.getInt("checkFirst", 0);
    }

    /** Whether times are shown in 24-hour form. */
    public static void checkTime(boolean is24Hour) {
        preferences.edit().putBoolean("checkTime", is24Hour).apply();
    }

    public static boolean getCheckTime() {
        return preferences.getBoolean("checkTime", false);
    }

    /** Duration of the timer, in seconds. */
    public static int timeSecond() {
        return preferences.getInt("timeSecond", 0);
    }

    public static void setTimeSecond(int seconds) {
        preferences.edit().putInt("timeSecond", seconds).apply();
    }

    /** Seconds left on the running timer, negative past zero. */
    public static void timeCurrent(int seconds) {
        preferences.edit().putInt("timeCurrent", seconds).apply();
    }

    /** How long an expired timer keeps reminding before it cancels itself. */
    public static int timerMaxReminderSecs() {
        return preferences.getInt("timerMaxReminderSecs", 60);
    }

    /** Sound of an alarm whose own sound is missing. */
    public static String getTimeSoundUri() {
        return preferences.getString("timeSoundUri", DEFAULT_SOUND_URI);
    }

    /** Sound played when the timer ends. */
    public static String defaultUriSong() {
        return preferences.getString("defaultUriSong", DEFAULT_SOUND_URI);
    }

    public static void setdefaultUriSong(String uri) {
        preferences.edit().putString("defaultUriSong", uri).apply();
    }

    public static String defaultNameSong() {
        return preferences.getString("defaultNameSong", "Default");
    }

    public static void setdefaultNameSong(String name) {
        preferences.edit().putString("defaultNameSong", name).apply();
    }

    /** Set while the notification settings are open, so MainActivity restarts once on return. */
    public static boolean isStatus() {
        return preferences.getBoolean("status", false);
    }

    public static void setStatus(boolean status) {
        preferences.edit().putBoolean("status", status).apply();
    }

    /** Whether a new alarm vibrates. */
    public static boolean isVibrate() {
        return preferences.getBoolean("vibrate", true);
    }

    public static void setVibrate(boolean vibrate) {
        preferences.edit().putBoolean("vibrate", vibrate).apply();
    }
}
