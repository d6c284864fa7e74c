/*
 * Binds the host layout for alarm editing, exposing its root and one required child view. The
 * inflate overloads inflate the layout and hand it to bind, which looks up the single child and
 * either builds the binding or throws a NullPointerException naming the missing id.
 */
package com.apps.clock.theclock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.apps.clock.theclock.R;

public final class FragmentEditAlarmHostBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View tv;

  private FragmentEditAlarmHostBinding(@NonNull RelativeLayout rootView, @NonNull View tv) {
    this.rootView = rootView;
    this.tv = tv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditAlarmHostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditAlarmHostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater returns the layout root; parent only shapes its layout params,
    // and attaching happens in the next step, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_edit_alarm_host, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditAlarmHostBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id for the error message.
    int id;
    // With one lookup, the break is taken only when R.id.tv is absent, so the message below always
    // names that id.
    missingId: {
      id = R.id.tv;
      View tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, after the child was found; a root of another
      // type fails with ClassCastException.
      return new FragmentEditAlarmHostBinding((RelativeLayout) rootView, tv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
