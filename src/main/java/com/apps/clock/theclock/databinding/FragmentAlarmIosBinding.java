/*
 * Holds typed references to ten views of the fragment_alarm_ios layout, whose root is a
 * RelativeLayout: an alarm list, a scroll container, text views and image buttons. Both inflate
 * methods end in bind, which looks each view up by id in a fixed order. If any is absent, bind
 * throws a NullPointerException with the resource name of the first missing id. Once constructed,
 * every public field is non-null.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.apps.clock.theclock.R;

public final class FragmentAlarmIosBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView add;

  @NonNull
  public final RecyclerView alarmsListIos;

  @NonNull
  public final TextView edit;

  /**
   * A scroll container nested inside the root, not the root itself, which stays a RelativeLayout
   * for this layout.
   */
  @NonNull
  public final NestedScrollView myScrollViewAlarm;

  @NonNull
  public final RelativeLayout rrAccessPer;

  @NonNull
  public final ImageView settingAlarm;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvTimeNext;

  @NonNull
  public final TextView up;

  /**
   * Private so that only bind creates instances, after every view below has been found.
   */
  private FragmentAlarmIosBinding(@NonNull RelativeLayout rootView, @NonNull ImageView add,
      @NonNull RecyclerView alarmsListIos, @NonNull TextView edit,
      @NonNull NestedScrollView myScrollViewAlarm, @NonNull RelativeLayout rrAccessPer,
      @NonNull ImageView settingAlarm, @NonNull TextView text, @NonNull TextView tvAgree,
      @NonNull TextView tvTimeNext, @NonNull TextView up) {
    this.rootView = rootView;
    this.add = add;
    this.alarmsListIos = alarmsListIos;
    this.edit = edit;
    this.myScrollViewAlarm = myScrollViewAlarm;
    this.rrAccessPer = rrAccessPer;
    this.settingAlarm = settingAlarm;
    this.text = text;
    this.tvAgree = tvAgree;
    this.tvTimeNext = tvTimeNext;
    this.up = up;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAlarmIosBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching; the caller must add the returned root to a
    // view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAlarmIosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot keeps inflate's return value equal to the layout root, so
    // bind receives that root even when parent is given. attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.fragment_alarm_ios, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAlarmIosBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Order matters only for the error: when add and up are both missing, the exception names
      // add, because it is checked first.
      id = R.id.add;
      ImageView add = ViewBindings.findChildViewById(rootView, id);
      if (add == null) {
        break missingId;
      }

      id = R.id.alarms_list_ios;
      RecyclerView alarmsListIos = ViewBindings.findChildViewById(rootView, id);
      if (alarmsListIos == null) {
        break missingId;
      }

      id = R.id.edit;
      TextView edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.myScrollViewAlarm;
      NestedScrollView myScrollViewAlarm = ViewBindings.findChildViewById(rootView, id);
      if (myScrollViewAlarm == null) {
        break missingId;
      }

      id = R.id.rr_access_per;
      RelativeLayout rrAccessPer = ViewBindings.findChildViewById(rootView, id);
      if (rrAccessPer == null) {
        break missingId;
      }

      id = R.id.setting_alarm;
      ImageView settingAlarm = ViewBindings.findChildViewById(rootView, id);
      if (settingAlarm == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.tv_agree;
      TextView tvAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.tv_time_next;
      TextView tvTimeNext = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeNext == null) {
        break missingId;
      }

      id = R.id.up;
      TextView up = ViewBindings.findChildViewById(rootView, id);
      if (up == null) {
        break missingId;
      }

      // bind's argument must be a RelativeLayout; otherwise this cast throws ClassCastException
      // even though all ten children were found.
      return new FragmentAlarmIosBinding((RelativeLayout) rootView, add, alarmsListIos, edit,
          myScrollViewAlarm, rrAccessPer, settingAlarm, text, tvAgree, tvTimeNext, up);
    }
    // The message carries the id's full resource name, for example ending in :id/tv_agree when
    // tv_agree is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
