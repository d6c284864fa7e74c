/*
 * Wraps the header view inflated from view_header. inflate builds the tree, optionally adds it to
 * a parent, and passes it to bind. bind takes the root RelativeLayout as addTimeZoneHolder and
 * looks up header_title by id. A missing title makes bind throw a NullPointerException naming that
 * id, so no binding is built without it.
 */
package com.apps.clock.theclock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.apps.clock.theclock.R;

public final class ViewHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout addTimeZoneHolder;

  @NonNull
  public final TextView headerTitle;

  private ViewHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout addTimeZoneHolder, @NonNull TextView headerTitle) {
    this.rootView = rootView;
    this.addTimeZoneHolder = addTimeZoneHolder;
    this.headerTitle = headerTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // No lookup is done here: addTimeZoneHolder is the root itself, so rootView and
      // addTimeZoneHolder are one view, and the cast fails unless the root is a RelativeLayout.
      RelativeLayout addTimeZoneHolder = (RelativeLayout) rootView;

      id = R.id.header_title;
      TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      return new ViewHeaderBinding((RelativeLayout) rootView, addTimeZoneHolder, headerTitle);
    }
    // Only header_title can be missing, so this message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
