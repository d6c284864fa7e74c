/*
 * Wraps the numeric keypad inflated from keyboard_layout. The layout holds ten digit keys and a
 * delete key, each a LinearLayout. inflate builds the tree, optionally adds it to a parent, and
 * hands it to bind. bind resolves every key by id, in order from number_0 through number_9 to
 * number_del, and stores each in a final field. The root LinearLayout is kept both as rootView and
 * as llKb. If any key is absent, bind stops at the first gap and throws a NullPointerException
 * naming that id instead of building the object.
 */
package com.apps.clock.theclock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.apps.clock.theclock.R;

/**
 * Callers reach the keys through the public fields. All twelve references are set once in the
 * private constructor and never change, so a binding stays tied to the one tree it was built from.
 */
public final class KeyboardLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as the root. It is taken from the root by a cast, not found by id, so it can
   * never be missing.
   */
  @NonNull
  public final LinearLayout llKb;

  @NonNull
  public final LinearLayout number0;

  @NonNull
  public final LinearLayout number1;

  @NonNull
  public final LinearLayout number2;

  @NonNull
  public final LinearLayout number3;

  @NonNull
  public final LinearLayout number4;

  @NonNull
  public final LinearLayout number5;

  @NonNull
  public final LinearLayout number6;

  @NonNull
  public final LinearLayout number7;

  @NonNull
  public final LinearLayout number8;

  @NonNull
  public final LinearLayout number9;

  /**
   * The delete key is the last id checked in bind, so it is reported only when all ten digits were
   * found.
   */
  @NonNull
  public final LinearLayout numberDel;

  private KeyboardLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llKb,
      @NonNull LinearLayout number0, @NonNull LinearLayout number1, @NonNull LinearLayout number2,
      @NonNull LinearLayout number3, @NonNull LinearLayout number4, @NonNull LinearLayout number5,
      @NonNull LinearLayout number6, @NonNull LinearLayout number7, @NonNull LinearLayout number8,
      @NonNull LinearLayout number9, @NonNull LinearLayout numberDel) {
    this.rootView = rootView;
    this.llKb = llKb;
    this.number0 = number0;
    this.number1 = number1;
    this.number2 = number2;
    this.number3 = number3;
    this.number4 = number4;
    this.number5 = number5;
    this.number6 = number6;
    this.number7 = number7;
    this.number8 = number8;
    this.number9 = number9;
    this.numberDel = numberDel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KeyboardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KeyboardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so that a non-null parent still provides layout params.
    // The add, when requested, is done by hand, which means a null parent with attachToParent true
    // fails at addView.
    View root = inflater.inflate(R.layout.keyboard_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KeyboardLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The root must be a LinearLayout; any other root type makes this cast throw a
      // ClassCastException before any id is checked.
      LinearLayout llKb = (LinearLayout) rootView;

      // Each lookup stores its id in id before searching. This is so a failed lookup can break out
      // with id still naming the key that was not found.
      id = R.id.number_0;
      LinearLayout number0 = ViewBindings.findChildViewById(rootView, id);
      if (number0 == null) {
        break missingId;
      }

      id = R.id.number_1;
      LinearLayout number1 = ViewBindings.findChildViewById(rootView, id);
      if (number1 == null) {
        break missingId;
      }

      id = R.id.number_2;
      LinearLayout number2 = ViewBindings.findChildViewById(rootView, id);
      if (number2 == null) {
        break missingId;
      }

      id = R.id.number_3;
      LinearLayout number3 = ViewBindings.findChildViewById(rootView, id);
      if (number3 == null) {
        break missingId;
      }

      id = R.id.number_4;
      LinearLayout number4 = ViewBindings.findChildViewById(rootView, id);
      if (number4 == null) {
        break missingId;
      }

      id = R.id.number_5;
      LinearLayout number5 = ViewBindings.findChildViewById(rootView, id);
      if (number5 == null) {
        break missingId;
      }

      id = R.id.number_6;
      LinearLayout number6 = ViewBindings.findChildViewById(rootView, id);
      if (number6 == null) {
        break missingId;
      }

      id = R.id.number_7;
      LinearLayout number7 = ViewBindings.findChildViewById(rootView, id);
      if (number7 == null) {
        break missingId;
      }

      id = R.id.number_8;
      LinearLayout number8 = ViewBindings.findChildViewById(rootView, id);
      if (number8 == null) {
        break missingId;
      }

      id = R.id.number_9;
      LinearLayout number9 = ViewBindings.findChildViewById(rootView, id);
      if (number9 == null) {
        break missingId;
      }

      id = R.id.number_del;
      LinearLayout numberDel = ViewBindings.findChildViewById(rootView, id);
      if (numberDel == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded. The root is passed twice, once as rootView
      // and once as llKb.
      return new KeyboardLayoutBinding((LinearLayout) rootView, llKb, number0, number1, number2,
          number3, number4, number5, number6, number7, number8, number9, numberDel);
    }
    // For example, if number_3 is absent, the breaks leave id at R.id.number_3 and the exception
    // names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
