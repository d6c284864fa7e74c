package com.example.iclock.model;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A city of the world clock, stored in the table city: its title, its time zone id, and whether it is
 * on the World clock list (check_city).
 */
@Entity(tableName = "city")
public class MyTimeZone {
    @PrimaryKey(autoGenerate = true)
    public int id;
    @ColumnInfo(name = "city")
    public String title;
    public String zoneName;
    @ColumnInfo(name = "check_city")
    public boolean check;

    public MyTimeZone(String title, String zoneName, boolean check) {
        this.title = title;
        this.zoneName = zoneName;
        this.check = check;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getZoneName() {
        return zoneName;
    }
}
