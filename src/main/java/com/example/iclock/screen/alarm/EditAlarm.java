/*
 * Screen for creating or editing one alarm, sharing state with its sub-screens through the
 * activity-scoped MyViewModel. getAddAlarm holds the alarm being edited, or null for a new one,
 * and the observers fill the repeat, label, sound and snooze texts from the view model. onPause
 * stores the picked minutes and onResume restores them, so a trip to a sub-screen keeps the time.
 * Saving first removes clashing alarms at the same minute of day, then updates or inserts,
 * broadcasts "setalarm" and goes back.
 */
package com.example.iclock.screen.alarm;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.navigation.NavController;

import com.apps.clock.theclock.R;
import com.example.iclock.database.AppDatabase;
import com.example.iclock.model.Alarm;
import com.example.iclock.model.SongIos;
import com.example.iclock.screen.config.NaviCofig;
import com.example.iclock.utils.MyViewModel;
import com.example.iclock.utils.SharePreferCofig;
import com.example.iclock.utils.Utils;
import com.shawnlin.numberpicker.NumberPicker;

import java.util.Calendar;
import java.util.List;

public class EditAlarm extends Fragment {
    RelativeLayout repaet, rl_label, rl_sound, clt_snooze;
    NavController navController;
    NumberPicker nbp_hours, nbp_minutes;
    TextView tv_repeat, label_edit, tv_snooze_edit, song_title_edit, save_alarm, cancel_alarm, title_edit;
    MyViewModel myViewModel;

    /**
     * Non-null only after TextAlarmListener receives a non-null alarm. It decides whether save
     * updates an existing row or inserts a new one.
     */
    Alarm alarm;

    public EditAlarm() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // onViewCreated runs after onCreateView, so values these observers deliver can overwrite
        // the current time the pickers were given there.
        navController = NaviCofig.setUpNavController(view);
        // init view model
        myViewModel = ViewModelProviders.of(requireActivity()).get(MyViewModel.class);
        myViewModel.getNumberTimeRepeat().observe(getViewLifecycleOwner(), new TimeRepeatListener());
        // A null value puts the screen in new-alarm mode, where TextAlarmListener registers the
        // label, snooze and song observers.
        myViewModel.getAddAlarm().observe(getViewLifecycleOwner(), new TextAlarmListener());
        myViewModel.getUrlSongAlarm().observe(getViewLifecycleOwner(), new SongAlarmListener());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_edit_alarm, container, false);
        repaet = view.findViewById(R.id.repaet);
        rl_label = view.findViewById(R.id.rl_label);
        rl_sound = view.findViewById(R.id.rl_sound);
        clt_snooze = view.findViewById(R.id.clt_snooze);
        nbp_hours = view.findViewById(R.id.nbp_hours);
        nbp_minutes = view.findViewById(R.id.nbp_minutes);
        tv_repeat = view.findViewById(R.id.tv_repeat);
        title_edit = view.findViewById(R.id.title_edit);
        label_edit = view.findViewById(R.id.label_edit);
        tv_snooze_edit = view.findViewById(R.id.tv_snooze_edit);
        song_title_edit = view.findViewById(R.id.song_title_edit);
        // set action click
        repaet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navController.navigate(R.id.action_editAlarm_to_repeatFragment);
            }
        });
        rl_label.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navController.navigate(R.id.action_editAlarm_to_labelFragment);
            }
        });
        rl_sound.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navController.navigate(R.id.action_editAlarm_to_soundFragment);
            }
        });
        clt_snooze.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navController.navigate(R.id.action_editAlarm_to_snoozeIosFragment);
            }
        });
        cancel_alarm = view.findViewById(R.id.cancel_alarm);
        save_alarm = view.findViewById(R.id.save_alarm);
        cancel_alarm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requireActivity().onBackPressed();
            }
        });

        // lang nghe thoi gian hours minutes
        nbp_minutes.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {

            }
        });
        save_alarm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Minutes since midnight, so hours 7 and minutes 30 give 450.
                int timeInMinutes = nbp_hours.getValue() * 60 + nbp_minutes.getValue();
                Intent intent = new Intent("setalarm");
                // case update
                if (alarm != null) {
                    alarm.setTimeInMinutes(timeInMinutes);
                    // Saving an edited alarm always turns it back on.
                    alarm.setEnabled(true);
                    List<Alarm> alarmList = AppDatabase.instance.getAlarmDao().getAllAlarms();
                    // If any other alarm with a different id is stored at the chosen minute, rows
                    // at that minute are deleted by minute before the update.
                    for (Alarm a : alarmList) {
                        if (a.getTimeInMinutes() == timeInMinutes && a.getId() != alarm.getId()) {
                            AppDatabase.instance.getAlarmDao().deleteItemAlarmByMinutes(timeInMinutes);
                        }
                    }
                    // The edited alarm keeps its id, so the broadcast can name it directly.
                    AppDatabase.instance.getAlarmDao().update(alarm);
                    intent.putExtra("initID", alarm.getId());
                } else {

                    // isRepeat is the inverse of having a repeat value. 0 gives true and 5 gives
                    // false.
                    boolean isRepeat = true;
                    if (myViewModel.getNumberTimeRepeat().getValue() > 0) {
                        isRepeat = false;
                    }

                    List<Alarm> alarmList = AppDatabase.instance.getAlarmDao().getAllAlarms();
                    for (Alarm a : alarmList) {
                        // For a new alarm, any stored alarm at the same minute is removed first,
                        // whatever its id.
                        if (a.getTimeInMinutes() == timeInMinutes) {
                            AppDatabase.instance.getAlarmDao().deleteItemAlarmByMinutes(timeInMinutes);
                        }
                    }


                    // Uses the chosen song's name and URL when one was picked. Otherwise it uses
                    // "Default" with a raw resource bundled in the app.
                    if (myViewModel.getUrlSongAlarm().getValue() != null) {
                        AppDatabase.instance.getAlarmDao().
                                insert(new Alarm(timeInMinutes, myViewModel.getNumberTimeRepeat().getValue(), true, SharePreferCofig.isVibrate(), myViewModel.getUrlSongAlarm().getValue().getName(), myViewModel.getUrlSongAlarm().getValue().getUrl(),
                                        "0", myViewModel.getSnooze().getValue(), myViewModel.getLable().getValue(), isRepeat, false,0,true,false,"","",""));
                    } else {

                        AppDatabase.instance.getAlarmDao().
                                insert(new Alarm(timeInMinutes, myViewModel.getNumberTimeRepeat().getValue(), true, SharePreferCofig.isVibrate(), "Default", "android.resource://com.apps.clock.theclock/raw/rada",
                                        "0", myViewModel.getSnooze().getValue(), myViewModel.getLable().getValue(), isRepeat, false,0,true,false,"","",""));
                    }
                    // A newly inserted alarm's id is not read back here, so the broadcast carries
                    // its minute of day instead.
                    intent.putExtra("initMinus", timeInMinutes);
                }

                // The broadcast is sent before going back.
                getActivity().sendBroadcast(intent);
                requireActivity().onBackPressed();

            }
        });

        // get time hiện tại
        getTimeCurrent();
        return view;
    }

    /**
     * Sets the pickers to the device's current hour and minute. Observers and onResume may replace
     * these values afterwards.
     */
    private void getTimeCurrent() {
        Calendar c = Calendar.getInstance();
        int hours = c.get(Calendar.HOUR_OF_DAY);
        int minutes = c.get(Calendar.MINUTE);
        nbp_hours.setValue(hours);
        nbp_minutes.setValue(minutes);

    }
    // get viewodel repeat
    public class TimeRepeatListener implements Observer<Integer> {
        @Override
        public void onChanged(Integer days) {
            // 127 (all seven low bits set) shows every_day, and 31 and 0 get their own strings.
            // Any other value is turned into text by Utils.getTimeTextbyNumber.
            if (days != null && days == 127) {
                tv_repeat.setText(getString(R.string.every_day));
            } else if (days != null && days == 31) {
                tv_repeat.setText(getString(R.string.monto));
            } else if (days != null && days == 0) {
                tv_repeat.setText(getString(R.string.nerver));
            } else
                tv_repeat.setText(Utils.getTimeTextbyNumber(getContext(), days));
            // Checked last so that a true checkDay overrides whatever text was chosen above with
            // the "never" text.
            if (myViewModel.getCheckDay().getValue().equals(true)) {
                tv_repeat.setText(getString(R.string.nerver));
            }
        }
    }

    public class LabelAlarmListener implements Observer<String> {
        @Override
        public void onChanged(String label) {
            // The default "Alarm" label is not copied, so label_edit keeps whatever text it
            // already shows.
            if (!label.equals("Alarm")) {
                label_edit.setText(label);
            }
        }
    }

    public class SnoozeAlarmListener implements Observer<Integer> {
        @Override
        public void onChanged(Integer snooze) {
            // Shows the snooze value followed by " Mins", so 5 gives "5 Mins".
            tv_snooze_edit.setText(snooze + " Mins");
        }
    }

    public class SongAlarmListener implements Observer<SongIos> {
        @Override
        public void onChanged(SongIos song) {
            if (song!=null) {
                song_title_edit.setText(song.getName());
            }
        }
    }

    public class TextAlarmListener implements Observer<Alarm> {
        @Override
        public void onChanged(Alarm selected) {
            //khi edit laays ra vàngg hiển thị
            if (selected!=null) {
                // Storing the selection switches the save button into update mode.
                alarm = selected;
                label_edit.setText(alarm.getLabel());
                song_title_edit.setText(alarm.getSoundTitle());
                title_edit.setText(getString(R.string.edit_alarm));
                // A stored 450 becomes hours 7 and minutes 30.
                nbp_hours.setValue(selected.getTimeInMinutes() / 60);
                nbp_minutes.setValue(selected.getTimeInMinutes() % 60);
                // postValue queues these updates, and TextAlarmListener's sibling
                // TimeRepeatListener then refreshes tv_repeat from the alarm's days.
                myViewModel.getCheckDay().postValue(alarm.isRepeatOne());
                myViewModel.getNumberTimeRepeat().postValue(alarm.getDays());
                tv_snooze_edit.setText(alarm.getTimeSnooze() + " Mins");
            } else {
                // For a new alarm with checkDay true, the repeat value is reset to 0 and the text
                // shows "never".
                if (myViewModel.getCheckDay().getValue().equals(true)) {
                    myViewModel.getNumberTimeRepeat().postValue(0);
                    tv_repeat.setText(getString(R.string.nerver));
                }
                // These observers are registered only in new-alarm mode, and again each time the
                // value emits null. In edit mode the texts come straight from the alarm above.
                myViewModel.getLable().observe(getViewLifecycleOwner(), new LabelAlarmListener());
                myViewModel.getSnooze().observe(getViewLifecycleOwner(), new SnoozeAlarmListener());
                myViewModel.getUrlSongAlarm().observe(getViewLifecycleOwner(), new SongAlarmListener());

            }
        }
    }

    @Override
    public void onResume() {
        // 0 means nothing stored, so a picked 00:00 is not restored and the pickers keep their
        // earlier values. A nonzero value wins over the time set in onCreateView and by the
        // observers delivered when the view started.
        if (myViewModel.getTimePicker().getValue() != 0) {
            nbp_hours.setValue(myViewModel.getTimePicker().getValue() / 60);
            nbp_minutes.setValue(myViewModel.getTimePicker().getValue() % 60);

        }
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Saved on every pause, including before navigating to a sub-screen, so onResume can put
        // the same time back.
        int time = nbp_hours.getValue() * 60 + nbp_minutes.getValue();
        myViewModel.getTimePicker().postValue(time);
    }
}
