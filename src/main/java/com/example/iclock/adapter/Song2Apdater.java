/*
 * Lists sounds by name, marks a row with a tinted background and a tick, and reports taps through
 * its Update interface. A tap passes the position to the callback, stores it in pos and rebinds
 * every row. During binding a row is marked when its name contains the default sound name from
 * SharePreferCofig; that check runs last, so it sets what each row finally shows.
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
import com.example.iclock.model.SongIos;
import com.example.iclock.utils.MyViewModel;
import com.example.iclock.utils.SharePreferCofig;

import java.util.List;

public class Song2Apdater extends RecyclerView.Adapter<Song2Apdater.SongHolder> {
    List<SongIos> datas;
    Context context;
    Update update;
    MyViewModel myViewModel;
    /**
     * Index of the last tapped row; -1 means none has been tapped yet, so no position matches.
     */
    int pos = -1;

    public Song2Apdater(MyViewModel viewModel, List<SongIos> datas, Context context, Update update) {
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
         // This is a substring test, so every sound whose name contains the default name is
         // marked, e.g. "Radar" also matches "Radar 2".
         if(holder.textView.getText().toString().contains(SharePreferCofig.defaultNameSong())){
             holder.item_song.setBackgroundColor(Color.parseColor("#232937"));
             holder.check.setVisibility(View.VISIBLE);
         }else {
             holder.item_song.setBackgroundColor(Color.parseColor("#202020"));
             holder.check.setVisibility(View.INVISIBLE);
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

    /**
     * Calls the callback first, then stores the position and rebinds all rows; the colour set here
     * lasts only until that rebind.
     */
    private void init(SongHolder holder,int position ){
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

    /**
     * Implemented by the owner to learn the index of the tapped row.
     */
    public interface Update {
        void onUpdate(int pos);
    }
}
