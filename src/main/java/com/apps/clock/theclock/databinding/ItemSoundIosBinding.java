/*
 * Wraps one row view inflated from item_sound_ios. inflate builds the view tree, optionally adds
 * it to a parent, and passes it to bind. bind looks up the check image and the title text by id
 * and stores them, with the root, in final fields. The root RelativeLayout is also exposed as
 * itemSong, so both fields hold the same view. A missing child makes bind throw a
 * NullPointerException naming that child's resource, so a partial binding is never returned.
 */
package com.apps.clock.theclock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.apps.clock.theclock.R;

public final class ItemSoundIosBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView check;

  @NonNull
  public final RelativeLayout itemSong;

  @NonNull
  public final TextView tvTitleSong;

  private ItemSoundIosBinding(@NonNull RelativeLayout rootView, @NonNull ImageView check,
      @NonNull RelativeLayout itemSong, @NonNull TextView tvTitleSong) {
    this.rootView = rootView;
    this.check = check;
    this.itemSong = itemSong;
    this.tvTitleSong = tvTitleSong;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSoundIosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSoundIosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so the parent can still supply layout params; adding happens
    // explicitly below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_sound_ios, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSoundIosBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.check;
      ImageView check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      // No lookup is done here: itemSong is the root itself, so this step cannot miss, but the
      // cast fails unless the root is a RelativeLayout.
      RelativeLayout itemSong = (RelativeLayout) rootView;

      id = R.id.tv_title_song;
      TextView tvTitleSong = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSong == null) {
        break missingId;
      }

      return new ItemSoundIosBinding((RelativeLayout) rootView, check, itemSong, tvTitleSong);
    }
    // Reached only by a break, when id still holds the id that was just tried, so the message
    // names the first missing child in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
