/*
 * Holds typed references to seventeen views of the fragment_city layout under a RelativeLayout
 * root. They include an app bar with a collapsing toolbar, a city search field with its open and
 * close images, a list, and a RecyclerViewFastScroller. Both inflate methods end in bind, which
 * looks each view up by id in a fixed order. It throws a NullPointerException with the resource
 * name of the first missing id, so every field is non-null in a constructed binding.
 */
package com.apps.clock.theclock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.apps.clock.theclock.R;
import com.example.iclock.view.scroll.RecyclerViewFastScroller;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class FragmentCityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * bind looks this view up under the id ưqwqwqw, whose first letter differs from this field name,
   * so search layout files for that id rather than the field name.
   */
  @NonNull
  public final RelativeLayout Qwqwqw;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TextView cancelfragment;

  @NonNull
  public final ImageView closeSearch;

  @NonNull
  public final CollapsingToolbarLayout collapsing;

  @NonNull
  public final TextView contacttext;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final EditText etCitySearch;

  /**
   * Declared as RecyclerViewFastScroller, so the view under fast_scroller must be that class or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RecyclerViewFastScroller fastScroller;

  @NonNull
  public final ImageView imgSearch1chinh;

  @NonNull
  public final RelativeLayout layoutSearch;

  @NonNull
  public final RecyclerView list;

  /**
   * Declared as a LinearLayout, so the view under relative_change must be a LinearLayout or a
   * subclass for bind to succeed.
   */
  @NonNull
  public final LinearLayout relativeChange;

  @NonNull
  public final RelativeLayout relativeSearchchinh;

  @NonNull
  public final FrameLayout searchContent;

  @NonNull
  public final FrameLayout searchContent1;

  /**
   * Typed only as View, so any view class under the tv id satisfies bind; callers must cast it
   * themselves to use anything beyond View methods.
   */
  @NonNull
  public final View tv;

  /**
   * Private so that only bind builds instances, after checking all seventeen children and the
   * root.
   */
  private FragmentCityBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout Qwqwqw, @NonNull AppBarLayout appBarLayout,
      @NonNull TextView cancelfragment, @NonNull ImageView closeSearch,
      @NonNull CollapsingToolbarLayout collapsing, @NonNull TextView contacttext,
      @NonNull CoordinatorLayout coordinator, @NonNull EditText etCitySearch,
      @NonNull RecyclerViewFastScroller fastScroller, @NonNull ImageView imgSearch1chinh,
      @NonNull RelativeLayout layoutSearch, @NonNull RecyclerView list,
      @NonNull LinearLayout relativeChange, @NonNull RelativeLayout relativeSearchchinh,
      @NonNull FrameLayout searchContent, @NonNull FrameLayout searchContent1, @NonNull View tv) {
    this.rootView = rootView;
    this.Qwqwqw = Qwqwqw;
    this.appBarLayout = appBarLayout;
    this.cancelfragment = cancelfragment;
    this.closeSearch = closeSearch;
    this.collapsing = collapsing;
    this.contacttext = contacttext;
    this.coordinator = coordinator;
    this.etCitySearch = etCitySearch;
    this.fastScroller = fastScroller;
    this.imgSearch1chinh = imgSearch1chinh;
    this.layoutSearch = layoutSearch;
    this.list = list;
    this.relativeChange = relativeChange;
    this.relativeSearchchinh = relativeSearchchinh;
    this.searchContent = searchContent;
    this.searchContent1 = searchContent1;
    this.tv = tv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates unattached and without a parent; the returned root must then be added to a
    // hierarchy by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's RelativeLayout root, which bind
    // needs to cast. parent, if non-null, only supplies layout params unless attachToParent asks
    // for addView.
    View root = inflater.inflate(R.layout.fragment_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checks run top to bottom and stop at the first failure; for example, if both
      // et_city_search and list are missing, only et_city_search appears in the exception.
      id = R.id.ưqwqwqw;
      RelativeLayout Qwqwqw = ViewBindings.findChildViewById(rootView, id);
      if (Qwqwqw == null) {
        break missingId;
      }

      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.cancelfragment;
      TextView cancelfragment = ViewBindings.findChildViewById(rootView, id);
      if (cancelfragment == null) {
        break missingId;
      }

      id = R.id.close_search;
      ImageView closeSearch = ViewBindings.findChildViewById(rootView, id);
      if (closeSearch == null) {
        break missingId;
      }

      id = R.id.collapsing;
      CollapsingToolbarLayout collapsing = ViewBindings.findChildViewById(rootView, id);
      if (collapsing == null) {
        break missingId;
      }

      id = R.id.contacttext;
      TextView contacttext = ViewBindings.findChildViewById(rootView, id);
      if (contacttext == null) {
        break missingId;
      }

      id = R.id.coordinator;
      CoordinatorLayout coordinator = ViewBindings.findChildViewById(rootView, id);
      if (coordinator == null) {
        break missingId;
      }

      id = R.id.et_city_search;
      EditText etCitySearch = ViewBindings.findChildViewById(rootView, id);
      if (etCitySearch == null) {
        break missingId;
      }

      id = R.id.fast_scroller;
      RecyclerViewFastScroller fastScroller = ViewBindings.findChildViewById(rootView, id);
      if (fastScroller == null) {
        break missingId;
      }

      id = R.id.img_search_1chinh;
      ImageView imgSearch1chinh = ViewBindings.findChildViewById(rootView, id);
      if (imgSearch1chinh == null) {
        break missingId;
      }

      id = R.id.layout_search;
      RelativeLayout layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.relative_change;
      LinearLayout relativeChange = ViewBindings.findChildViewById(rootView, id);
      if (relativeChange == null) {
        break missingId;
      }

      id = R.id.relative_searchchinh;
      RelativeLayout relativeSearchchinh = ViewBindings.findChildViewById(rootView, id);
      if (relativeSearchchinh == null) {
        break missingId;
      }

      id = R.id.search_content;
      FrameLayout searchContent = ViewBindings.findChildViewById(rootView, id);
      if (searchContent == null) {
        break missingId;
      }

      id = R.id.search_content1;
      FrameLayout searchContent1 = ViewBindings.findChildViewById(rootView, id);
      if (searchContent1 == null) {
        break missingId;
      }

      // The final lookup; reaching the return below means all seventeen children were found.
      id = R.id.tv;
      View tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      // The cast requires rootView to be a RelativeLayout, so passing any other root class to bind
      // throws ClassCastException.
      return new FragmentCityBinding((RelativeLayout) rootView, Qwqwqw, appBarLayout, cancelfragment,
          closeSearch, collapsing, contacttext, coordinator, etCitySearch, fastScroller,
          imgSearch1chinh, layoutSearch, list, relativeChange, relativeSearchchinh, searchContent,
          searchContent1, tv);
    }
    // Converts the failing numeric id into its full resource name, so the message reads like the
    // package name followed by :id/list instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
