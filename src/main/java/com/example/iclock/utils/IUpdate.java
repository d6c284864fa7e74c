package com.example.iclock.utils;

/**
 * Told by an adapter that the data behind it changed.
 */
public interface IUpdate {
    void update();
}
