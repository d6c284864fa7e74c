/*
 * Picks the ringtone and vibrate setting for an alarm, in one of two modes chosen by whether the
 * shared view model holds an alarm under edit. With an alarm, the chosen song's URI and title and
 * the vibrate flag are written into that Alarm and reposted. Without one, the song goes to the
 * view model's song value and vibrate goes to SharePreferCofig. onCreateView loads the ringtone
 * list; onViewCreated builds the adapter, wires the switch and back row, and fills the title and
 * switch for the current mode. The adapter reports taps through onUpdate, which also plays a
 * preview.
 */
package com.example.iclock.screen.alarm;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.apps.clock.theclock.R;
import com.example.iclock.adapter.SongApdater;
import com.example.iclock.model.Alarm;
import com.example.iclock.model.SongIos;
import com.example.iclock.utils.MyViewModel;
import com.example.iclock.utils.SharePreferCofig;
import com.example.iclock.utils.Utils;
import com.suke.widget.SwitchButton;

import java.io.IOException;
import java.util.List;

public class SoundFragment extends Fragment implements SongApdater.Update {
    RelativeLayout back_sound_ll;
    RecyclerView recyclerView;
    MyViewModel viewModel;
    SongApdater songApdater;
    List<SongIos> list;
    /**
     * Vibrate toggle; where its value is stored depends on whether an alarm is being edited.
     */
    SwitchButton check_vibarate;
    TextView song_title;
    /**
     * Preview player for the last tapped song; null until the first tap.
     */
    MediaPlayer mediaPlayer = null;

    public SoundFragment() {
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
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        songApdater = new SongApdater(viewModel, list, getContext(), this);
        recyclerView.setAdapter(songApdater);
        back_sound_ll = view.findViewById(R.id.back_sound_ll);
        song_title = view.findViewById(R.id.song_title);
        check_vibarate = view.findViewById(R.id.check_vibarate);


        check_vibarate.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                Alarm alarm = viewModel.getAddAlarm().getValue();
                // No alarm under edit, so vibrate is saved in SharePreferCofig.
                if (alarm == null) {
                    if (viewModel.getUrlSongAlarm().getValue() != null) {
                        SongIos songIos = viewModel.getUrlSongAlarm().getValue();
                        // Reposts the current song unchanged so observers of the song value run
                        // again.
                        viewModel.getUrlSongAlarm().postValue(songIos);
                    }
                    SharePreferCofig.setVibrate(isChecked);
                } else {
                    // Editing an alarm: the flag goes into the Alarm itself, which is reposted so
                    // observers see it.
                    alarm.setVibrate(isChecked);
                    viewModel.getAddAlarm().postValue(alarm);
                }
            }
        });

        back_sound_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearMediaPlayer(mediaPlayer);
                requireActivity().onBackPressed();
            }
        });
        // Initial state follows the same split as the listener. When editing, it uses the alarm's
        // own settings; otherwise it uses the saved vibrate flag and the chosen song's name, or
        // the default label if no song was picked.
        Alarm alarm = viewModel.getAddAlarm().getValue();
        if (alarm == null) {
            check_vibarate.setChecked(SharePreferCofig.isVibrate());
            if (viewModel.getUrlSongAlarm().getValue() != null) {
                song_title.setText(viewModel.getUrlSongAlarm().getValue().getName());
            } else {
                song_title.setText(getString(R.string.defaultt));
            }
        } else {
            check_vibarate.setChecked(alarm.isVibrate());
            song_title.setText(alarm.getSoundTitle());
        }


    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_sound, container, false);
        list = Utils.getListRingtone(getContext());
        recyclerView = view.findViewById(R.id.rv_song);
        back_sound_ll = view.findViewById(R.id.back_sound_ll);
        return view;
    }

    @Override
    public void onPause() {
        clearMediaPlayer(mediaPlayer);
        super.onPause();
    }

    @Override
    public void onDestroy() {
        clearMediaPlayer(mediaPlayer);
        super.onDestroy();
    }

    @Override
    public void onUpdate(int pos) {

        // Editing an alarm: the URI and title are copied into that Alarm, and the title shown is
        // read back from it.
        if (viewModel.getAddAlarm().getValue() != null) {
            Alarm alarm = viewModel.getAddAlarm().getValue();
            alarm.setSoundUri(list.get(pos).getUrl());
            alarm.setSoundTitle(list.get(pos).getName());
            viewModel.getAddAlarm().postValue(alarm);
            song_title.setText(alarm.getSoundTitle());
        } else {
            // setValue updates at once on the main thread, so the getValue on the next line
            // already returns the tapped song.
            viewModel.getUrlSongAlarm().setValue(list.get(pos));
            song_title.setText(viewModel.getUrlSongAlarm().getValue().getName());
        }
        // Releases the previous preview so only one plays at a time; the same release runs on
        // back, pause and destroy.
        clearMediaPlayer(mediaPlayer);
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        try {
            mediaPlayer.setDataSource(getContext(), Uri.parse(list.get(pos).url));
            // Loads synchronously; on IOException the error is only logged and no preview plays.
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void clearMediaPlayer(MediaPlayer mediaPlayer) {
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
    }

}
