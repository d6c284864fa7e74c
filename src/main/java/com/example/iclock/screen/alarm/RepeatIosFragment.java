/*
 * Lets the user pick the weekdays an alarm repeats on. Each day has a row, and the visibility of
 * that row's check icon is the selection state. When the view is created, the fragment reads the
 * activity-scoped MyViewModel and turns the stored repeat number into day indices to show the
 * checks. Each row tap toggles a check and then recomputes a seven-bit day mask. The mask is
 * posted to the view model's repeat number and, when an alarm is being edited, is written into
 * that alarm along with a repeat-once flag that is set when no day is checked.
 */
package com.example.iclock.screen.alarm;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.apps.clock.theclock.R;
import com.example.iclock.model.Alarm;
import com.example.iclock.utils.MyViewModel;
import com.example.iclock.utils.Utils;

import java.util.ArrayList;

public class RepeatIosFragment extends Fragment {
    /**
     * Activity-scoped, so the repeat number, repeat-once flag and alarm under edit are shared with
     * the other alarm screens that use MyViewModel.
     */
    MyViewModel viewModel;
    RelativeLayout rl_mon, rl_tue, rl_wed, rl_thu, rl_fri, rl_sar, rl_sun;
    /**
     * Visible means the day is selected; these icons are the only selection state the fragment
     * keeps.
     */
    ImageView check_mon, check_tue, check_wed, check_thu, check_fri, check_sat, check_sun;

    public RepeatIosFragment() {
        // Required empty public constructor
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel = ViewModelProviders.of(requireActivity()).get(MyViewModel.class);
        // Runs after the view model is fetched, because checkDay reads the repeat number and
        // repeat-once flag from it.
        checkDay();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_repeat_ios, container, false);

        rl_mon = view.findViewById(R.id.rl_mon);
        rl_tue = view.findViewById(R.id.rl_tue);
        rl_wed = view.findViewById(R.id.rl_wed);
        rl_thu = view.findViewById(R.id.rl_thu);
        rl_fri = view.findViewById(R.id.rl_fri);
        rl_sar = view.findViewById(R.id.rl_sar);
        rl_sun = view.findViewById(R.id.rl_sun);

        check_mon = view.findViewById(R.id.check_mon);
        check_tue = view.findViewById(R.id.check_tue);
        check_wed = view.findViewById(R.id.check_wed);
        check_thu = view.findViewById(R.id.check_thu);
        check_fri = view.findViewById(R.id.check_fri);
        check_sat = view.findViewById(R.id.check_sat);
        check_sun = view.findViewById(R.id.check_sun);

        view.findViewById(R.id.back_sound_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requireActivity().onBackPressed();
            }
        });

        clickItem();
        return view;
    }

    /**
     * Each row toggles its own day's check icon, so the rows must be matched to the right icons
     * when wiring changes.
     */
    private void clickItem() {
        rl_mon.setOnClickListener(v -> click(check_mon));

        rl_tue.setOnClickListener(v -> click(check_tue));

        rl_wed.setOnClickListener(v -> click(check_wed));

        rl_thu.setOnClickListener(v -> click(check_thu));

        rl_fri.setOnClickListener(v -> click(check_fri));

        rl_sar.setOnClickListener(v -> click(check_sat));

        rl_sun.setOnClickListener(v -> click(check_sun));
    }


    /**
     * Toggles one day. Checking a day first clears the repeat-once flag. Unchecking leaves the
     * flag to setValueRepeat, which sets it back to true only when the last day is cleared.
     */
    public void click(ImageView view) {
        if (view.getVisibility() == View.INVISIBLE) {
            viewModel.getCheckDay().setValue(false);
            view.setVisibility(View.VISIBLE);
            setValueRepeat();
        } else {
            view.setVisibility(View.INVISIBLE);
            setValueRepeat();
        }
    }

    private void checkDay() {
        // Turns the stored repeat number into day indices, read here as 0 for Monday through 6 for
        // Sunday. A duplicate index just shows the same icon twice.
        ArrayList<Integer> arrayList = Utils.getNumberbyText(getContext(), viewModel.getNumberTimeRepeat().getValue());
        for (int i = 0; i < arrayList.size(); i++) {
            if (arrayList.get(i) == 0) {
                check_mon.setVisibility(View.VISIBLE);
            }
            if (arrayList.get(i) == 1) {
                check_tue.setVisibility(View.VISIBLE);
            }
            if (arrayList.get(i) == 2) {
                check_wed.setVisibility(View.VISIBLE);
            }
            if (arrayList.get(i) == 3) {
                check_thu.setVisibility(View.VISIBLE);
            }
            if (arrayList.get(i) == 4) {
                check_fri.setVisibility(View.VISIBLE);
            }
            if (arrayList.get(i) == 5) {
                check_sat.setVisibility(View.VISIBLE);
            }
            if (arrayList.get(i) == 6) {
                check_sun.setVisibility(View.VISIBLE);
            }
        }

        // The repeat-once flag overrides the stored number: when it is true, every check is
        // hidden, whatever days the number held.
        if (viewModel.getCheckDay().getValue().equals(true)) {
            check_mon.setVisibility(View.INVISIBLE);
            check_tue.setVisibility(View.INVISIBLE);
            check_wed.setVisibility(View.INVISIBLE);
            check_thu.setVisibility(View.INVISIBLE);
            check_fri.setVisibility(View.INVISIBLE);
            check_sat.setVisibility(View.INVISIBLE);
            check_sun.setVisibility(View.INVISIBLE);
        }
    }

    public void setValueRepeat() {
        // Each checked day adds its bit, Monday being the lowest
        int num = 0;
        // Example: Monday, Wednesday and Friday checked gives 1 + 4 + 16 = 21, and all seven days
        // give 127.
        if (check_mon.getVisibility() == View.VISIBLE) {
            num += 1;
        }
        if (check_tue.getVisibility() == View.VISIBLE) {
            num += 2;
        }
        if (check_wed.getVisibility() == View.VISIBLE) {
            num += 4;
        }
        if (check_thu.getVisibility() == View.VISIBLE) {
            num += 8;
        }
        if (check_fri.getVisibility() == View.VISIBLE) {
            num += 16;
        }
        if (check_sat.getVisibility() == View.VISIBLE) {
            num += 32;
        }
        if (check_sun.getVisibility() == View.VISIBLE) {
            num += 64;
        }
        // With nothing checked, the alarm becomes one-time: the flag is set and the mask is forced
        // to 0.
        if (check_mon.getVisibility() == View.INVISIBLE && check_tue.getVisibility() == View.INVISIBLE && check_wed.getVisibility() == View.INVISIBLE
                && check_thu.getVisibility() == View.INVISIBLE && check_fri.getVisibility() == View.INVISIBLE && check_sat.getVisibility() == View.INVISIBLE
                && check_sun.getVisibility() == View.INVISIBLE) {
            viewModel.getCheckDay().setValue(true);
            num = 0;
        }
        // postValue delivers on the main thread later, so observers see the new number after this
        // method returns. The repeat-once flag, by contrast, was set synchronously with setValue.
        viewModel.getNumberTimeRepeat().postValue(num);
        // Only when an alarm is being edited. The same Alarm object is changed in place and
        // reposted so its observers run with the new days and flag.
        if (viewModel.getAddAlarm().getValue() != null) {
            Alarm alarm = viewModel.getAddAlarm().getValue();
            if (viewModel.getCheckDay().getValue().equals(true)) {
                alarm.setRepeatOne(true);
            } else {
                alarm.setRepeatOne(false);
            }
            alarm.setDays(num);
            viewModel.getAddAlarm().postValue(alarm);
        }
    }
}
