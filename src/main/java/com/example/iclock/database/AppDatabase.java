package com.example.iclock.database;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.example.iclock.dao.AlarmDao;
import com.example.iclock.dao.AlarmDao_Impl;
import com.example.iclock.dao.CityDao;
import com.example.iclock.model.Alarm;
import com.example.iclock.model.MyTimeZone;

/**
 * The app's database of alarms and cities. The app queries it on the main thread everywhere.
 */
@Database(entities = {Alarm.class, MyTimeZone.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {
    private static final String DB_NAME = "iclock.db";
    public static AppDatabase instance;
    private AlarmDao alarmDao;

    public static AppDatabase getInstance(Context context) {
        if (instance == null) {
            instance = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, DB_NAME)
                    .allowMainThreadQueries().build();
        }
        return instance;
    }

    public static boolean doesDatabaseExist(Context context) {
        return context.getDatabasePath(DB_NAME).exists();
    }

    // The project ships its own AlarmDao_Impl, so Room must not generate one.
    public AlarmDao getAlarmDao() {
        if (alarmDao == null) {
            alarmDao = new AlarmDao_Impl(this);
        }
        return alarmDao;
    }

    public abstract CityDao getCityDao();
}
