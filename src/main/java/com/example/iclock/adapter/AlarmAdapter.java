/*
 * Shows a list of alarms as rows with time, label, days and an on/off switch, and turns user
 * actions into calls on the IUpdateAlarm callback passed in. The adapter keeps the caller's list
 * itself, so removeItem changes that same list. An edit flag set through setCheckEdit switches
 * every row between the switch and the delete and next controls, and a rebind applies it. Switch
 * toggles, delete taps and row taps become update, delete and edit calls on the callback, carrying
 * the alarm id or the row position.
 */
package com.example.iclock.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationManagerCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.apps.clock.theclock.R;
import com.example.iclock.model.Alarm;
import com.example.iclock.utils.IUpdateAlarm;
import com.example.iclock.utils.TimeCofig;
import com.example.iclock.utils.Utils;
import com.suke.widget.SwitchButton;

import java.util.List;

public class AlarmAdapter extends RecyclerView.Adapter<AlarmAdapter.AlarmHolder> {


    Context context;
    List<Alarm> alarms;
    /**
     * When true, rows show the delete frame and the chevron in place of the switch;
     * onBindViewHolder reads it for every row.
     */
    boolean checkEdit;
    IUpdateAlarm updateAlarm;

    public AlarmAdapter(Context context, List<Alarm> alarms, IUpdateAlarm updateAlarm) {
        this.context = context;
        this.alarms = alarms;
        this.updateAlarm = updateAlarm;
    }
    @NonNull
    @Override
    public AlarmHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_alarm_ios,parent,false);
        return new AlarmHolder(view);
    }


    public void setCheckEdit(boolean checkEdit) {

        this.checkEdit = checkEdit;
        // Rebinds all rows so each one picks up the new edit flag.
        notifyDataSetChanged();
    }


    @SuppressLint("ResourceAsColor")
    @Override
    public void onBindViewHolder(@NonNull AlarmHolder holder, int position) {
        Alarm alarm = alarms.get(position);
        // The stored minutes become seconds for the formatter, e.g. 7:30 is 450 minutes, so 27000
        // seconds.
        holder.alarm_time_ios.setText(String.valueOf(TimeCofig.configFormatTime(context, alarm.timeInMinutes * 60, false, false)));
        holder.alarm_switch_ios.setChecked(alarm.isEnabled);
        // Alarms that do not repeat get the fixed "never" string; the others get a day list built
        // from getDays().
        if (!alarm.isRepeatOne()) {
            holder.tv_day_ios.setText(Utils.getTimeTextbyNumber(context, alarm.getDays()));

        }else {
            holder.tv_day_ios.setText(context.getResources().getString(R.string.nerver));
        }
        // The label comes first, then the days, e.g. "Gym, Mon, Wed".
        holder.tv_day_ios.setText(alarm.getLabel() + ", " + holder.tv_day_ios.getText());
        // Enabled rows use opaque white; disabled rows use the same white with alpha 0x73, about
        // 45% opacity.
        if (holder.alarm_switch_ios.isChecked()) {
            holder.tv_day_ios.setTextColor(Color.parseColor("#FFFFFF"));
            holder.alarm_time_ios.setTextColor(Color.parseColor("#FFFFFF"));
            holder.tv_am.setTextColor(Color.parseColor("#FFFFFF"));

        } else {
            holder.tv_day_ios.setTextColor(Color.parseColor("#73FFFFFF"));
            holder.alarm_time_ios.setTextColor(Color.parseColor("#73FFFFFF"));
            holder.tv_am.setTextColor(Color.parseColor("#73FFFFFF"));
        }
        // Alarms can only be switched on when notifications are allowed
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (NotificationManagerCompat.from(context).areNotificationsEnabled()) {
                holder.alarm_switch_ios.setEnabled(true);
            } else {
                holder.alarm_switch_ios.setEnabled(false);
            }
        }else {
            // Below API 33 the switch is always usable and no notification check is made.
            holder.alarm_switch_ios.setEnabled(true);
        }
        holder.alarm_switch_ios.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                // The colours follow the new switch state the same way as in binding, so the row
                // updates without a rebind.
                if (holder.alarm_switch_ios.isChecked()) {
                    holder.tv_day_ios.setTextColor(Color.parseColor("#FFFFFF"));
                    holder.alarm_time_ios.setTextColor(Color.parseColor("#FFFFFF"));
                    holder.tv_am.setTextColor(Color.parseColor("#FFFFFF"));

                } else {
                    holder.tv_day_ios.setTextColor(Color.parseColor("#73FFFFFF"));
                    holder.alarm_time_ios.setTextColor(Color.parseColor("#73FFFFFF"));
                    holder.tv_am.setTextColor(Color.parseColor("#73FFFFFF"));
                }
                // The callback gets the alarm id, the new state and the shown time text joined
                // directly to the AM/PM text.
                updateAlarm.update(alarm.getId(), isChecked, holder.alarm_time_ios.getText().toString() + holder.tv_am.getText().toString());
            }
        });


        // In edit mode the switch is hidden, so an alarm cannot be toggled while rows offer
        // delete.
        if (checkEdit) {

            holder.img_edit.setVisibility(View.VISIBLE);
            holder.alarm_switch_ios.setVisibility(View.GONE);
            holder.next.setVisibility(View.VISIBLE);
        }else {
            holder.img_edit.setVisibility(View.GONE);
            holder.alarm_switch_ios.setVisibility(View.VISIBLE);
            holder.next.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        return alarms.size();
    }

    public void removeItem(int position) {
        // Removes from the list shared with the caller and rebinds everything, so every later row
        // moves up one position.
        alarms.remove(position);
        notifyDataSetChanged();

    }

    public class AlarmHolder extends RecyclerView.ViewHolder {
        ImageView next;
        TextView tv_day_ios;
        TextView tv_am;
        TextView alarm_time_ios;
        SwitchButton alarm_switch_ios;
        FrameLayout img_edit;


        public AlarmHolder(@NonNull View itemView) {
            super(itemView);
            alarm_switch_ios = itemView.findViewById(R.id.alarm_switch_ios);
            tv_am = itemView.findViewById(R.id.tv_am);
            alarm_time_ios = itemView.findViewById(R.id.alarm_time_ios);
            tv_day_ios = itemView.findViewById(R.id.tv_day_ios);
            img_edit = itemView.findViewById(R.id.img_edit);
            next = itemView.findViewById(R.id.next);

            img_edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when the frame is tapped, so the id belongs to the
                    // alarm this recycled holder shows now.
                    updateAlarm.delete(alarms.get(getAdapterPosition()).getId());
                }
            });
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // On API 33 and up, opening the editor needs notifications to be allowed;
                    // otherwise a short toast is shown and edit is not called.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        if (NotificationManagerCompat.from(context).areNotificationsEnabled()) {
                            updateAlarm.edit(getAdapterPosition());

                        } else {
                            Toast.makeText(context, context.getString(R.string.access_per), Toast.LENGTH_SHORT).show();
                        }

                    }else {

                        updateAlarm.edit(getAdapterPosition());
                    }

                }
            });

        }

    }
}
