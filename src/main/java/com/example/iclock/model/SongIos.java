package com.example.iclock.model;

/**
 * A sound that alarms and the timer can play: its title and its URI.
 */
public class SongIos {
    public String name;
    public String url;

    public SongIos(String name, String url) {
        this.name = name;
        this.url = url;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }
}
