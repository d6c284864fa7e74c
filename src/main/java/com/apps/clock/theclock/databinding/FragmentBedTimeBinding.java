/*
 * Wraps the fragment_bed_time layout, which exposes only its FrameLayout root. Binding therefore
 * checks the root for null and casts it, with no child lookups.
 */
package com.apps.clock.theclock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.apps.clock.theclock.R;

public final class FragmentBedTimeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentBedTimeBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBedTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBedTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so that the layout root, not parent, is returned; parent is
    // added to only on request and must then be non-null.
    View root = inflater.inflate(R.layout.fragment_bed_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBedTimeBinding bind(@NonNull View rootView) {
    // Casting null would succeed silently, so this check is what stops a binding with a null root
    // from being built.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root passed in must be a FrameLayout, or this cast throws ClassCastException.
    return new FragmentBedTimeBinding((FrameLayout) rootView);
  }
}
