/*
 * Edits the alarm label through the activity-scoped MyViewModel. When getAddAlarm holds an alarm,
 * the field starts with its label and every edit is written into that alarm and re-posted.
 * Otherwise the field starts at "Alarm" and every edit goes to getLable, which EditAlarm's
 * LabelAlarmListener observes.
 */
package com.example.iclock.screen.alarm;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.apps.clock.theclock.R;
import com.example.iclock.model.Alarm;
import com.example.iclock.utils.MyViewModel;

public class LabelFragment extends Fragment {


    EditText edt_label;

    public LabelFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        MyViewModel myViewModel = ViewModelProviders.of(requireActivity()).get(MyViewModel.class);

        View view =inflater.inflate(R.layout.fragment_label, container, false);
        edt_label = view.findViewById(R.id.edt_label);
        view.findViewById(R.id.back_sound_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requireActivity().onBackPressed();
            }
        });
        /// if add noti first, it default

        if (myViewModel.getAddAlarm().getValue() != null) {
            Alarm alarm = myViewModel.getAddAlarm().getValue();
            // The text is set before the watcher is attached below, so this initial value is not
            // written back into the view model.
            edt_label.setText(alarm.getLabel());
        } else {

            edt_label.setText("Alarm");
        }
        // xử lí khi text thay đổi
        edt_label.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
//  if add noti first, it default
                if (myViewModel.getAddAlarm().getValue() != null) {

                    Alarm alarm = myViewModel.getAddAlarm().getValue();
                    // Changes the same Alarm object the view model holds, then re-posts it so
                    // observers of getAddAlarm are notified.
                    alarm.setLabel(s.toString());
                    myViewModel.getAddAlarm().postValue(alarm);
                } else {
                    // setValue applies at once, since text watcher callbacks run on the main
                    // thread.
                    myViewModel.getLable().setValue(s.toString());
                }
            }
        });
        return view;
    }

}
