/*
 * Wraps the alarm-editing layout so callers reach its child views through typed final fields
 * instead of repeated lookups. Both inflate overloads inflate the layout and end in bind, or a
 * caller can hand an already inflated root straight to bind. bind looks up each required child id
 * in a fixed order and stops at the first one not found with a NullPointerException naming that
 * resource. Only when every lookup succeeds does it call the private constructor, so a binding
 * never holds a null view. The root is kept private and exposed only through getRoot.
 */
package com.apps.clock.theclock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.apps.clock.theclock.R;
import com.shawnlin.numberpicker.NumberPicker;
import com.suke.widget.SwitchButton;

/**
 * Every field is final and set once by the private constructor, which only bind calls, so an
 * instance exists only after all lookups have succeeded.
 */
public final class FragmentEditAlarmBinding implements ViewBinding {
  /**
   * Holds the view given to bind, cast to RelativeLayout; getRoot returns this same instance.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RadioButton amIosnew;

  @NonNull
  public final TextView backEdit;

  @NonNull
  public final TextView cancelAlarm;

  @NonNull
  public final TextView center;

  @NonNull
  public final TextView centerTime;

  /**
   * SwitchButton here and in checkMath, radomTime and switchSnooze comes from the com.suke.widget
   * library, not the platform Switch, so its listener and checked-state API is that library's.
   */
  @NonNull
  public final SwitchButton checkImportant;

  @NonNull
  public final SwitchButton checkMath;

  @NonNull
  public final RelativeLayout cltSnooze;

  /**
   * Declared as plain View, like viewBottom, so bind accepts any view class under this id and
   * callers get only View methods without a cast.
   */
  @NonNull
  public final View hideKeyboard;

  @NonNull
  public final TextView hoursIos14;

  @NonNull
  public final ImageView img1;

  @NonNull
  public final ImageView img2;

  @NonNull
  public final ImageView img3;

  @NonNull
  public final ImageView img4;

  @NonNull
  public final ImageView imgBackEdit;

  @NonNull
  public final RelativeLayout iosOld;

  @NonNull
  public final RelativeLayout keyboardAlarm;

  @NonNull
  public final TextView labelEdit;

  @NonNull
  public final RelativeLayout layoutIosTime;

  @NonNull
  public final LinearLayout layoutTime;

  @NonNull
  public final RelativeLayout mathAlarm;

  @NonNull
  public final TextView minsIos14;

  /**
   * NumberPicker here and in nbpMinutes and npkAmPm is the com.shawnlin class, not
   * android.widget.NumberPicker, so value and formatter calls follow that library.
   */
  @NonNull
  public final NumberPicker nbpHours;

  @NonNull
  public final NumberPicker nbpMinutes;

  @NonNull
  public final RadioGroup newAmPm;

  @NonNull
  public final NumberPicker npkAmPm;

  @NonNull
  public final RadioButton pmIosnew;

  @NonNull
  public final RelativeLayout powerAlarm;

  @NonNull
  public final RelativeLayout radomAlarm;

  @NonNull
  public final SwitchButton radomTime;

  @NonNull
  public final RelativeLayout repaet;

  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final RelativeLayout rlDelete;

  @NonNull
  public final RelativeLayout rlLabel;

  @NonNull
  public final RelativeLayout rlSound;

  @NonNull
  public final TextView saveAlarm;

  @NonNull
  public final TextView songTitleEdit;

  @NonNull
  public final SwitchButton switchSnooze;

  @NonNull
  public final TextView textSv;

  @NonNull
  public final TextView titleEdit;

  @NonNull
  public final View tv;

  @NonNull
  public final TextView tv5;

  @NonNull
  public final TextView tvLabelX;

  @NonNull
  public final TextView tvRandom;

  @NonNull
  public final TextView tvRepeat;

  @NonNull
  public final TextView tvSnoozeEdit;

  @NonNull
  public final View viewBottom;

  /**
   * Stores each argument as given, with no checks, because bind has already rejected every null
   * before it gets here.
   */
  private FragmentEditAlarmBinding(@NonNull RelativeLayout rootView, @NonNull RadioButton amIosnew,
      @NonNull TextView backEdit, @NonNull TextView cancelAlarm, @NonNull TextView center,
      @NonNull TextView centerTime, @NonNull SwitchButton checkImportant,
      @NonNull SwitchButton checkMath, @NonNull RelativeLayout cltSnooze,
      @NonNull View hideKeyboard, @NonNull TextView hoursIos14, @NonNull ImageView img1,
      @NonNull ImageView img2, @NonNull ImageView img3, @NonNull ImageView img4,
      @NonNull ImageView imgBackEdit, @NonNull RelativeLayout iosOld,
      @NonNull RelativeLayout keyboardAlarm, @NonNull TextView labelEdit,
      @NonNull RelativeLayout layoutIosTime, @NonNull LinearLayout layoutTime,
      @NonNull RelativeLayout mathAlarm, @NonNull TextView minsIos14,
      @NonNull NumberPicker nbpHours, @NonNull NumberPicker nbpMinutes,
      @NonNull RadioGroup newAmPm, @NonNull NumberPicker npkAmPm, @NonNull RadioButton pmIosnew,
      @NonNull RelativeLayout powerAlarm, @NonNull RelativeLayout radomAlarm,
      @NonNull SwitchButton radomTime, @NonNull RelativeLayout repaet, @NonNull RelativeLayout rl,
      @NonNull RelativeLayout rlDelete, @NonNull RelativeLayout rlLabel,
      @NonNull RelativeLayout rlSound, @NonNull TextView saveAlarm,
      @NonNull TextView songTitleEdit, @NonNull SwitchButton switchSnooze,
      @NonNull TextView textSv, @NonNull TextView titleEdit, @NonNull View tv,
      @NonNull TextView tv5, @NonNull TextView tvLabelX, @NonNull TextView tvRandom,
      @NonNull TextView tvRepeat, @NonNull TextView tvSnoozeEdit, @NonNull View viewBottom) {
    this.rootView = rootView;
    this.amIosnew = amIosnew;
    this.backEdit = backEdit;
    this.cancelAlarm = cancelAlarm;
    this.center = center;
    this.centerTime = centerTime;
    this.checkImportant = checkImportant;
    this.checkMath = checkMath;
    this.cltSnooze = cltSnooze;
    this.hideKeyboard = hideKeyboard;
    this.hoursIos14 = hoursIos14;
    this.img1 = img1;
    this.img2 = img2;
    this.img3 = img3;
    this.img4 = img4;
    this.imgBackEdit = imgBackEdit;
    this.iosOld = iosOld;
    this.keyboardAlarm = keyboardAlarm;
    this.labelEdit = labelEdit;
    this.layoutIosTime = layoutIosTime;
    this.layoutTime = layoutTime;
    this.mathAlarm = mathAlarm;
    this.minsIos14 = minsIos14;
    this.nbpHours = nbpHours;
    this.nbpMinutes = nbpMinutes;
    this.newAmPm = newAmPm;
    this.npkAmPm = npkAmPm;
    this.pmIosnew = pmIosnew;
    this.powerAlarm = powerAlarm;
    this.radomAlarm = radomAlarm;
    this.radomTime = radomTime;
    this.repaet = repaet;
    this.rl = rl;
    this.rlDelete = rlDelete;
    this.rlLabel = rlLabel;
    this.rlSound = rlSound;
    this.saveAlarm = saveAlarm;
    this.songTitleEdit = songTitleEdit;
    this.switchSnooze = switchSnooze;
    this.textSv = textSv;
    this.titleEdit = titleEdit;
    this.tv = tv;
    this.tv5 = tv5;
    this.tvLabelX = tvLabelX;
    this.tvRandom = tvRandom;
    this.tvRepeat = tvRepeat;
    this.tvSnoozeEdit = tvSnoozeEdit;
    this.viewBottom = viewBottom;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout so callers can use layout-specific
   * methods without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so nothing is attached and the root's XML layout params are not
   * resolved against a container; the caller must add getRoot() to a parent itself.
   */
  @NonNull
  public static FragmentEditAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater returns the layout root rather than parent; parent is
    // used here only to build the root's layout params, and attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_edit_alarm, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so with attachToParent true the returned root is already a
    // child of parent.
    return bind(root);
  }

  /**
   * Works on any root, whether inflated by the methods above or elsewhere; each child is searched
   * for beneath rootView.
   */
  @NonNull
  public static FragmentEditAlarmBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id for the error message.
    int id;
    // Worked example: if check_math is absent, the lookups from am_iosnew to check_important
    // succeed, id is then set to R.id.check_math, the break skips the constructor, and the throw
    // below names check_math.
    missingId: {
      // The lookup order decides which missing id gets reported: the first absent one in this
      // sequence wins, and later ids are not checked.
      id = R.id.am_iosnew;
      // findChildViewById is generic, so the result is cast to the declared type on assignment; a
      // view of another class under this id fails with ClassCastException instead of the
      // missing-view error.
      RadioButton amIosnew = ViewBindings.findChildViewById(rootView, id);
      if (amIosnew == null) {
        break missingId;
      }

      id = R.id.back_edit;
      TextView backEdit = ViewBindings.findChildViewById(rootView, id);
      if (backEdit == null) {
        break missingId;
      }

      id = R.id.cancel_alarm;
      TextView cancelAlarm = ViewBindings.findChildViewById(rootView, id);
      if (cancelAlarm == null) {
        break missingId;
      }

      id = R.id.center;
      TextView center = ViewBindings.findChildViewById(rootView, id);
      if (center == null) {
        break missingId;
      }

      id = R.id.center_time;
      TextView centerTime = ViewBindings.findChildViewById(rootView, id);
      if (centerTime == null) {
        break missingId;
      }

      id = R.id.check_important;
      SwitchButton checkImportant = ViewBindings.findChildViewById(rootView, id);
      if (checkImportant == null) {
        break missingId;
      }

      id = R.id.check_math;
      SwitchButton checkMath = ViewBindings.findChildViewById(rootView, id);
      if (checkMath == null) {
        break missingId;
      }

      id = R.id.clt_snooze;
      RelativeLayout cltSnooze = ViewBindings.findChildViewById(rootView, id);
      if (cltSnooze == null) {
        break missingId;
      }

      id = R.id.hide_keyboard;
      View hideKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (hideKeyboard == null) {
        break missingId;
      }

      id = R.id.hours_ios14;
      TextView hoursIos14 = ViewBindings.findChildViewById(rootView, id);
      if (hoursIos14 == null) {
        break missingId;
      }

      id = R.id.img1;
      ImageView img1 = ViewBindings.findChildViewById(rootView, id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.img2;
      ImageView img2 = ViewBindings.findChildViewById(rootView, id);
      if (img2 == null) {
        break missingId;
      }

      id = R.id.img3;
      ImageView img3 = ViewBindings.findChildViewById(rootView, id);
      if (img3 == null) {
        break missingId;
      }

      id = R.id.img4;
      ImageView img4 = ViewBindings.findChildViewById(rootView, id);
      if (img4 == null) {
        break missingId;
      }

      id = R.id.img_back_edit;
      ImageView imgBackEdit = ViewBindings.findChildViewById(rootView, id);
      if (imgBackEdit == null) {
        break missingId;
      }

      id = R.id.ios_old;
      RelativeLayout iosOld = ViewBindings.findChildViewById(rootView, id);
      if (iosOld == null) {
        break missingId;
      }

      id = R.id.keyboard_alarm;
      RelativeLayout keyboardAlarm = ViewBindings.findChildViewById(rootView, id);
      if (keyboardAlarm == null) {
        break missingId;
      }

      id = R.id.label_edit;
      TextView labelEdit = ViewBindings.findChildViewById(rootView, id);
      if (labelEdit == null) {
        break missingId;
      }

      id = R.id.layout_ios_time;
      RelativeLayout layoutIosTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutIosTime == null) {
        break missingId;
      }

      id = R.id.layout_time;
      LinearLayout layoutTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutTime == null) {
        break missingId;
      }

      id = R.id.math_alarm;
      RelativeLayout mathAlarm = ViewBindings.findChildViewById(rootView, id);
      if (mathAlarm == null) {
        break missingId;
      }

      id = R.id.mins_ios14;
      TextView minsIos14 = ViewBindings.findChildViewById(rootView, id);
      if (minsIos14 == null) {
        break missingId;
      }

      id = R.id.nbp_hours;
      NumberPicker nbpHours = ViewBindings.findChildViewById(rootView, id);
      if (nbpHours == null) {
        break missingId;
      }

      id = R.id.nbp_minutes;
      NumberPicker nbpMinutes = ViewBindings.findChildViewById(rootView, id);
      if (nbpMinutes == null) {
        break missingId;
      }

      id = R.id.new_am_pm;
      RadioGroup newAmPm = ViewBindings.findChildViewById(rootView, id);
      if (newAmPm == null) {
        break missingId;
      }

      id = R.id.npk_am_pm;
      NumberPicker npkAmPm = ViewBindings.findChildViewById(rootView, id);
      if (npkAmPm == null) {
        break missingId;
      }

      id = R.id.pm_iosnew;
      RadioButton pmIosnew = ViewBindings.findChildViewById(rootView, id);
      if (pmIosnew == null) {
        break missingId;
      }

      id = R.id.power_alarm;
      RelativeLayout powerAlarm = ViewBindings.findChildViewById(rootView, id);
      if (powerAlarm == null) {
        break missingId;
      }

      id = R.id.radom_alarm;
      RelativeLayout radomAlarm = ViewBindings.findChildViewById(rootView, id);
      if (radomAlarm == null) {
        break missingId;
      }

      id = R.id.radom_time;
      SwitchButton radomTime = ViewBindings.findChildViewById(rootView, id);
      if (radomTime == null) {
        break missingId;
      }

      id = R.id.repaet;
      RelativeLayout repaet = ViewBindings.findChildViewById(rootView, id);
      if (repaet == null) {
        break missingId;
      }

      id = R.id.rl;
      RelativeLayout rl = ViewBindings.findChildViewById(rootView, id);
      if (rl == null) {
        break missingId;
      }

      id = R.id.rl_delete;
      RelativeLayout rlDelete = ViewBindings.findChildViewById(rootView, id);
      if (rlDelete == null) {
        break missingId;
      }

      id = R.id.rl_label;
      RelativeLayout rlLabel = ViewBindings.findChildViewById(rootView, id);
      if (rlLabel == null) {
        break missingId;
      }

      id = R.id.rl_sound;
      RelativeLayout rlSound = ViewBindings.findChildViewById(rootView, id);
      if (rlSound == null) {
        break missingId;
      }

      id = R.id.save_alarm;
      TextView saveAlarm = ViewBindings.findChildViewById(rootView, id);
      if (saveAlarm == null) {
        break missingId;
      }

      id = R.id.song_title_edit;
      TextView songTitleEdit = ViewBindings.findChildViewById(rootView, id);
      if (songTitleEdit == null) {
        break missingId;
      }

      id = R.id.switch_snooze;
      SwitchButton switchSnooze = ViewBindings.findChildViewById(rootView, id);
      if (switchSnooze == null) {
        break missingId;
      }

      id = R.id.text_sv;
      TextView textSv = ViewBindings.findChildViewById(rootView, id);
      if (textSv == null) {
        break missingId;
      }

      id = R.id.title_edit;
      TextView titleEdit = ViewBindings.findChildViewById(rootView, id);
      if (titleEdit == null) {
        break missingId;
      }

      id = R.id.tv;
      View tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tv5;
      TextView tv5 = ViewBindings.findChildViewById(rootView, id);
      if (tv5 == null) {
        break missingId;
      }

      id = R.id.tv_label_x;
      TextView tvLabelX = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelX == null) {
        break missingId;
      }

      id = R.id.tv_random;
      TextView tvRandom = ViewBindings.findChildViewById(rootView, id);
      if (tvRandom == null) {
        break missingId;
      }

      id = R.id.tv_repeat;
      TextView tvRepeat = ViewBindings.findChildViewById(rootView, id);
      if (tvRepeat == null) {
        break missingId;
      }

      id = R.id.tv_snooze_edit;
      TextView tvSnoozeEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvSnoozeEdit == null) {
        break missingId;
      }

      id = R.id.viewBottom;
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      // The root is cast only after all lookups pass, so a root that is not a RelativeLayout fails
      // here with ClassCastException even when every child was found.
      return new FragmentEditAlarmBinding((RelativeLayout) rootView, amIosnew, backEdit,
          cancelAlarm, center, centerTime, checkImportant, checkMath, cltSnooze, hideKeyboard,
          hoursIos14, img1, img2, img3, img4, imgBackEdit, iosOld, keyboardAlarm, labelEdit,
          layoutIosTime, layoutTime, mathAlarm, minsIos14, nbpHours, nbpMinutes, newAmPm, npkAmPm,
          pmIosnew, powerAlarm, radomAlarm, radomTime, repaet, rl, rlDelete, rlLabel, rlSound,
          saveAlarm, songTitleEdit, switchSnooze, textSv, titleEdit, tv, tv5, tvLabelX, tvRandom,
          tvRepeat, tvSnoozeEdit, viewBottom);
    }
    // Reached only through a break, with id holding the first child that was not found;
    // getResourceName turns that number into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Raised as NullPointerException, so code that probes layouts must catch that type to detect a
    // mismatched layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
