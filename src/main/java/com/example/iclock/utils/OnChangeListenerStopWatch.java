package com.example.iclock.utils;

/**
 * Listener type of the stopwatch screen; nothing calls it yet.
 */
public interface OnChangeListenerStopWatch {
}
