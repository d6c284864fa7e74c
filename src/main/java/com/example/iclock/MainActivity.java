/*
 * Hosts the app's bottom-navigation screens and runs two clocks on the main thread: a stopwatch
 * and a countdown timer. The stopwatch is driven by strings observed from the view model's data
 * value; a 60 ms runnable on handlerMain formats the elapsed time with initTime and posts it back
 * as the time-change value. The countdown is driven by the cancel-time value; Task reposts itself
 * once per second on handlerTime and calls caculatorTimer, which publishes remaining time and
 * progress and updates TimerService. startTimer, endTimer, elapsedSeconds and checkStateTime are
 * shared by the timer observer, Task and the EventBus handler. On first launch it also seeds a
 * default alarm row.
 */
package com.example.iclock;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.os.SystemClock;
import android.service.notification.StatusBarNotification;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NotificationManagerCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import com.apps.clock.theclock.R;
import com.example.iclock.database.AppDatabase;
import com.example.iclock.model.Alarm;
import com.example.iclock.model.Message;
import com.example.iclock.screen.config.NaviCofig;
import com.example.iclock.service.TimerService;
import com.example.iclock.utils.MyViewModel;
import com.example.iclock.utils.SharePreferCofig;
import com.example.iclock.utils.TimeCofig;
import com.example.iclock.utils.Utils;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * A "running" value from either observer starts that clock; the stopwatch's ticks then stop in
 * onDestroy, while the timer's ticks do not.
 */
public class MainActivity extends AppCompatActivity {
    MyViewModel myViewModel;
    NavController navController;
    BottomNavigationView bottomNavigationView;
    //Hiển thị time của bộ đếm giờ
    TextView layout_time, time, label;
    /**
     * Carries the stopwatch refresh runnable, so removing all its callbacks stops the stopwatch
     * display.
     */
    Handler handlerMain;
    //Đặt cho đồng hồ bấm giờ
    public String formatTimeMili = "";
    /**
     * Scratch fields that initTime overwrites on every call; each holds a two-digit part of the
     * last formatted stopwatch text.
     */
    public String formatTimeSecond = "";
    public String formatTimeMinute = "";
    /**
     * Minutes, seconds (0–59) and hundredths of a second (0–99), split out of rangeTime on each
     * stopwatch tick.
     */
    public int minuteCurrent, secondCurrent, minisCurrent;
    /**
     * rangeTime is the stopwatch's elapsed milliseconds and survives a pause; timeStop is uptime
     * since the anchor in timeCounterCurrent; rangeTime is timeStart plus that.
     */
    public long timeStart, rangeTime, timeStop;
    /**
     * True while the countdown is ticking; each "running" event flips it, so the events alternate
     * start and pause.
     */
    boolean checkStateTime;

    public final long getTimeStop() {
        return timeStop;
    }


    public final void setTimeStop(long timeStop) {
        this.timeStop = timeStop;
    }

    public final void setCurrentTimeStopWatch(long timeCounterCurrent) {
        this.timeCounterCurrent = timeCounterCurrent;
    }


    public final long getCurrentTimeStopWatch() {
        return timeCounterCurrent;
    }

    public final long startTimeStopwach() {
        return timeStart;
    }

    public final long getrangeTime() {
        return rangeTime;
    }

    public final void setrangeTime(long rangeTime) {
        this.rangeTime = rangeTime;
    }

    /**
     * Uptime anchor for the stopwatch; on resume it is moved back by the already-elapsed rangeTime
     * so counting continues from the paused value.
     */
    public long timeCounterCurrent;

    /**
     * Static so releaseWakeLock can drop the lock taken in onCreate before its 60-second timeout
     * ends it.
     */
    private static PowerManager.WakeLock wakeLock = null;

    public static void releaseWakeLock() {
        if (wakeLock != null) {
            wakeLock.release();
        }

        wakeLock = null;
    }

    //Cho bo dem gio chay nen
    LinearLayout ll_notifi;
    TextView tv_dimiss;
    /**
     * Set true in onStart and false in onStop, so it is true only while the activity is visible.
     */
    private boolean checkNoifi = true;
    AppDatabase database;

    //Đặt giờ tính thời gian
    public long elapsedStart;
    public int elapsedSeconds;
    public int endTimer;
    public int startTimer;
    /**
     * Replaced with a new Handler on every timer event in OnListenTimer.
     */
    public Handler handlerTime = new Handler();
    Task task = new Task();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        ll_notifi = findViewById(R.id.ll_notifi);
        tv_dimiss = findViewById(R.id.tv_dimiss);
        label = findViewById(R.id.label);
        time = findViewById(androidx.loader.R.id.time);

        // Dismissing the in-app banner also cancels the pending timer reminder and stops the
        // foreground TimerService.
        tv_dimiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ll_notifi.setVisibility(View.GONE);
                TimeCofig.setCancel(MainActivity.this);
                stopService(new Intent(MainActivity.this, TimerService.class));
            }
        });

        // EventBus throws if the same subscriber registers twice, so the check keeps a recreated
        // activity from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        SharePreferCofig sharePreferCofig = new SharePreferCofig(getApplicationContext());

        //Khởi tạo Room
        if (!AppDatabase.doesDatabaseExist(getApplicationContext())) {
            // The database's existence is tested before getInstance, so the default alarm is
            // inserted only when no database was present at launch.
            database = AppDatabase.getInstance(this);
            database.getAlarmDao().insert(new Alarm(810, 127, false, true, "Default", "android.resource://com.apps.clock.theclock/raw/rada", "0", 10, "Alarm", false, false, 0, true, false, "", "", ""));
        }


        database = AppDatabase.getInstance(this);
        Utils.getTimeZones();

        PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
        wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP | PowerManager.ON_AFTER_RELEASE, "aqs_wake_lock");

        // The partial wake lock keeps the CPU running for up to 60 seconds after launch, unless
        // releaseWakeLock ends it sooner.
        wakeLock.acquire(60000L);

        // A launch counter: on a fresh install it goes from 0 to 1, so only that first launch
        // stores the system's 24-hour setting; on later launches it reaches 2, 3 and so on, and
        // the step is skipped.
        sharePreferCofig.checkFirst(sharePreferCofig.getCheckFirst() + 1);
        if (sharePreferCofig.getCheckFirst() == 1) {
            SharePreferCofig.checkTime(DateFormat.is24HourFormat(this));
        }
        myViewModel = ViewModelProviders.of(this).get(MyViewModel.class);

        //Khởi tạo các thành phần khác
        bottomNavigationView = findViewById(R.id.nav_view);
        layout_time = findViewById(R.id.layout_time1);
        handlerMain = new Handler();
        // The data value controls the stopwatch and the cancel-time value controls the countdown
        // timer; each has its own observer.
        myViewModel.getData().observe(this, new OnListenMain());
        myViewModel.getCancelTime().observe(this, new OnListenTimer());
        //Khởi tạo Navigation
        navController = NaviCofig.initNav(this, R.id.nav_host_fragment);
        //Sửa thành Bedtime cho ios thì mở lên
        bottomNavigationView.getMenu().findItem(R.id.bedtime_ios).setVisible(false);
        // A null tint list makes the bar draw the menu icons in their own colors.
        bottomNavigationView.setItemIconTintList(null);

        navController.addOnDestinationChangedListener(new NavController.OnDestinationChangedListener() {
            @SuppressLint("RestrictedApi")
            @Override
            public void onDestinationChanged(@NonNull NavController controller, @NonNull NavDestination destination, @Nullable Bundle arguments) {
                //Thay đổi icon
                WeakReference<BottomNavigationView> ref = new WeakReference<>(bottomNavigationView);
                // If the bar is gone, the listener removes itself instead of touching a missing
                // view.
                BottomNavigationView view = ref.get();
                if (view == null) {
                    controller.removeOnDestinationChangedListener(this);
                    return;
                }
                Menu menu = view.getMenu();
                int size = menu.size();
                for (int i = 0; i < size; i++) {
                    MenuItem item = menu.getItem(i);
                    if (matchDestination(destination, item.getItemId())) {
                        item.setChecked(true);
                    }
                }
            }
        });
        // Menu item ids are used directly as navigation destinations, so each item id must be a
        // destination id in the nav graph.
        bottomNavigationView.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                navController.navigate(item.getItemId());
                return true;
            }
        });

    }

    /**
     * Walks up from the destination through its parent graphs until an id matches or the root is
     * reached. This lets a bottom item stay checked while a screen nested inside its graph is
     * shown.
     */
    public static boolean matchDestination(NavDestination dest, int id) {
        while (dest.getId() != id && dest.getParent() != null) {
            dest = dest.getParent();
        }
        return dest.getId() == id;
    }

    /**
     * Pads each part to two digits, so (3, 7, 5) gives "03:07.05" and (12, 30, 45) gives
     * "12:30.45". A minute of 100 or more prints all its digits, and mili is expected to be 0–99.
     */
    public final String initTime(int minute, int second, int mili) {

        if (minute == 0) {
            formatTimeMinute = "00";
        } else if (minute / 10 == 0) {
            formatTimeMinute = "0" + minute;
        } else {
            formatTimeMinute = String.valueOf(minute);
        }

        if (second == 0) {
            formatTimeSecond = "00";
        } else if (second / 10 == 0) {
            formatTimeSecond = "0" + second;
        } else {
            formatTimeSecond = String.valueOf(second);
        }

        if (mili == 0) {
            formatTimeMili = "00";
        } else if (mili / 10 == 0) {
            formatTimeMili = "0" + mili;
        } else {
            formatTimeMili = String.valueOf(mili);
        }
        return formatTimeMinute + ":" + formatTimeSecond + "." + formatTimeMili;

    }


    /**
     * If the screen is off, a full wake lock with ACQUIRE_CAUSES_WAKEUP turns it on, and a partial
     * lock keeps the CPU awake. Both are local and end only through their 10-second timeouts.
     */
    private void wakeUpScreen() {


        PowerManager pm = (PowerManager) getApplicationContext().getSystemService(Context.POWER_SERVICE);
        boolean isScreenOn = pm.isScreenOn();
        Log.e("screen on......", "" + isScreenOn);
        if (!isScreenOn) {
            PowerManager.WakeLock wl = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP | PowerManager.ON_AFTER_RELEASE, "MyLock");
            wl.acquire(10000);
            PowerManager.WakeLock wl_cpu = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "MyCpuLock");
            wl_cpu.acquire(10000);
        }
    }

    /**
     * Called once per second by Task before endTimer is incremented; it always returns true, so
     * Task keeps rescheduling.
     */
    private boolean caculatorTimer() {

        // Remaining seconds. For example, with startTimer 60, the first tick (endTimer 0) shows 60
        // and the sixteenth tick (endTimer 15) shows 45. After zero the value goes negative.
        int totalSecondRuning = startTimer - endTimer;

        String time = TimeCofig.formartTimers(Math.abs(totalSecondRuning));

        SharePreferCofig.timeCurrent(totalSecondRuning);


        // Overtime is shown as the absolute value with a minus sign, so -5 seconds formats like 5
        // seconds with a leading "-".
        if (totalSecondRuning < 0) {
            time = "-" + time;
        }
        myViewModel.getTimerAlarm().postValue(time);

        // Percentage of time remaining: 45 of 60 gives 0.75, which becomes 75. It is posted only
        // while time remains, and at zero it is set to 0 explicitly.
        float ratio = (float) totalSecondRuning / startTimer;
        int value = (int) (ratio * 100);

        if (totalSecondRuning > 0) {


            myViewModel.getNumCurProgressBar().postValue(value);

        }


        // Waking the screen one second early lets it be on when the timer reaches zero.
        if (totalSecondRuning == 1) {
            wakeUpScreen();
        }


        if (totalSecondRuning == 0) {
            wakeUpScreen();
            myViewModel.getNumCurProgressBar().postValue(0);


            // Schedules the reminder to be cancelled after the configured maximum reminder time in
            // seconds.
            new android.os.Handler().postDelayed(
                    new Runnable() {
                        public void run() {

                            TimeCofig.setCancel(getApplicationContext());
                        }
                    },
                    SharePreferCofig.timerMaxReminderSecs() * 1000);


            // TimerService is started only on API 26 and above; it shows the finished state at
            // zero and the remaining time while positive.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Intent intent = new Intent(this, TimerService.class);
                intent.putExtra("setStopWatch", "notifi1");
                startForegroundService(intent);

            }
        } else {


            if (totalSecondRuning > 0) {

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    Intent intent = new Intent(this, TimerService.class);
                    intent.putExtra("setStopWatch", "notifi");
                    intent.putExtra("value", time);
                    startForegroundService(intent);

                }
            }
        }


        return true;


    }


    @Override
    protected void onStart() {
        checkNoifi = true;
        super.onStart();
    }


    @Override
    protected void onStop() {

        checkNoifi = false;
        super.onStop();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 112) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                NotificationManagerCompat notManager = NotificationManagerCompat.from(getApplicationContext());
                notManager.areNotificationsEnabled();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The NavController is looked up again on every resume.
        navController = NaviCofig.initNav(this, R.id.nav_host_fragment);


        checkNotifi();
        // When the status flag is set on API 33+, the activity restarts itself with transitions
        // suppressed. The flag is cleared only on that path.
        if (SharePreferCofig.isStatus()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                finish();
                overridePendingTransition(0, 0);
                startActivity(getIntent());
                overridePendingTransition(0, 0);
                SharePreferCofig.setStatus(false);
            }
        }
    }

    /**
     * Shows the alarm banner if any active notification's channel id contains "alarm_channel", and
     * copies that notification's category into the banner text. It never hides the banner; that
     * happens on dismiss or on a "stopAlarm" event.
     */
    public void checkNotifi() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);


            StatusBarNotification[] notifications = notificationManager.getActiveNotifications();
            for (StatusBarNotification statusBarNotification : notifications) {
                Notification notification = statusBarNotification.getNotification();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    if ((notification.getChannelId()).contains("alarm_channel")) {
                        ll_notifi.setVisibility(View.VISIBLE);
                        time.setText(notification.category);
                    }
                }
            }

        }


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The stopwatch's refresh ends with this screen; the timer's ticks go on, as they ring it.
        handlerMain.removeCallbacksAndMessages(null);
        // Pairs with the guarded register in onCreate.
        EventBus.getDefault().unregister(this);
    }


    @Subscribe
    public void OnCustomEvent(Message message) {

        // A cancel resets the timer state here and also posts "cancle" to the cancel-time value.
        // OnListenTimer then resets it again and stops TimerService. postValue delivers that to
        // the observer on the main thread.
        if (message.getMessage().equals("cancle")) {
            handlerTime.removeCallbacks(task);
            checkStateTime = false;
            elapsedSeconds = 0;
            endTimer = 0;
            startTimer = SharePreferCofig.timeSecond();
            myViewModel.getCancelTime().postValue("cancle");

        } else if (message.getMessage().equals("updateNotifi")) {
            checkNotifi();
        } else if (message.getMessage().equals("stopAlarm")) {
            ll_notifi.setVisibility(View.GONE);
        }
    }

    public class OnListenTimer implements Observer<String> {

        @Override
        public void onChanged(String s) {


            // The tick still queued on the old Handler is removed before a fresh one is made, so a
            // pause and resume within one second leaves a single chain of ticks.
            handlerTime.removeCallbacks(task);
            handlerTime = new Handler();
            // Each "running" starts or pauses, depending on the flipped checkStateTime.
            if (s.equals("running")) {


                startTimer = SharePreferCofig.timeSecond();


                checkStateTime = !checkStateTime;

                // Any pending reminder is cancelled whenever the timer starts or pauses.
                TimeCofig.setCancel(getApplicationContext());

                if (checkStateTime) {
                    // The task is posted, not run, so it executes after elapsedStart is set below.
                    handlerTime.post(task);

                    elapsedStart = SystemClock.uptimeMillis();

                } else {
                    handlerTime.removeCallbacksAndMessages(null);
                    elapsedSeconds = 0;

                    // Task increments endTimer after showing each value, so endTimer is one ahead
                    // of the value on screen. Example: with 60 seconds, ticks show 60, 59 and 58
                    // and leave endTimer at 3. The decrement makes it 2, so the first tick after
                    // resuming shows 58 again.
                    endTimer--;
                }


            } else if (s.equals("cancle")) {


                handlerTime.removeCallbacks(task);
                checkStateTime = false;
                elapsedSeconds = 0;
                endTimer = 0;
                startTimer = SharePreferCofig.timeSecond();
                TimeCofig.setCancel(MainActivity.this);
                stopService(new Intent(MainActivity.this, TimerService.class));


            }
        }

    }

    /**
     * Each run computes and shows the value, then counts the second and schedules the next run.
     * When checkStateTime is false, it does nothing and the chain ends.
     */
    public class Task implements Runnable {

        @Override
        public void run() {

            if (checkStateTime) {
                boolean check = caculatorTimer();
                if (check) {
                    elapsedSeconds++;
                    endTimer++;
                    // Each tick is scheduled at an absolute uptime (start plus n seconds), not
                    // "now plus one second", so handler delays do not add up to drift. After
                    // resuming, elapsedSeconds is back to 0 and elapsedStart is the resume
                    // moment.
                    handlerTime.postAtTime(this, elapsedStart + elapsedSeconds * 1000);
                }

            }
        }
    }

    /**
     * Reacts to "running" and "pause"; any other value resets the stopwatch to zero.
     */
    public class OnListenMain implements Observer<String> {


        @Override
        public void onChanged(String s) {

            if (s.equals("running")) {
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

                // A display of zero means a fresh start, so the anchor is now. Otherwise the
                // anchor is shifted back by rangeTime. Example: paused at 5,000 ms and resumed at
                // uptime 100,000 gives an anchor of 95,000, so the tick at 100,060 shows 5,060 ms.
                if (myViewModel.getTimeChange().getValue().equals("00:00.00")) {
                    setCurrentTimeStopWatch(SystemClock.uptimeMillis());
                } else {
                    setCurrentTimeStopWatch(SystemClock.uptimeMillis() - getrangeTime());
                }
                handlerMain.postDelayed(new Runnable() {
                    @SuppressLint("DefaultLocale")
                    @Override
                    public void run() {

                        setTimeStop(SystemClock.uptimeMillis() - getCurrentTimeStopWatch());

                        setrangeTime(startTimeStopwach() + getTimeStop());

                        // Example: 125,430 ms gives 125 seconds, which splits into 2 minutes and 5
                        // seconds with 43 hundredths, shown as "02:05.43".
                        secondCurrent = (int) (getrangeTime() / 1000);

                        minuteCurrent = secondCurrent / 60;

                        secondCurrent = secondCurrent % 60;

                        // hundredths of a second
                        minisCurrent = (int) (getrangeTime() % 1000 / 10);
                        layout_time.setText(initTime(minuteCurrent, secondCurrent, minisCurrent));
                        myViewModel.getTimeChange().postValue(layout_time.getText().toString());
                        handlerMain.postDelayed(this, 60);


                    }
                }, 60);
            } else if (s.equals("pause")) {

                // Pausing removes the queued tick but keeps rangeTime, which the next "running"
                // uses to continue.
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

                handlerMain.removeCallbacksAndMessages(null);
            } else {

                handlerMain.removeCallbacksAndMessages(null);
                // setValue updates the time-change value at once, so the next "running" sees
                // "00:00.00" and sets a fresh anchor.
                myViewModel.getTimeChange().setValue("00:00.00");
                minuteCurrent = secondCurrent = minisCurrent = 0;

            }
        }
    }


}
