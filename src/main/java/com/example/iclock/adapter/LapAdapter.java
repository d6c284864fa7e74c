/*
 * Shows stopwatch laps, each as a "Lap n" label with its time, from a list the adapter owns.
 * setLaps replaces the contents with a reversed copy and does not notify, so the caller must call
 * a notify method afterwards for the rows to change.
 */
package com.example.iclock.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.apps.clock.theclock.R;
import com.example.iclock.model.LapIos;
import com.example.iclock.utils.IUpdate;

import java.util.ArrayList;
import java.util.Collections;

public class LapAdapter extends RecyclerView.Adapter<LapAdapter.LapHolder> {
    Context context;
    public ArrayList<LapIos> laps = new ArrayList<>();
    IUpdate iUpdate;

    public LapAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public LapHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_lap, parent, false);
        return new LapHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull LapHolder holder, int position) {
        holder.tv_lap_time.setText(laps.get(position).getTime());
        String txtLap = context.getResources().getString(R.string.lap);
        // The label is the localised lap word, a space, then the lap's number, e.g. "Lap 3".
        holder.tv_lap_number.setText(txtLap + " " + laps.get(position).getNumber());
    }

    @Override
    public int getItemCount() {
        if (laps != null) {
            return laps.size();
        } else {
            return 0;
        }
    }


    // Newest lap is shown first
    public final void setLaps(ArrayList<LapIos> lapTimes) {
        // Clearing first means a null argument leaves the list empty instead of keeping the old
        // laps.
        laps.clear();
        if (lapTimes != null) {

            laps.addAll(lapTimes);
            // Reverses only the adapter's copy, e.g. laps 1, 2, 3 are shown as 3, 2, 1 while the
            // caller's list keeps its order.
            Collections.reverse(laps);

        }
    }


    public class LapHolder extends RecyclerView.ViewHolder {
        TextView tv_lap_number;
        TextView tv_lap_time;

        public LapHolder(@NonNull View itemView) {
            super(itemView);
            tv_lap_time = itemView.findViewById(R.id.tv_lap_time);
            tv_lap_number = itemView.findViewById(R.id.tv_lap_number);

        }
    }
}
