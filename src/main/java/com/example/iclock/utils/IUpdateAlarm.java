package com.example.iclock.utils;

/**
 * What a row of the alarm list asks of its screen.
 */
public interface IUpdateAlarm {
    /** The row's switch changed; text is the time shown. */
    void update(int id, boolean isCheck, String text);

    void delete(int id);

    /** Opens the editor for the alarm at that position. */
    void edit(int position);
}
