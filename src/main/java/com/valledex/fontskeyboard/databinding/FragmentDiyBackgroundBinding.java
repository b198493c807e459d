/*
 * Exposes the views of the custom background picker: a TabLayout of categories, a RecyclerView
 * grid and a title. Instances come only from bind, called either directly on an existing view tree
 * or through the inflate overloads. bind fails with a NullPointerException naming the first ID it
 * cannot find, checking in the order rvBackground, tlBackgroundCategory, tvTitle.
 */
package com.valledex.fontskeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valledex.fontskeyboard.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Holds the views of fragment_diy_background: the category tabs and the background grid.
 */
public final class FragmentDiyBackgroundBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvBackground;

  /**
   * A Material TabLayout. The binding attaches no listener to it, so linking the selected tab to
   * the grid's content is up to the caller.
   */
  @NonNull
  public final TabLayout tlBackgroundCategory;

  @NonNull
  public final TextView tvTitle;

  private FragmentDiyBackgroundBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvBackground, @NonNull TabLayout tlBackgroundCategory,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rvBackground = rvBackground;
    this.tlBackgroundCategory = tlBackgroundCategory;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDiyBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root keeps no parent-generated layout params, which suits a root used
    // as content rather than one added to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiyBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then added only on request. Parent must be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.fragment_diy_background, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiyBackgroundBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing ID is reported.
    int id;
    missingId: {
      id = R.id.rvBackground;
      RecyclerView rvBackground = ViewBindings.findChildViewById(rootView, id);
      if (rvBackground == null) {
        break missingId;
      }

      // Reached only when rvBackground was found. If this ID is missing, the message names
      // tlBackgroundCategory and tvTitle is never looked up.
      id = R.id.tlBackgroundCategory;
      TabLayout tlBackgroundCategory = ViewBindings.findChildViewById(rootView, id);
      if (tlBackgroundCategory == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new FragmentDiyBackgroundBinding((ConstraintLayout) rootView, rvBackground,
          tlBackgroundCategory, tvTitle);
    }
    // Reached only through a break, with id set to the ID of the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
