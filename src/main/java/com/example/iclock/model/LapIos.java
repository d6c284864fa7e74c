package com.example.iclock.model;

/**
 * One stopwatch lap: its number and the time shown when it was taken.
 */
public class LapIos {
    private final int number;
    private final String time;

    public LapIos(int number, String time) {
        this.number = number;
        this.time = time;
    }

    public int getNumber() {
        return number;
    }

    public String getTime() {
        return time;
    }
}
