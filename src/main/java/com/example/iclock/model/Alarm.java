/*
 * Holds one alarm as a Room row of the table alarm. Room reads and writes the public fields
 * directly, and each getter and setter only passes through to one field. Changing an object here
 * does not change its row until it is written back through the DAO.
 */
package com.example.iclock.model;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One alarm, stored in the table alarm. The constructor takes the columns in the order AlarmDao_Impl
 * reads them; the id is set afterwards. days is a mask with Monday as bit 0.
 */
@Entity(tableName = "alarm")
public class Alarm {
    /**
     * With autoGenerate, Room gives the row a new id on insert while this is 0, and the
     * constructor leaves it 0.
     */
    @PrimaryKey(autoGenerate = true)
    public int id;
    public int timeInMinutes;
    /**
     * Bit d set means day d, 0 for Monday to 6 for Sunday, as Utils.getNumberbyText reads it; 65 =
     * 1 + 64 means Monday and Sunday, and 0 means no day.
     */
    public int days;
    public boolean isEnabled;
    public boolean vibrate;
    public String soundTitle;
    public String soundUri;
    public String imageUri;
    /**
     * Counted in minutes: ServiceSnooze passes timeSnooze * 60 to TimeCofig.iniServiceClock, so 10
     * becomes 600.
     */
    public int timeSnooze;
    public String label;
    public boolean repeatOne;
    public boolean checkRamdom;
    public int timeRamdom;
    public boolean randomBefore;
    public boolean powerAlarm;
    public String var1;
    public String var2;
    public String var3;

    /**
     * Each argument is stored unchanged and nothing is checked, so a null string stays null.
     */
    public Alarm(int timeInMinutes, int days, boolean isEnabled, boolean vibrate, String soundTitle, String soundUri,
                 String imageUri, int timeSnooze, String label, boolean repeatOne, boolean checkRamdom, int timeRamdom,
                 boolean randomBefore, boolean powerAlarm, String var1, String var2, String var3) {
        this.timeInMinutes = timeInMinutes;
        this.days = days;
        this.isEnabled = isEnabled;
        this.vibrate = vibrate;
        this.soundTitle = soundTitle;
        this.soundUri = soundUri;
        this.imageUri = imageUri;
        this.timeSnooze = timeSnooze;
        this.label = label;
        this.repeatOne = repeatOne;
        this.checkRamdom = checkRamdom;
        this.timeRamdom = timeRamdom;
        this.randomBefore = randomBefore;
        this.powerAlarm = powerAlarm;
        this.var1 = var1;
        this.var2 = var2;
        this.var3 = var3;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public boolean isEnabled() {
        return isEnabled;
    }

    public void setEnabled(boolean enabled) {
        isEnabled = enabled;
    }

    public boolean isRepeatOne() {
        return repeatOne;
    }

    public void setRepeatOne(boolean repeatOne) {
        this.repeatOne = repeatOne;
    }

    public int getDays() {
        return days;
    }

    public void setDays(int days) {
        this.days = days;
    }

    public int getTimeInMinutes() {
        return timeInMinutes;
    }

    public void setTimeInMinutes(int timeInMinutes) {
        this.timeInMinutes = timeInMinutes;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getSoundUri() {
        return soundUri;
    }

    public void setSoundUri(String soundUri) {
        this.soundUri = soundUri;
    }

    public String getSoundTitle() {
        return soundTitle;
    }

    public void setSoundTitle(String soundTitle) {
        this.soundTitle = soundTitle;
    }

    public int getTimeSnooze() {
        return timeSnooze;
    }

    public void setTimeSnooze(int timeSnooze) {
        this.timeSnooze = timeSnooze;
    }

    public boolean isVibrate() {
        return vibrate;
    }

    public void setVibrate(boolean vibrate) {
        this.vibrate = vibrate;
    }

    public String getImageUri() {
        return imageUri;
    }
}
