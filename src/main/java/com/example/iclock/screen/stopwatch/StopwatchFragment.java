/*
 * Drives the stopwatch screen from a MyViewModel scoped to the activity, so its state is kept when
 * this fragment's view is rebuilt. Button clicks write to the view model's live data: a state
 * string ("running", "pause" or "reset"), the lap count and the lap list. Observers registered in
 * onViewCreated then restyle the buttons, show the time text and rebuild the lap list. Which
 * action a button performs is decided by comparing the buttons' current labels with the start,
 * stop, lap and reset strings, so those labels act as the screen's state. Time text is only
 * received here, and this file never produces it.
 */
package com.example.iclock.screen.stopwatch;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.navigation.NavController;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.apps.clock.theclock.R;
import com.example.iclock.adapter.LapAdapter;
import com.example.iclock.model.LapIos;
import com.example.iclock.screen.config.NaviCofig;
import com.example.iclock.utils.MyViewModel;
import com.example.iclock.utils.OnChangeListenerStopWatch;

import java.util.ArrayList;

public class StopwatchFragment extends Fragment {

    public StopwatchFragment() {
        // Required empty public constructor
    }

    TextView btn_start_stop, btn_lap_reset, tv_timer, tv_timer2;
    /**
     * Laps taken so far. It is copied from the view model's number, so numbering continues after
     * the view is rebuilt.
     */
    int number = 0;
    RecyclerView rv_time_records;
    LapAdapter lapAdapter;
    OnChangeListenerStopWatch onChangeListenerStopWatch;
    /**
     * Replaced by the list the view model delivers. That same object is then appended to and set
     * back on the view model.
     */
    public ArrayList<LapIos> lapIos = new ArrayList<>();
    LinearLayout empty_stopwath;
    MyViewModel myViewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Restyles for a running stopwatch: the left button becomes Lap and the right becomes a red
     * Stop. The click handlers later test these labels.
     */
    public final void start() {
        btn_lap_reset.setVisibility(View.VISIBLE);
        btn_start_stop.setText(getString(R.string.stop));
        btn_lap_reset.setTextColor(Color.parseColor("#FFFFFF"));
        btn_start_stop.setTextColor(Color.parseColor("#F84244"));
        btn_start_stop.setBackgroundResource(R.drawable.stop_backgroud);
        btn_lap_reset.setText(getString(R.string.lap));

    }

    /**
     * Restyles for a paused stopwatch: a green Start and a Reset. The lap button's visibility is
     * left as start set it.
     */
    public final void pause() {
        btn_lap_reset.setTextColor(Color.parseColor("#FFFFFF"));
        btn_start_stop.setTextColor(Color.parseColor("#67b67d"));
        btn_start_stop.setBackgroundResource(R.drawable.start_backgroud);
        btn_start_stop.setText(getString(R.string.start));
        btn_lap_reset.setText(getString(R.string.reset));
    }

    NavController navController;
    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        navController = NaviCofig.setUpNavController(view);
        // The view model is scoped to the activity, and the observers are tied to the view
        // lifecycle. A recreated view therefore re-registers and receives the latest values.
        myViewModel = ViewModelProviders.of(requireActivity()).get(MyViewModel.class);
        myViewModel.getData().observe(getViewLifecycleOwner(), new ListenerStart());
        myViewModel.getTimeChange().observe(getViewLifecycleOwner(), new ListenerTime());
        myViewModel.getNumber().observe(getViewLifecycleOwner(), new NumberListener());
        myViewModel.getListLapChange().observe(getViewLifecycleOwner(), new ResultListener());
    }

    /**
     * Adopts the delivered list as lapIos and shows or hides the empty placeholder by its size. It
     * builds a new adapter and layout manager on each change. For example, after the first lap the
     * list holds one item, so the placeholder is hidden.
     */
    public class ResultListener implements Observer<ArrayList<LapIos>> {

        @Override
        public void onChanged(ArrayList<LapIos> arrayList) {
            lapIos = arrayList;
            if (lapIos.size() > 0) {
                empty_stopwath.setVisibility(View.GONE);
            } else {
                empty_stopwath.setVisibility(View.VISIBLE);
            }
            lapAdapter = new LapAdapter(getContext());
            lapAdapter.setLaps(lapIos);
            rv_time_records.setLayoutManager(new LinearLayoutManager(getContext()));
            rv_time_records.setAdapter(lapAdapter);

        }
    }

    public class NumberListener implements Observer<Integer> {
        @Override
        public void onChanged(Integer integer) {
            number = integer;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_stopwatch, container, false);
        btn_lap_reset = view.findViewById(R.id.btn_lap_reset);
        btn_start_stop = view.findViewById(R.id.btn_start_stop);
        rv_time_records = view.findViewById(R.id.rv_time_records);
        empty_stopwath = view.findViewById(R.id.empty_stopwath);
        tv_timer2 = view.findViewById(R.id.tv_timer2);
        tv_timer = view.findViewById(R.id.tv_timer);
        btn_start_stop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label, not a separate flag, tells whether the stopwatch is idle or running.
                // ListenerStart then applies the new styling once the value changes.
                if (btn_start_stop.getText().toString().equals(getString(R.string.start))) {
                    myViewModel.getData().setValue("running");

                } else if (btn_start_stop.getText().toString().equals(getString(R.string.stop))) {
                    myViewModel.getData().setValue("pause");

                }
            }
        });

        btn_lap_reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A lap counts only while running, that is, while Lap and Stop are both shown. For
                // example, with number 2 a click sets it to 3, publishes 3 and appends lap 3
                // holding the timer's current text.
                if (btn_lap_reset.getText().toString().equals(getString(R.string.lap)) && btn_start_stop.getText().toString().equals(getString(R.string.stop))) {
                    empty_stopwath.setVisibility(View.GONE);
                    number = number + 1;
                    myViewModel.getNumber().setValue(number);
                    lapIos.add(new LapIos(number, tv_timer.getText().toString()));
                    // Setting the same list object again still notifies observers, so
                    // ResultListener rebuilds the adapter.
                    myViewModel.getListLapChange().setValue(lapIos);
                } else if (btn_lap_reset.getText().toString().equals(getString(R.string.reset)) && btn_start_stop.getText().toString().equals(getString(R.string.start))) {
                    // Reset applies only while paused, with Reset and Start shown. The values
                    // below use postValue, so the view model's state, count and list change on a
                    // later main-thread pass rather than at once.
                    empty_stopwath.setVisibility(View.VISIBLE);
                    btn_lap_reset.setTextColor(Color.parseColor("#666262"));
                    lapIos.clear();
                    myViewModel.getData().postValue("reset");
                    myViewModel.getNumber().postValue(0);
                    myViewModel.getListLapChange().postValue(lapIos);
                    btn_lap_reset.setText(getString(R.string.reset));
                }

            }
        });
        return view;
    }


    /**
     * Maps the state string onto button styling. "reset" and any other value leave the buttons
     * unchanged.
     */
    public class ListenerStart implements Observer<String> {
        @Override
        public void onChanged(String string) {
            if (string.equals("running")) {
                start();
            } else if (string.equals("pause")) {
                pause();
            }
        }
    }

    /**
     * Shows the time text. When it equals 00:00.00, tv_timer2 is shown in place of tv_timer, and
     * any other value shows tv_timer.
     */
    public class ListenerTime implements Observer<String> {
        @Override
        public void onChanged(String time) {
            tv_timer.setText(time);
            if (time.equals("00:00.00")) {
                tv_timer2.setVisibility(View.VISIBLE);
                tv_timer.setVisibility(View.INVISIBLE);
            } else {
                tv_timer.setVisibility(View.VISIBLE);
                tv_timer2.setVisibility(View.INVISIBLE);
            }

        }
    }

}
