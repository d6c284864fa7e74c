/*
 * Lists time-zone cities grouped under sticky first-letter headers, with a fast-scroll bubble, and
 * lets the user pick one. Tapping a row marks that city as checked in the database and then calls
 * the IUpdate callback so the owner can refresh. setFilter swaps in a new list and sets a flag
 * that hides headers while search text is present.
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
import com.example.iclock.database.AppDatabase;
import com.example.iclock.model.MyTimeZone;
import com.example.iclock.utils.IUpdate;
import com.example.iclock.view.scroll.RecyclerViewFastScroller;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;

import java.util.ArrayList;
import java.util.List;

public class CityAdapter extends RecyclerView.Adapter<CityAdapter.CityHolder> implements StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder>, RecyclerViewFastScroller.BubbleTextGetter {

    Context context;
    ArrayList<MyTimeZone> timeZones;
    IUpdate iUpdate;
    /**
     * True while a non-empty filter text is applied; read when header views are created.
     */
    boolean check;

    public CityAdapter(ArrayList<MyTimeZone> timeZones, Context context, IUpdate iUpdate) {

        this.timeZones = timeZones;
        this.context = context;
        this.iUpdate = iUpdate;
    }

    @NonNull
    @Override
    public CityHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_add_time_zone, parent, false);
        return new CityHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull CityHolder holder, int position) {
        holder.timeZone.setText(timeZones.get(position).getTitle());
    }


    @Override
    public long getHeaderId(int position) {
        // Rows whose titles start with the same character share a header, since the id is that
        // character's code, e.g. "Berlin" and "Boston" both give 66 for 'B'. Titles must be
        // non-empty, as charAt(0) throws on an empty string.
        return timeZones.get(position).getTitle().charAt(0);
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_header, parent, false);

        // Section headers are hidden while a search filter is active
        if (check) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
        }
        return new RecyclerView.ViewHolder(view) {
        };
    }




    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView.findViewById(R.id.header_title)).setText(String.valueOf(timeZones.get(position).getTitle().charAt(0)));

    }

    @Override
    public int getItemCount() {
        return timeZones.size();
    }

    @Override
    public String getTextToShowInBubble(int pos) {
        // Null means no bubble: it is returned for positions outside the list and for a null or
        // empty title.
        if (pos < 0 || pos >= timeZones.size())
            return null;

        String name = timeZones.get(pos).getTitle();
        if (name == null || name.length() < 1)
            return null;

        return timeZones.get(pos).getTitle().substring(0, 1);


    }

    public class CityHolder extends RecyclerView.ViewHolder {
        TextView timeZone;

        public CityHolder(@NonNull View itemView) {
            super(itemView);
            timeZone = itemView.findViewById(R.id.add_time_zone_title);
            timeZone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The database row is changed before the callback runs, so a refresh triggered
                    // there sees the new checked state.
                    AppDatabase.instance.getCityDao().updateCityCheck(true, timeZones.get(getAdapterPosition()).getId());
                    iUpdate.update();
                }
            });
        }
    }

    public void setFilter(List<MyTimeZone> newList, String text) {
        // Any other text hides the headers; a null text counts here too, because "".equals(null)
        // is false.
        if ("".equals(text)) {
            check = false;
        } else {
            check = true;
        }

        // The list must be an ArrayList or this cast throws ClassCastException; the adapter keeps
        // the passed list itself.
        timeZones = (ArrayList<MyTimeZone>) newList;
        notifyDataSetChanged();
    }
}
