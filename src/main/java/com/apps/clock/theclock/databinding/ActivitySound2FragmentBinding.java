/*
 * Holds typed references to the views of the activity_sound2_fragment layout, whose root is a
 * NestedScrollView. Callers either inflate the layout through one of the inflate methods, which
 * both end in bind, or pass an existing view tree to bind directly. bind looks up nine required
 * child views by id. It fails with a NullPointerException naming the first one it cannot find, so
 * every public field is non-null once an instance exists.
 */
package com.apps.clock.theclock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.apps.clock.theclock.R;
import com.suke.widget.SwitchButton;

public final class ActivitySound2FragmentBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView backSound;

  @NonNull
  public final RelativeLayout backSoundLl;

  @NonNull
  public final TextView checkMute;

  /**
   * Declared as the SwitchButton widget, so if the layout puts a different view class under
   * check_vibarate, the assignment in bind fails with a ClassCastException rather than the
   * missing-view exception.
   */
  @NonNull
  public final SwitchButton checkVibarate;

  @NonNull
  public final ImageView imgBackSound;

  @NonNull
  public final RecyclerView rvSong;

  @NonNull
  public final TextView songTitle;

  @NonNull
  public final TextView tv;

  @NonNull
  public final SeekBar volumeSeekbar;

  /**
   * Private so that instances only come from bind, which has already checked each argument for
   * null before calling this.
   */
  private ActivitySound2FragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView backSound, @NonNull RelativeLayout backSoundLl,
      @NonNull TextView checkMute, @NonNull SwitchButton checkVibarate,
      @NonNull ImageView imgBackSound, @NonNull RecyclerView rvSong, @NonNull TextView songTitle,
      @NonNull TextView tv, @NonNull SeekBar volumeSeekbar) {
    this.rootView = rootView;
    this.backSound = backSound;
    this.backSoundLl = backSoundLl;
    this.checkMute = checkMute;
    this.checkVibarate = checkVibarate;
    this.imgBackSound = imgBackSound;
    this.rvSong = rvSong;
    this.songTitle = songTitle;
    this.tv = tv;
    this.volumeSeekbar = volumeSeekbar;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySound2FragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no parent to resolve the layout root's layout params
    // against, so the root gets none until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySound2FragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so inflate returns the layout's own root rather
    // than parent, and parent only supplies layout params. When attachToParent is true, parent
    // must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_sound2_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySound2FragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in this fixed order, so when several views are missing the exception names the
      // earliest one; for example, with both back_sound and rv_song absent it reports back_sound.
      id = R.id.back_sound;
      TextView backSound = ViewBindings.findChildViewById(rootView, id);
      if (backSound == null) {
        break missingId;
      }

      id = R.id.back_sound_ll;
      RelativeLayout backSoundLl = ViewBindings.findChildViewById(rootView, id);
      if (backSoundLl == null) {
        break missingId;
      }

      id = R.id.check_mute;
      TextView checkMute = ViewBindings.findChildViewById(rootView, id);
      if (checkMute == null) {
        break missingId;
      }

      id = R.id.check_vibarate;
      SwitchButton checkVibarate = ViewBindings.findChildViewById(rootView, id);
      if (checkVibarate == null) {
        break missingId;
      }

      id = R.id.img_back_sound;
      ImageView imgBackSound = ViewBindings.findChildViewById(rootView, id);
      if (imgBackSound == null) {
        break missingId;
      }

      id = R.id.rv_song;
      RecyclerView rvSong = ViewBindings.findChildViewById(rootView, id);
      if (rvSong == null) {
        break missingId;
      }

      id = R.id.song_title;
      TextView songTitle = ViewBindings.findChildViewById(rootView, id);
      if (songTitle == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.volumeSeekbar;
      SeekBar volumeSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (volumeSeekbar == null) {
        break missingId;
      }

      // The cast requires the view passed to bind to be a NestedScrollView; any other root class
      // throws ClassCastException here, after all nine lookups have succeeded.
      return new ActivitySound2FragmentBinding((NestedScrollView) rootView, backSound, backSoundLl,
          checkMute, checkVibarate, imgBackSound, rvSong, songTitle, tv, volumeSeekbar);
    }
    // getResourceName returns the full package:type/entry form, so a missing song_title is
    // reported as the package name followed by :id/song_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
