/*
 * Lists the device ringtones and sets the app-wide default alarm sound. onCreateView loads the
 * ringtone list and finds the RecyclerView. onViewCreated then builds the adapter over that list
 * and shows the saved default name, and the adapter reports a tap back through onUpdate. Each tap
 * saves the song's URI and name in SharePreferCofig and plays it as a preview after releasing any
 * earlier player. Playback is also released on back, pause and destroy.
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
import com.example.iclock.adapter.Song2Apdater;
import com.example.iclock.model.SongIos;
import com.example.iclock.utils.MyViewModel;
import com.example.iclock.utils.SharePreferCofig;
import com.example.iclock.utils.Utils;

import java.io.IOException;
import java.util.List;

public class Sound2Fragment extends Fragment implements Song2Apdater.Update {
    RelativeLayout back_sound_ll;
    RecyclerView recyclerView;
    MyViewModel viewModel;
    Song2Apdater songApdater;
    List<SongIos> list;
    TextView song_title;
    /**
     * Preview player for the last tapped song; null until the first tap.
     */
    MediaPlayer mediaPlayer = null;

    public Sound2Fragment() {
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
        // Relies on onCreateView having found the RecyclerView and filled list, which is the list
        // the adapter is built over.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        songApdater = new Song2Apdater(viewModel, list, getContext(), this);
        recyclerView.setAdapter(songApdater);
        back_sound_ll = view.findViewById(R.id.back_sound_ll);
        song_title = view.findViewById(R.id.song_title);
        back_sound_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearMediaPlayer(mediaPlayer);
                requireActivity().onBackPressed();
            }
        });
        // Shows the saved default name rather than a view model value, so this screen never reads
        // an alarm under edit.
        song_title.setText(SharePreferCofig.defaultNameSong());
    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.activity_sound2_fragment, container, false);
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
        SharePreferCofig.setdefaultUriSong(list.get(pos).getUrl());
        SharePreferCofig.setdefaultNameSong(list.get(pos).getName());
        song_title.setText(SharePreferCofig.defaultNameSong());
        // Stops the previous preview before starting a new one, so taps never overlap playback.
        clearMediaPlayer(mediaPlayer);
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        try {
            mediaPlayer.setDataSource(getContext(), Uri.parse(list.get(pos).url));
            // prepare() loads synchronously on the calling thread. If loading fails, the
            // IOException is only logged and nothing plays.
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
