/*
 * Binds the exit layout, which has no id-bound children, so the binding only holds and returns its
 * FrameLayout root. Both inflate overloads end in bind, which checks for a null root and casts it.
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

public final class FragmentExitBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentExitBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExitBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and the root's XML layout params are not resolved, so
    // the caller must add the root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_exit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExitBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, this explicit check is the only guard against a null root,
    // raised with the parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a FrameLayout fails here with ClassCastException.
    return new FragmentExitBinding((FrameLayout) rootView);
  }
}
