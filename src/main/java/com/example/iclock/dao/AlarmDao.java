/*
 * Declares the Room operations on the alarm table: inserts that replace conflicting rows, deletes
 * and updates by entity, deletes and single-row lookups by id or by timeInMinutes, and a full
 * listing sorted by timeInMinutes in ascending order.
 */
package com.example.iclock.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.example.iclock.model.Alarm;

import java.util.List;

@Dao
public interface AlarmDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(Alarm... alarms);

    @Delete
    void delete(Alarm alarm);

    @Update
    void update(Alarm... alarms);

    @Query("DELETE FROM alarm WHERE id = :id")
    void deleteItemAlarm(long id);

    @Query("DELETE FROM alarm WHERE timeInMinutes = :timeInMinutes")
    void deleteItemAlarmByMinutes(int timeInMinutes);

    @Query("SELECT * FROM  alarm ORDER BY timeInMinutes ASC")
    List<Alarm> getAllAlarms();

    @Query("SELECT * FROM alarm WHERE id = :id ")
    Alarm getItemAlarm(int id);

    /**
     * Returns null when no row matches; when several rows match, only one of them is returned.
     */
    @Query("SELECT * FROM alarm WHERE timeInMinutes = :timeInMinutes ")
    Alarm getItemAlarmByMinutes(int timeInMinutes);
}
