/*
 * Shows the chosen world-clock cities, each with its local time, a date or "today" label and the
 * whole-hour difference from the device. The list comes from the caller and can be reordered by
 * dragging through ItemMoveCallback, which calls onRowMoved. Edit mode, set through setCheckEdit,
 * swaps the time for the delete and drag controls. The delete control unchecks the city in the
 * database and calls IUpdate, and removeItem reloads the checked cities from the database.
 */
package com.example.iclock.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.apps.clock.theclock.R;
import com.example.iclock.database.AppDatabase;
import com.example.iclock.model.MyTimeZone;
import com.example.iclock.utils.IUpdate;
import com.example.iclock.utils.ItemMoveCallback;
import com.example.iclock.utils.TimeCofig;

import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public class WorldClockAdapter extends RecyclerView.Adapter<WorldClockAdapter.WorldHolder> implements ItemMoveCallback.ItemTouchHelperContract {
    Context context;
    public List<MyTimeZone> timeZoneList;
    boolean checkEdit;
    /**
     * The device's formatted date when the adapter was built; rows with the same date show the
     * "today" label.
     */
    String timeCurrent;
    IUpdate iUpdate;

    public WorldClockAdapter(Context context, List<MyTimeZone> timeZoneList, IUpdate iUpdate) {
        this.context = context;
        this.timeZoneList = timeZoneList;
        this.timeCurrent = TimeCofig.formatDate(context, Calendar.getInstance());
        this.iUpdate = iUpdate;
    }

    @NonNull
    @Override
    public WorldHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_clock_world, parent, false);

        return new WorldHolder(view);
    }

    public void setCheckEdit(boolean checkEdit) {
        this.checkEdit = checkEdit;
        notifyDataSetChanged();
    }

    public void removeItem(int pos) {
        // Replaces the whole list with every city still marked checked in the database, instead of
        // removing one index.
        timeZoneList = AppDatabase.instance.getCityDao().getAllCityCheck(true);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull WorldHolder holder, int position) {
        MyTimeZone item = timeZoneList.get(position);

        if (checkEdit) {
            holder.img_edit.setVisibility(View.VISIBLE);
            holder.iv_menu.setVisibility(View.VISIBLE);
            holder.time_world.setVisibility(View.GONE);
        } else {
            holder.img_edit.setVisibility(View.GONE);
            holder.iv_menu.setVisibility(View.GONE);
            holder.time_world.setVisibility(View.VISIBLE);
        }


        holder.address.setText(item.getTitle());
        TimeZone timeZone = TimeZone.getTimeZone(item.getZoneName());
        Calendar calendarTo = Calendar.getInstance(timeZone);
        // Raw offset plus DST savings when DST is in effect now, e.g. a +1h zone in summer time
        // gives 2h in milliseconds.
        int offset = calendarTo.getTimeZone().getRawOffset();
        if (timeZone.inDaylightTime(new Date())) {
            offset = offset + timeZone.getDSTSavings();
        }
        // Whole-hour difference between the city's zone and the device's zone, both with DST now
        int from = TimeZone.getDefault().getOffset(System.currentTimeMillis());
        // Integer division truncates toward zero, e.g. +7h against +1h gives 6, and +5:30 against
        // 0 gives 5.
        int hour = (offset - from) / (60 * 60 * 1000);

        // Shifts the current instant by the zone offset and passes it in seconds, e.g. a +2h zone
        // adds 7,200,000 ms before dividing by 1000.
        SpannableString mainTime = TimeCofig.formatAM(context, (int) ((calendarTo.getTimeInMillis() + offset) / 1000), false, false);
        String dateItem = TimeCofig.formatDate(context, calendarTo);
        holder.time_world.setText(mainTime);

        // The city's date differs from the device date captured at construction, so the real date
        // is shown instead of "today".
        if (!dateItem.equals(timeCurrent)) {
            String textHr = context.getResources().getString(R.string.hr_s);
            // Negative hours already carry their minus sign; the plus is added by hand for zero
            // and positive values, e.g. "+0" and "+6".
            if (hour < 0) {
                holder.date.setText(dateItem + ", " + hour + textHr);
            } else {
                holder.date.setText(dateItem + ", +" + hour + textHr);
            }

        } else {
            String textToDay = context.getResources().getString(R.string.to_day);
            String textHr = context.getResources().getString(R.string.hr_s);
            if (hour < 0) {
                holder.date.setText(textToDay + ", " + hour + textHr);
            } else {
                holder.date.setText(textToDay + ", +" + hour + textHr);
            }
        }


    }

    @Override
    public int getItemCount() {
        return timeZoneList.size();
    }

    @Override
    public void onRowMoved(int from, int to) {
        // Moves the item one swap at a time so the items between shift by one, e.g. from 1 to 3
        // turns A,B,C,D into A,C,D,B.
        if (from < to) {
            for (int i = from; i < to; i++) {
                Collections.swap(timeZoneList, i, i + 1);
            }
        } else {
            for (int i = from; i > to; i--) {
                Collections.swap(timeZoneList, i, i - 1);
            }
        }
        // Only the moved row is notified, which keeps the drag animation going; the new order is
        // not saved here.
        notifyItemMoved(from, to);
    }

    @Override
    public void onRowSelected(WorldHolder myViewHolder) {
        // Selected and released rows both get a transparent background, so dragging shows no
        // highlight.
        myViewHolder.itemView.setBackgroundColor(Color.TRANSPARENT);
    }

    @Override
    public void onRowClear(WorldHolder myViewHolder) {
        myViewHolder.itemView.setBackgroundColor(Color.TRANSPARENT);
    }

    public class WorldHolder extends RecyclerView.ViewHolder {
        ImageView iv_menu;
        TextView address;
        TextView time_world;
        TextView date;
        FrameLayout img_edit;

        public WorldHolder(@NonNull View itemView) {
            super(itemView);
            address = itemView.findViewById(R.id.address);
            time_world = itemView.findViewById(R.id.time_world);
            iv_menu = itemView.findViewById(R.id.iv_menu);
            date = itemView.findViewById(R.id.date);
            img_edit = itemView.findViewById(R.id.img_edit);

            img_edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Unchecks the city by id in the database first, so the owner's refresh
                    // through the callback no longer includes it.
                    AppDatabase.instance.getCityDao().updateCityCheck(false, timeZoneList.get(getAdapterPosition()).getId());
                    iUpdate.update();
                }
            });

        }
    }
}
