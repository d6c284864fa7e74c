package com.example.iclock.utils;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.example.iclock.model.Alarm;
import com.example.iclock.model.LapIos;
import com.example.iclock.model.SongIos;

import java.util.ArrayList;

/**
 * State shared by MainActivity and its screens: the stopwatch, the timer, and the alarm being added or
 * edited.
 */
public class MyViewModel extends ViewModel {
    private final MutableLiveData<String> data = new MutableLiveData<>();
    private final MutableLiveData<String> timeChange = new MutableLiveData<>("00:00.00");
    private final MutableLiveData<Integer> number = new MutableLiveData<>(0);
    private final MutableLiveData<ArrayList<LapIos>> listLapChange = new MutableLiveData<>(new ArrayList<>());
    private final MutableLiveData<String> cancelTime = new MutableLiveData<>();
    private final MutableLiveData<String> timerAlarm = new MutableLiveData<>();
    private final MutableLiveData<Integer> numCurProgressBar = new MutableLiveData<>(100);
    private final MutableLiveData<Boolean> timerRunning = new MutableLiveData<>(false);
    private final MutableLiveData<Integer> timePicker = new MutableLiveData<>(0);
    private final MutableLiveData<SongIos> urlSongAlarm = new MutableLiveData<>();
    private final MutableLiveData<Alarm> addAlarm = new MutableLiveData<>();
    private final MutableLiveData<Integer> snooze = new MutableLiveData<>(10);
    private final MutableLiveData<String> lable = new MutableLiveData<>("Alarm");
    private final MutableLiveData<Integer> numberTimeRepeat = new MutableLiveData<>(0);
    private final MutableLiveData<Boolean> checkDay = new MutableLiveData<>(false);

    /** Stopwatch state: "running", "pause" or "reset". */
    public MutableLiveData<String> getData() {
        return data;
    }

    /** Stopwatch time shown, as mm:ss.hh. */
    public MutableLiveData<String> getTimeChange() {
        return timeChange;
    }

    /** Number of the last stopwatch lap. */
    public MutableLiveData<Integer> getNumber() {
        return number;
    }

    public MutableLiveData<ArrayList<LapIos>> getListLapChange() {
        return listLapChange;
    }

    /** Timer command: "running" starts or pauses it, "cancle" cancels it. */
    public MutableLiveData<String> getCancelTime() {
        return cancelTime;
    }

    /** Timer time left, as formatted by TimeCofig.formartTimers. */
    public MutableLiveData<String> getTimerAlarm() {
        return timerAlarm;
    }

    /** Timer time left, in percent. */
    public MutableLiveData<Integer> getNumCurProgressBar() {
        return numCurProgressBar;
    }

    /** Whether the started timer counts down, false while it is paused; kept while the timer tab is left. */
    public MutableLiveData<Boolean> getTimerRunning() {
        return timerRunning;
    }

    /** Editor picker time in minutes, kept while a sub-screen is open; 0 means none. */
    public MutableLiveData<Integer> getTimePicker() {
        return timePicker;
    }

    public MutableLiveData<SongIos> getUrlSongAlarm() {
        return urlSongAlarm;
    }

    /** The alarm being edited; null while a new one is added. */
    public MutableLiveData<Alarm> getAddAlarm() {
        return addAlarm;
    }

    public MutableLiveData<Integer> getSnooze() {
        return snooze;
    }

    public MutableLiveData<String> getLable() {
        return lable;
    }

    /** Repeat day mask of the new alarm. */
    public MutableLiveData<Integer> getNumberTimeRepeat() {
        return numberTimeRepeat;
    }

    /** True when no repeat day is checked. */
    public MutableLiveData<Boolean> getCheckDay() {
        return checkDay;
    }
}
