package com.example.iclock.utils;

import android.content.Context;
import android.os.Build;

import com.apps.clock.theclock.R;
import com.example.iclock.database.AppDatabase;
import com.example.iclock.model.MyTimeZone;
import com.example.iclock.model.SongIos;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

public class Utils {

    /**
     * Fills the city table once, with one unchecked row per city zone (Area/City) the runtime
     * knows; old three-letter, SystemV/ and Etc/ ids name no city.
     */
    public static void getTimeZones() {
        if (!AppDatabase.instance.getCityDao().getAllCitys().isEmpty()) {
            return;
        }
        List<MyTimeZone> cities = new ArrayList<>();
        for (String id : TimeZone.getAvailableIDs()) {
            if (id.matches("(Africa|America|Antarctica|Arctic|Asia|Atlantic|Australia|Europe|Indian|Pacific)/.+")) {
                cities.add(new MyTimeZone(getCityTitle(id), id, false));
            }
        }
        AppDatabase.instance.getCityDao().insert(cities.toArray(new MyTimeZone[0]));
    }

    /**
     * The readable city of a zone id: its last part, with spaces for underscores. Example:
     * "America/New_York" gives "New York".
     */
    public static String getCityTitle(String zoneId) {
        return zoneId.substring(zoneId.lastIndexOf('/') + 1).replace('_', ' ');
    }

    /** Whether notification channels exist on this system. */
    public static boolean hasNotificationChannels() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }

    /** The time of day now, in seconds since midnight. */
    public static int secondOfDay() {
        Calendar calendar = Calendar.getInstance();
        return calendar.get(Calendar.HOUR_OF_DAY) * 3600 + calendar.get(Calendar.MINUTE) * 60 + calendar.get(Calendar.SECOND);
    }

    /**
     * The short names of the days in a day mask, Monday first. Example: 5 gives "Mon, Wed".
     */
    public static String getTimeTextbyNumber(Context context, int days) {
        String[] names = context.getResources().getStringArray(R.array.week_days_short);
        StringBuilder text = new StringBuilder();
        for (int day : getNumberbyText(context, days)) {
            if (text.length() > 0) {
                text.append(", ");
            }
            text.append(names[day]);
        }
        return text.toString();
    }

    /**
     * The days in a day mask, 0 for Monday to 6 for Sunday. Example: 65 gives [0, 6].
     */
    public static ArrayList<Integer> getNumberbyText(Context context, int days) {
        ArrayList<Integer> list = new ArrayList<>();
        for (int day = 0; day < 7; day++) {
            if ((days & (1 << day)) != 0) {
                list.add(day);
            }
        }
        return list;
    }

    /** The app's own alarm sounds; the first is the default one. */
    public static List<SongIos> getListRingtone(Context context) {
        String base = "android.resource://" + context.getPackageName() + "/raw/";
        List<SongIos> list = new ArrayList<>();
        list.add(new SongIos("Default", base + "rada"));
        list.add(new SongIos("Beep", base + "beep"));
        return list;
    }
}
