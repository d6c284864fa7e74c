/*
 * Shows the alarms stored in AppDatabase in a RecyclerView and keeps each alarm's system
 * scheduling, a "next alarm" notification and a remaining-time label in step with the rows.
 * AlarmAdapter gets this fragment as its IUpdateAlarm, so toggling, deleting and editing a row
 * call back into update, delete and edit. These reload the list and, for a toggle, pass the stored
 * alarm to setUpTimeAlarm, which schedules or cancels it. initRemainTime writes nextAlarmTime,
 * which setUpTimeAlarm then reads for the notification title. The Brocast receiver, registered in
 * onCreate, reacts to "setalarm" broadcasts by re-enabling the named alarm and scheduling it after
 * a short delay. onCreate must run first because it sets AppDatabase.instance, which every later
 * method reads.
 */
package com.example.iclock.screen.alarm;

import android.app.AlarmManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.app.TaskStackBuilder;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.navigation.NavController;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.apps.clock.theclock.R;
import com.example.iclock.MainActivity;
import com.example.iclock.adapter.AlarmAdapter;
import com.example.iclock.database.AppDatabase;
import com.example.iclock.model.Alarm;
import com.example.iclock.screen.config.NaviCofig;
import com.example.iclock.utils.IUpdateAlarm;
import com.example.iclock.utils.MyViewModel;
import com.example.iclock.utils.SharePreferCofig;
import com.example.iclock.utils.TimeCofig;
import com.example.iclock.view.SwipeToDeleteCallback;

import java.util.Calendar;
import java.util.List;

public class AlarmIosFragment extends Fragment implements IUpdateAlarm  {
    public NavController navController;
    TextView edit;
    TextView agree;
    TextView tv_time_next;
    /**
     * Debounce counter for setUpTimeAlarm. Only the call that raises it to 1 posts a notification,
     * and a task 200 ms later sets it back to 0. So when the receiver and update both schedule
     * within that window, one notification is posted, not two.
     */
    public int countTimer;
    RecyclerView listAlarm;
    MyViewModel myViewModel;
    /**
     * Edit-mode flag that checkEdit flips. It decides whether the edit button reads "edit" or
     * "done" and what mode the new adapter is put in.
     */
    boolean checkDelete;
    RelativeLayout rr_access_per;
    /**
     * The list last read from the DAO. Positions that the adapter and the swipe handler pass in
     * are used as indexes into it, so it is reloaded every time the adapter is rebuilt.
     */
    List<Alarm> alarms;
    AlarmAdapter alarmAdapter;
    /**
     * An inner-class instance, so onReceive can call setUpTimeAlarm on this fragment.
     */
    BroadcastReceiver receiver = new Brocast();

    /**
     * Called when a row's switch changes. The row is read back by id, its enabled flag is stored,
     * and the list and adapter are rebuilt from the DAO so positions match the stored order.
     */
    @Override
    public void update(int id, boolean isCheck, String text) {
        Alarm alarm=AppDatabase.instance.getAlarmDao().getItemAlarm(id);
        alarm.setEnabled(isCheck);
        AppDatabase.instance.getAlarmDao().update(alarm);
        alarms = AppDatabase.instance.getAlarmDao().getAllAlarms();
        alarmAdapter = new AlarmAdapter(getContext(), alarms, this);
        listAlarm.setLayoutManager(new LinearLayoutManager(getContext()));
        listAlarm.setAdapter(alarmAdapter);
        // Runs after the DAO update because initRemainTime, called inside, reads all alarms from
        // the database. It needs the new enabled state to already be stored.
        setUpTimeAlarm(requireContext(),alarm);
    }

    /**
     * Removes the row by id and rebuilds the adapter from a fresh query. The edit button goes back
     * to the "edit" label.
     */
    @Override
    public void delete(int id) {
        edit.setText(getString(R.string.edit));
        AppDatabase.instance.getAlarmDao().deleteItemAlarm(id);
        alarms = AppDatabase.instance.getAlarmDao().getAllAlarms();
        alarmAdapter = new AlarmAdapter(getContext(), alarms, this);
        listAlarm.setLayoutManager(new LinearLayoutManager(getContext()));
        listAlarm.setAdapter(alarmAdapter);
    }

    /**
     * Hands the chosen alarm to the edit screen through the activity-scoped view model. The time
     * picker and song URL are reset first so values left from an earlier screen do not carry over.
     * The position must index the same list the adapter shows.
     */
    @Override
    public void edit(int position) {
        myViewModel.getTimePicker().setValue(0);
        myViewModel.getUrlSongAlarm().setValue(null);
        myViewModel.getAddAlarm().setValue(alarms.get(position));
        navController.navigate(R.id.action_alarm_ios_to_editAlarm);
    }

    /**
     * Posts or replaces this alarm's notification. Its notification id is the alarm id, so a later
     * notify for the same alarm replaces it, and cancel(alarm.getId()) elsewhere removes it.
     */
    public final void notification(Context context, String status, Alarm alarm) {
        NotificationManager manager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        String channelId = "next_time_channelss";
        String channelName = context.getString(R.string.alarm);
        // Notification channels exist only from API 26. Below that, the builder's channel id has
        // no effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel =
                    new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH);

            // With no sound on the channel, these notifications post silently. Only vibration and
            // lights are set on the builder.
            channel.setSound(null,null);

            manager.createNotificationChannel(channel);

        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(R.drawable.alarm_off)
                .setContentTitle(context.getString(R.string.alarm))
                .setContentText(status)
                .setVibrate(new long[]{100, 250})
                .setLights(Color.YELLOW, 500, 5000)
                .setAutoCancel(true)
                .setColor(ContextCompat.getColor(context, R.color.white));
        // Tapping the notification opens MainActivity with its parent stack. The request code is
        // always 0 with FLAG_UPDATE_CURRENT, so every alarm's notification shares one
        // PendingIntent, and its extras are refreshed on each post.
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
        Intent resultIntent = new Intent(context, MainActivity.class);
        stackBuilder.addNextIntentWithParentStack(new Intent(context, MainActivity.class));
        stackBuilder.addNextIntent(resultIntent);
        PendingIntent pendingIntent = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pendingIntent = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
        } else {
            pendingIntent = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
        }
        builder.setContentIntent(pendingIntent);
        manager.notify(alarm.getId(), builder.build());
    }

    /**
     * On first launch, when the database file is not there yet, the database is created and one
     * default alarm row is inserted. Existing installs keep their rows.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!AppDatabase.doesDatabaseExist(getContext())) {
            AppDatabase.getInstance(getContext());
            AppDatabase.instance.getAlarmDao().insert(new Alarm(810,127,false,true,"Default","android.resource://com.apps.clock.theclock/raw/rada","0",10,"Alarm",false,false,0,true,false, "","",""));
        }
        // Called on every create so AppDatabase.instance is set even when the database already
        // existed and the branch above was skipped.
        AppDatabase.getInstance(getContext());
        // Registered once for the fragment's life, as not exported, so only this app's broadcasts
        // with action "setalarm" reach Brocast. It stays while the edit screen sends its
        // "setalarm", and onDestroy unregisters it.
        ContextCompat.registerReceiver(requireActivity(), receiver, new IntentFilter("setalarm"), ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    @Override
    public void onDestroy() {
        requireActivity().unregisterReceiver(receiver);
        super.onDestroy();
    }

    /**
     * For every one-time alarm, replaces its day mask with a single bit: today if its time is
     * still ahead, otherwise tomorrow. The bits are Monday = 1, Tuesday = 2 and so on up to Sunday
     * = 64, the same order initRemainTime decodes. For example, at Wednesday 08:00 (480 minutes),
     * an alarm at 600 gets 4 (Wednesday) and one at 420 gets 8 (Thursday).
     */
    public void updateCurrentTimeDay(){


        for (Alarm alarmModel : AppDatabase.instance.getAlarmDao().getAllAlarms()){
            int datySelect = 0;
            if (alarmModel.isRepeatOne()){

                // one-time alarm: pick today's bit if the time is still ahead, otherwise tomorrow's
                Calendar rightNow = Calendar.getInstance();
                int timeToday = rightNow.get(Calendar.DAY_OF_WEEK);
                int time = alarmModel.getTimeInMinutes();
                int timeNow = rightNow.get(Calendar.HOUR_OF_DAY) * 60 + rightNow.get(Calendar.MINUTE);
                if (time  > timeNow){
                    if (timeToday == Calendar.MONDAY){
                        datySelect = 1;
                    }
                    if (timeToday == Calendar.TUESDAY){
                        datySelect = 2;
                    }
                    if (timeToday == Calendar.WEDNESDAY){
                        datySelect = 4;
                    }
                    if (timeToday == Calendar.THURSDAY){
                        datySelect = 8;
                    }
                    if (timeToday == Calendar.FRIDAY){
                        datySelect = 16;
                    }
                    if (timeToday == Calendar.SATURDAY){
                        datySelect = 32;
                    }
                    if (timeToday == Calendar.SUNDAY){
                        datySelect = 64;
                    }

                }else {
                    if (timeToday == Calendar.MONDAY){
                        datySelect = 2;
                    }
                    if (timeToday == Calendar.TUESDAY){
                        datySelect = 4;
                    }
                    if (timeToday == Calendar.WEDNESDAY){
                        datySelect = 8;
                    }
                    if (timeToday == Calendar.THURSDAY){
                        datySelect = 16;
                    }
                    if (timeToday == Calendar.FRIDAY){
                        datySelect = 32;
                    }
                    if (timeToday == Calendar.SATURDAY){
                        datySelect = 64;
                    }
                    if (timeToday == Calendar.SUNDAY){
                        datySelect = 1;
                    }
                }

                // Written back whether or not the mask changed, one DAO update per one-time alarm.
                alarmModel.setDays(datySelect);
                AppDatabase.instance.getAlarmDao().update(alarmModel);

            }

        }
    }
    @Override
    public void onPause() {
        super.onPause();

    }

    /**
     * Reloads the list on every resume, so changes saved on the edit screen show when the user
     * navigates back. listAlarm is already set, since onViewCreated runs before onResume.
     */
    @Override
    public void onResume() {
        alarms = AppDatabase.instance.getAlarmDao().getAllAlarms();
        // The preferences object is constructed before its static setter is used, as onViewCreated
        // also does.
        new SharePreferCofig(getContext());
        SharePreferCofig.setVibrate(true);
        alarmAdapter = new AlarmAdapter(getContext(), alarms, this);
        listAlarm.setLayoutManager(new LinearLayoutManager(getContext()));
        listAlarm.setAdapter(alarmAdapter);
        super.onResume();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        navController = NaviCofig.setUpNavController(view);

        // Scoped to the activity, so the edit screen reads the same LiveData values this fragment
        // sets before navigating.
        myViewModel = ViewModelProviders.of(requireActivity()).get(MyViewModel.class);
        alarms = AppDatabase.instance.getAlarmDao().getAllAlarms();
        new SharePreferCofig(getContext());
        alarmAdapter = new AlarmAdapter(getContext(), alarms, this);
        listAlarm = view.findViewById(R.id.alarms_list_ios);
        listAlarm.setLayoutManager(new LinearLayoutManager(getContext()));
        listAlarm.setAdapter(alarmAdapter);
        ImageView add = view.findViewById(androidx.appcompat.R.id.add);
        edit = view.findViewById(R.id.edit);
        tv_time_next = view.findViewById(R.id.tv_time_next);
        rr_access_per = view.findViewById(R.id.rr_access_per);
        agree = view.findViewById(R.id.tv_agree);
        edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkEdit();
            }
        });
        // Notification permission is granted at runtime only from Android 13. The banner asking
        // for it is shown there only while notifications are off, and is always hidden on older
        // versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (NotificationManagerCompat.from(requireContext()).areNotificationsEnabled()) {
                rr_access_per.setVisibility(View.GONE);
            } else {
                rr_access_per.setVisibility(View.VISIBLE);
            }
        } else {
            rr_access_per.setVisibility(View.GONE);
        }
         // Records the status flag, then opens the system notification settings page for this app
         // in a new task.
         agree.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View v) {
                 Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                         .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                         .putExtra(Settings.EXTRA_APP_PACKAGE, getContext().getPackageName())
                         .putExtra(Settings.EXTRA_CHANNEL_ID, 111);
                 SharePreferCofig.setStatus(true);
                 startActivity(intent);
             }
         });
         // Prepares the view model for a new alarm and opens the edit screen. getAddAlarm is
         // cleared here, whereas edit puts the chosen alarm there. On Android 13 and later, with
         // notifications off, only a toast is shown and nothing is navigated.
         add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    if (NotificationManagerCompat.from(requireContext()).areNotificationsEnabled()) {
                        myViewModel.getTimePicker().setValue(0);
                        myViewModel.getUrlSongAlarm().setValue(null);
                        myViewModel.getAddAlarm().setValue(null);
                        myViewModel.getSnooze().setValue(10);
                        myViewModel.getLable().setValue("Alarm");
                        myViewModel.getNumberTimeRepeat().setValue(0);
                        navController.navigate(R.id.action_alarm_ios_to_editAlarm);
                    } else {
                        Toast.makeText(getContext(), getString(R.string.access_per), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    myViewModel.getTimePicker().setValue(0);
                    myViewModel.getUrlSongAlarm().setValue(null);
                    myViewModel.getAddAlarm().setValue(null);
                    myViewModel.getSnooze().setValue(10);
                    myViewModel.getLable().setValue("Alarm");
                    myViewModel.getNumberTimeRepeat().setValue(0);
                    navController.navigate(R.id.action_alarm_ios_to_editAlarm);
                }

            }
        });
        // Swipe-to-delete. The shown notification and the scheduled AlarmManager intent for the
        // alarm are cancelled before the row is deleted. Every alarms.get(position) read happens
        // before updateList replaces the list, so all of them refer to the swiped alarm.
        SwipeToDeleteCallback swipeToDeleteCallback = new SwipeToDeleteCallback(getContext())
        {
            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
                int position = viewHolder.getAdapterPosition();
                NotificationManager notificationManager = (NotificationManager) getContext().getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
                if(notificationManager!=null) {
                    notificationManager.cancel(alarms.get(position).getId());
                }
                AlarmManager alarmManager = (AlarmManager) getContext().getSystemService(Context.ALARM_SERVICE);
                if (null != alarmManager) {
                    alarmManager.cancel(TimeCofig.receiverAlarm(getContext(), alarms.get(position)));
                }
                AppDatabase.instance.getAlarmDao().deleteItemAlarm(alarms.get(position).getId());
                // Counted once the row is gone, so the label shows the next alarm left.
                initRemainTime(requireContext());
                // The row is removed from the current adapter, then updateList swaps in a new
                // adapter built from the DAO so later positions match the stored rows.
                alarmAdapter.removeItem(position);
                updateList();
            }
        };
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(swipeToDeleteCallback);
        itemTouchHelper.attachToRecyclerView(listAlarm);
        // Both calls read straight from the DAO, so they see the rows as stored when the view is
        // created.
        initRemainTime(requireContext());
        updateCurrentTimeDay();
    }

    /**
     * Rebuilds the list from storage. The new adapter starts in its default mode, not edit mode.
     */
    private void updateList(){
        alarms = AppDatabase.instance.getAlarmDao().getAllAlarms();
        alarmAdapter = new AlarmAdapter(getContext(), alarms, this);
        listAlarm.setLayoutManager(new LinearLayoutManager(getContext()));
        listAlarm.setAdapter(alarmAdapter);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_alarm_ios, container, false);
    }

    /**
     * Rebuilds the adapter from storage, then flips edit mode on it and switches the button label
     * between "edit" and "done". The flag and the label always change together.
     */
    private void checkEdit(){
        alarms = AppDatabase.instance.getAlarmDao().getAllAlarms();
        alarmAdapter = new AlarmAdapter(getContext(), alarms, this);
        listAlarm.setLayoutManager(new LinearLayoutManager(getContext()));
        listAlarm.setAdapter(alarmAdapter);
        if (checkDelete) {
            checkDelete = false;
            edit.setText(getString(R.string.edit));
            alarmAdapter.setCheckEdit(false);
        } else {
            checkDelete = true;
            edit.setText(getString(R.string.done));
            alarmAdapter.setCheckEdit(true);
        }
    }

    /**
     * Holds the time text of the nearest enabled alarm. It keeps its previous value, starting at
     * "12:30", whenever initRemainTime finds no match within its bound.
     */
    public String nextAlarmTime = "12:30";
    /**
     * When the alarm is enabled, refreshes the label, posts the debounced "next alarm"
     * notification and hands the alarm to TimeCofig.validateTimeAlarm. When it is disabled,
     * removes its notification and cancels the pending intent from TimeCofig.receiverAlarm. The
     * disabled branch uses the fragment's own context, so the fragment must be attached.
     */
    public final void setUpTimeAlarm(Context context, Alarm alarm) {
        if (alarm.isEnabled() ){
            // Must run before titleNotify is built, because it refreshes nextAlarmTime and the
            // remaining-time label.
            initRemainTime(context);
            String titleNotify = "[" + context.getResources().getString(R.string.next_alarm) + "] " + nextAlarmTime;
            countTimer++;
            // Example: a broadcast and a switch toggle 50 ms apart raise the counter to 1 and then
            // 2. Only the first posts, and the reset task at 200 ms sets it back to 0.
            if (countTimer == 1) {
                // Clears every notification this app has posted before posting the new one, so
                // only one "next alarm" notification stays visible.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
                    notificationManager.cancelAll();
                }
                notification(context, titleNotify, alarm);
                // The no-argument Handler posts on the calling thread's looper. Here that is the
                // main thread.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        countTimer = 0;
                    }
                }, 200);
            }
            TimeCofig.validateTimeAlarm(context, alarm, true);
            if (alarm.getImageUri().equals("1")) {
            }

        } else {
            NotificationManager notificationManager = (NotificationManager) getContext().getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
            if (notificationManager != null) {
                notificationManager.cancel(alarm.getId());
            }
            // Recomputed here as well, so the label drops the disabled alarm. Its enabled flag was
            // stored by update before this call.
            initRemainTime(requireContext());
            AlarmManager alarmManager = (AlarmManager) getContext().getSystemService(Context.ALARM_SERVICE);
            if (null != alarmManager) {
                alarmManager.cancel(TimeCofig.receiverAlarm(getContext(), alarm));
            }
        }
    }

    /**
     * Finds the soonest upcoming enabled alarm, writes its remaining time to tv_time_next and its
     * clock time to nextAlarmTime. remainMim is shared across alarms, so the result is the minimum
     * over all of them.
     */
    private void initRemainTime(Context context) {
        // Upper bound in minutes. Only a match fewer than 10000 minutes away updates the label and
        // nextAlarmTime.
        int remainMim = 10000;
        List<Alarm> allAlarm = AppDatabase.instance.getAlarmDao().getAllAlarms();
        // Counts disabled alarms. The label is cleared once every alarm in the list is disabled,
        // or when no alarm is left.
        int off = 0;
        if (allAlarm.isEmpty() && null != tv_time_next) {
            tv_time_next.setText("");
        }
        for (Alarm alarm : allAlarm) {
            if (alarm.isEnabled()) {
                Calendar calendar = Calendar.getInstance();
                calendar.setFirstDayOfWeek(Calendar.MONDAY);
                int nextDayAlarm = 0;
                // Eight passes cover today through the same weekday one week later.
                while (nextDayAlarm < 8) {
                    // day bits start at Monday = bit 0
                    boolean isAlarm = (alarm.getDays() & (int) Math.pow(2D, (calendar.get(Calendar.DAY_OF_WEEK) + 5) % 7)) != 0;

                    // Only the date is advanced below, never the hour or minute, so this value
                    // stays the same across passes and remains differ by whole days.
                    int currentTime = calendar.get(Calendar.HOUR_OF_DAY) * 60 + calendar.get(Calendar.MINUTE);

                    // A day is skipped when its bit is not set, or when it is today and the alarm
                    // minute is not after now.
                    if (!isAlarm || !(alarm.getTimeInMinutes() > currentTime || nextDayAlarm > 0)) {
                        calendar.add(Calendar.DAY_OF_MONTH, 1);
                    } else {
                        // Example: now is Wednesday 08:00 (480) and the alarm is 07:00 (420) with
                        // only Thursday's bit. Pass 0 skips Wednesday. Pass 1 matches Thursday,
                        // giving 420 - 480 + 1440 = 1380 minutes.
                        int remains = alarm.getTimeInMinutes() - currentTime + nextDayAlarm * 60 * 24;
                        if (remains < remainMim) {
                            remainMim = remains;
                            String nexts = context.getString(R.string.remaining);
                            if (null != tv_time_next) {
                                String nextTimes = TimeCofig.formatMainTime(context, remains);
                                tv_time_next.setText(nexts + " " + nextTimes);
                            }
                            // nextAlarmTime is the side output that setUpTimeAlarm reads for the
                            // notification title. It ends up holding the time of the nearest
                            // enabled alarm found here.
                            nextAlarmTime = TimeCofig.configFormatTime(context, alarm.getTimeInMinutes() * 60, false, false).toString();
                        }
                    }
                    nextDayAlarm++;
                }
            } else {
                // Only when the disabled count reaches the list size, meaning all alarms are off,
                // is the label cleared.
                off++;
                if (off == allAlarm.size()) {
                    if (null != tv_time_next) {
                        tv_time_next.setText("");
                    }
                }
            }
        }
    }

    /**
     * Handles "setalarm" broadcasts. The extra "initID" names the alarm, or "initMinus" is used to
     * look it up by minute when the id is 0. The alarm is enabled, a one-time alarm's day bit is
     * reset, the app's notifications are cleared, and 200 ms later setUpTimeAlarm schedules it.
     */
    public class Brocast extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            Log.d("AlarmIosFragment", "onReceive");
            if (intent.getAction().equals("setalarm")) {
                int size = AppDatabase.instance.getAlarmDao().getAllAlarms().size();
                int id = intent.getIntExtra("initID",0);
                int timeInMinutes = intent.getIntExtra("initMinus",0);
                // No lookup is tried when the table is empty.
                if (size > 0){
                    Alarm alarm;
                    // getIntExtra returns 0 when "initID" is absent, so 0 means no id was sent and
                    // the minute value is used instead.
                    if (id!=0)
                    alarm  = AppDatabase.instance.getAlarmDao().getItemAlarm(id);
                    else
                    alarm  = AppDatabase.instance.getAlarmDao().getItemAlarmByMinutes(timeInMinutes);
                    // Both lookups may find no row. The broadcast is then ignored.
                    if (alarm!=null)
                    {
                        alarm.setEnabled(true);
                        // Same today-or-tomorrow bit choice as updateCurrentTimeDay. At Sunday
                        // 23:00 (1380), an alarm at 600 gets Monday's bit, 1.
                        if (alarm.isRepeatOne()){
                            Calendar rightNow = Calendar.getInstance();
                            int timeToday = rightNow.get(Calendar.DAY_OF_WEEK);
                            int time = alarm.getTimeInMinutes();
                            int timeNow = rightNow.get(Calendar.HOUR_OF_DAY) * 60 + rightNow.get(Calendar.MINUTE);
                            int datySelect = 0;
                            if (time  > timeNow){
                                if (timeToday == Calendar.MONDAY){
                                    datySelect = 1;
                                }
                                if (timeToday == Calendar.TUESDAY){
                                    datySelect = 2;
                                }
                                if (timeToday == Calendar.WEDNESDAY){
                                    datySelect = 4;
                                }
                                if (timeToday == Calendar.THURSDAY){
                                    datySelect = 8;
                                }
                                if (timeToday == Calendar.FRIDAY){
                                    datySelect = 16;
                                }
                                if (timeToday == Calendar.SATURDAY){
                                    datySelect = 32;
                                }
                                if (timeToday == Calendar.SUNDAY){
                                    datySelect = 64;
                                }

                            }else {
                                if (timeToday == Calendar.MONDAY){
                                    datySelect = 2;
                                }
                                if (timeToday == Calendar.TUESDAY){
                                    datySelect = 4;
                                }
                                if (timeToday == Calendar.WEDNESDAY){
                                    datySelect = 8;
                                }
                                if (timeToday == Calendar.THURSDAY){
                                    datySelect = 16;
                                }
                                if (timeToday == Calendar.FRIDAY){
                                    datySelect = 32;
                                }
                                if (timeToday == Calendar.SATURDAY){
                                    datySelect = 64;
                                }
                                if (timeToday == Calendar.SUNDAY){
                                    datySelect = 1;
                                }
                            }
                            alarm.setDays(datySelect);
                            AppDatabase.instance.getAlarmDao().update(alarm);
                        }
                        // A receiver registered without a handler runs onReceive on the main
                        // thread, so this Handler posts there. The scheduling call sits inside the
                        // API 23 check.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
                            notificationManager.cancelAll();
                            new Handler().postDelayed(new Runnable() {
                                public void run() {
                                    setUpTimeAlarm(context, alarm);
                                }
                            }, 200);
                        }

                    }

                }
            }
        }
    }
}
