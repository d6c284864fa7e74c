/*
 * Binds the label-editing layout, giving typed access to a text field, a back-navigation text and
 * image, and the RelativeLayout around them. The inflate overloads inflate the layout and call
 * bind, which resolves four required children in a fixed order. The first one not found ends the
 * process with a NullPointerException naming its id, and only a full set reaches the private
 * constructor, so every field is non-null.
 */
package com.apps.clock.theclock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.apps.clock.theclock.R;

public final class FragmentLabelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView backSound;

  @NonNull
  public final RelativeLayout backSoundLl;

  /**
   * The field the label text is read from and written to; its declared type is EditText, so bind
   * requires the view under edt_label to be an EditText or a subclass.
   */
  @NonNull
  public final EditText edtLabel;

  @NonNull
  public final ImageView imgBackSound;

  /**
   * Private and unchecked: bind is the only caller and passes only views it has already confirmed
   * to be non-null.
   */
  private FragmentLabelBinding(@NonNull LinearLayout rootView, @NonNull TextView backSound,
      @NonNull RelativeLayout backSoundLl, @NonNull EditText edtLabel,
      @NonNull ImageView imgBackSound) {
    this.rootView = rootView;
    this.backSound = backSound;
    this.backSoundLl = backSoundLl;
    this.edtLabel = edtLabel;
    this.imgBackSound = imgBackSound;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout root, not parent, is returned; a true
    // attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLabelBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id for the error message.
    int id;
    // Example: if edt_label is missing, back_sound and back_sound_ll resolve, id becomes
    // R.id.edt_label, and the break skips img_back_sound entirely, so only edt_label is reported.
    missingId: {
      id = R.id.back_sound;
      // The generic lookup result is cast on assignment, so a view of the wrong class under this
      // id throws ClassCastException rather than taking the break.
      TextView backSound = ViewBindings.findChildViewById(rootView, id);
      if (backSound == null) {
        break missingId;
      }

      id = R.id.back_sound_ll;
      RelativeLayout backSoundLl = ViewBindings.findChildViewById(rootView, id);
      if (backSoundLl == null) {
        break missingId;
      }

      id = R.id.edt_label;
      EditText edtLabel = ViewBindings.findChildViewById(rootView, id);
      if (edtLabel == null) {
        break missingId;
      }

      id = R.id.img_back_sound;
      ImageView imgBackSound = ViewBindings.findChildViewById(rootView, id);
      if (imgBackSound == null) {
        break missingId;
      }

      // Casting the root to LinearLayout happens only after all four lookups succeed.
      return new FragmentLabelBinding((LinearLayout) rootView, backSound, backSoundLl, edtLabel,
          imgBackSound);
    }
    // Reached only through a break; id still holds the failing lookup, which getResourceName
    // converts to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
