/*
 * Lets the user pick a duration and controls the timer that MainActivity counts down. The screen
 * and MainActivity talk only through the activity-scoped MyViewModel: the buttons write the
 * command and the running flag, and observers show the time left and the progress that
 * MainActivity publishes. started and running are rebuilt from that shared state each time the
 * view is created, so leaving and returning to the tab keeps the countdown shown.
 */
package com.example.iclock.screen.timer;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.navigation.NavController;

import com.apps.clock.theclock.R;
import com.example.iclock.screen.config.NaviCofig;
import com.example.iclock.utils.MyViewModel;
import com.example.iclock.utils.SharePreferCofig;
import com.shawnlin.numberpicker.NumberPicker;

/**
 * Sets the timer's duration and drives MainActivity's countdown through getCancelTime(): "running"
 * starts, pauses and resumes it, "cancle" cancels it. Shows the time left and the share left.
 */
public class TimerFragment extends Fragment {
    NumberPicker nbp_hours, nbp_minutes, nbp_seconds;
    LinearLayout layout_pickers, layout_countdown;
    TextView tv_timer_left, tv_timer_sound, btn_start, btn_cancel;
    ProgressBar progress_timer;
    MyViewModel myViewModel;
    NavController navController;
    // A started timer shows the countdown instead of the pickers; running is false while paused.
    boolean started, running;

    public TimerFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_timer, container, false);
        nbp_hours = view.findViewById(R.id.nbp_timer_hours);
        nbp_minutes = view.findViewById(R.id.nbp_timer_minutes);
        nbp_seconds = view.findViewById(R.id.nbp_timer_seconds);
        layout_pickers = view.findViewById(R.id.layout_pickers);
        layout_countdown = view.findViewById(R.id.layout_countdown);
        tv_timer_left = view.findViewById(R.id.tv_timer_left);
        tv_timer_sound = view.findViewById(R.id.tv_timer_sound);
        progress_timer = view.findViewById(R.id.progress_timer);
        btn_start = view.findViewById(R.id.btn_timer_start);
        btn_cancel = view.findViewById(R.id.btn_timer_cancel);
        // The saved duration is split for the pickers; 3725 seconds gives 1 hour, 2 minutes and 5
        // seconds.
        int seconds = SharePreferCofig.timeSecond();
        nbp_hours.setValue(seconds / 3600);
        nbp_minutes.setValue(seconds % 3600 / 60);
        nbp_seconds.setValue(seconds % 60);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        navController = NaviCofig.setUpNavController(view);
        // Scoped to the activity, so this is the same model MainActivity uses, and it outlives
        // this view.
        myViewModel = ViewModelProviders.of(requireActivity()).get(MyViewModel.class);
        // A timer started before this view was made is still going or paused.
        started = "running".equals(myViewModel.getCancelTime().getValue());
        running = started && myViewModel.getTimerRunning().getValue();
        showState();
        // Bound to the view's lifecycle, so these observers stop when the view is destroyed and
        // are added anew with the next view.
        myViewModel.getTimerAlarm().observe(getViewLifecycleOwner(), time -> tv_timer_left.setText(time));
        myViewModel.getNumCurProgressBar().observe(getViewLifecycleOwner(), value -> progress_timer.setProgress(value));
        // "cancle" also comes from the notification's Stop, through MainActivity.
        myViewModel.getCancelTime().observe(getViewLifecycleOwner(), command -> {
            // Only "cancle" resets the screen; the "running" written by the start button needs no
            // handling here.
            if ("cancle".equals(command)) {
                started = running = false;
                // Clearing the shared flag keeps a later view from restoring a paused timer.
                myViewModel.getTimerRunning().setValue(false);
                showState();
            }
        });
        btn_start.setOnClickListener(v -> {
            if (!started) {
                // 1 h, 2 min and 5 s give 3725; a total of 0 leaves everything unchanged.
                int total = nbp_hours.getValue() * 3600 + nbp_minutes.getValue() * 60 + nbp_seconds.getValue();
                if (total == 0) {
                    return;
                }
                SharePreferCofig.setTimeSecond(total);
                // A new countdown starts with the bar full.
                myViewModel.getNumCurProgressBar().setValue(100);
                started = true;
            }
            // The first press starts the countdown, the next pauses it and the one after resumes
            // it.
            running = !running;
            myViewModel.getTimerRunning().setValue(running);
            // setValue notifies observers even when the value is unchanged, so MainActivity sees
            // every press, including pause and resume.
            myViewModel.getCancelTime().setValue("running");
            showState();
        });
        btn_cancel.setOnClickListener(v -> {
            // Before a start the cancel button does nothing.
            if (started) {
                myViewModel.getCancelTime().setValue("cancle");
            }
        });
        view.findViewById(R.id.rl_timer_sound).setOnClickListener(v -> navController.navigate(R.id.action_timer_to_sound2Fragment));
        tv_timer_sound.setText(SharePreferCofig.defaultNameSong());
    }

    /**
     * Orange Pause while counting, green Start otherwise; Cancel is white once started and grey
     * before.
     */
    private void showState() {
        layout_pickers.setVisibility(started ? View.GONE : View.VISIBLE);
        layout_countdown.setVisibility(started ? View.VISIBLE : View.GONE);
        btn_start.setText(getString(running ? R.string.pause : R.string.start));
        btn_start.setTextColor(Color.parseColor(running ? "#FF9F0A" : "#67b67d"));
        btn_cancel.setTextColor(Color.parseColor(started ? "#FFFFFF" : "#666262"));
    }
}
