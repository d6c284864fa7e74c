/*
 * Lists alarm sounds by name, marks the chosen one and reports taps through its Update interface.
 * The marked row comes from MyViewModel: the sound title of the alarm in getAddAlarm when it holds
 * one, or otherwise the name in getUrlSongAlarm. The last tapped position, kept in pos, decides
 * only when getAddAlarm itself returns null. A tap calls the callback with the position, stores it
 * and rebinds all rows, so the marking is worked out again.
 */
package com.example.iclock.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.apps.clock.theclock.R;
import com.example.iclock.model.Alarm;
import com.example.iclock.model.SongIos;
import com.example.iclock.utils.MyViewModel;

import java.util.List;

public class SongApdater extends RecyclerView.Adapter<SongApdater.SongHolder> {
    List<SongIos> datas;
    Context context;
    Update update;
    MyViewModel myViewModel;
    /**
     * -1 until a row is tapped, so no position matches before then.
     */
    int pos = -1;

    public SongApdater(MyViewModel viewModel, List<SongIos> datas, Context context, Update update) {
        this.datas = datas;
        this.context = context;
        this.update = update;
        this.myViewModel = viewModel;
    }

    @NonNull
    @Override
    public SongHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_sound_ios, parent, false);
        return new SongHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SongHolder holder, int position) {
        SongIos songIos = datas.get(position);
        holder.textView.setText(songIos.name);
        if (position == pos) {
            holder.item_song.setBackgroundColor(Color.parseColor("#232937"));
            holder.check.setVisibility(View.VISIBLE);

        } else {
            holder.item_song.setBackgroundColor(Color.parseColor("#202020"));
            holder.check.setVisibility(View.INVISIBLE);
        }
        // Highlight the sound of the alarm being edited, or the one picked for a new alarm
        if(myViewModel.getAddAlarm()!=null){
            Alarm alarm = myViewModel.getAddAlarm().getValue();
            if(alarm!=null){
                // This is a substring test: a title of "Radar" marks both "Radar" and "Radar 2".
                if(holder.textView.getText().toString().contains(alarm.getSoundTitle())){
                    holder.item_song.setBackgroundColor(Color.parseColor("#232937"));
                    holder.check.setVisibility(View.VISIBLE);
                }else {
                    holder.item_song.setBackgroundColor(Color.parseColor("#202020"));
                    holder.check.setVisibility(View.INVISIBLE);
                }
            }else {
                // With no alarm held, the sound already picked through getUrlSongAlarm is used; if
                // none is picked, no row is marked.
                if(myViewModel.getUrlSongAlarm().getValue()!=null
                        && holder.textView.getText().toString().contains(myViewModel.getUrlSongAlarm().getValue().getName())){
                    holder.item_song.setBackgroundColor(Color.parseColor("#232937"));
                    holder.check.setVisibility(View.VISIBLE);
                }else {
                    holder.item_song.setBackgroundColor(Color.parseColor("#202020"));
                    holder.check.setVisibility(View.INVISIBLE);
                }
            }
        }
        holder.item_song.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                init(holder,position);
            }
        });

    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    private void init(SongHolder holder,int position ){
        // The callback runs before the rebind, so anything it stores in the view model is read
        // when the rows are bound again.
        update.onUpdate(position);
        holder.item_song.setBackgroundColor(Color.parseColor("#202020"));
        holder.check.setVisibility(View.VISIBLE);
        pos = position;
        notifyDataSetChanged();

    }


    public class SongHolder extends RecyclerView.ViewHolder {
        TextView textView;
        RelativeLayout item_song;
        ImageView check;

        public SongHolder(@NonNull View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.tv_title_song);
            item_song = itemView.findViewById(R.id.item_song);
            check = itemView.findViewById(R.id.check);

        }
    }

    public interface Update {
        void onUpdate(int pos);
    }
}
