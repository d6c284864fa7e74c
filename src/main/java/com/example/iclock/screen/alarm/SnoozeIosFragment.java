/*
 * Shows a number picker for the snooze length and writes each change into the shared view model:
 * into the alarm being edited when there is one, otherwise into the separate snooze value.
 */
package com.example.iclock.screen.alarm;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.apps.clock.theclock.R;
import com.example.iclock.model.Alarm;
import com.example.iclock.utils.MyViewModel;
import com.shawnlin.numberpicker.NumberPicker;

public class SnoozeIosFragment extends Fragment {
    NumberPicker nbp_snooze;
    MyViewModel viewModel;

    public SnoozeIosFragment() {
        // Required empty public constructor
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_snooze_ios, container, false);
        // Activity-scoped view model shared with the other alarm screens. It is fetched here in
        // onCreateView because the picker's start value needs it before the view is returned.
        viewModel = ViewModelProviders.of(requireActivity()).get(MyViewModel.class);
        nbp_snooze = view.findViewById(R.id.nbp_snooze);
        if (viewModel.getAddAlarm().getValue() != null) {
            nbp_snooze.setValue(viewModel.getAddAlarm().getValue().getTimeSnooze());
        } else {
            // With no alarm under edit, the picker starts at 10 rather than at the view model's
            // snooze value.
            nbp_snooze.setValue(10);
        }
        view.findViewById(R.id.back_sound_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requireActivity().onBackPressed();
            }
        });
        nbp_snooze.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                if (viewModel.getAddAlarm().getValue() != null) {
                    Alarm alarm = viewModel.getAddAlarm().getValue();
                    // The alarm is changed in place and reposted so observers of the alarm see the
                    // new snooze.
                    alarm.setTimeSnooze(newVal);
                    viewModel.getAddAlarm().postValue(alarm);
                } else {
                    // With no alarm under edit, only the standalone snooze value carries the
                    // choice.
                    viewModel.getSnooze().postValue(newVal);
                }


            }
        });
        return view;
    }
}
