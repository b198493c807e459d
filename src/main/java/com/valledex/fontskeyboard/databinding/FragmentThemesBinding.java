/*
 * Wraps the themes screen layout: inflates R.layout.fragment_themes, or takes a tree already
 * inflated, then looks up its child views once by id and keeps them in final fields. Both inflate
 * overloads end in bind, the one place the views are checked. All views but the app bar are
 * required, and bind throws naming the first one that is missing.
 */
package com.valledex.fontskeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.valledex.fontskeyboard.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public final class FragmentThemesBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Null when the layout has no R.id.appBar view, so check it before use; bind only builds the
   * binding once every other view field has a non-null value.
   */
  @Nullable
  public final AppBarLayout appBar;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final RecyclerView rvThemes;

  @NonNull
  public final TabLayout tlCategories;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager2 vpBanner;

  private FragmentThemesBinding(@NonNull CoordinatorLayout rootView, @Nullable AppBarLayout appBar,
      @NonNull ProgressBar pbLoading, @NonNull RecyclerView rvThemes,
      @NonNull TabLayout tlCategories, @NonNull Toolbar toolbar, @NonNull ViewPager2 vpBanner) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.pbLoading = pbLoading;
    this.rvThemes = rvThemes;
    this.tlCategories = tlCategories;
    this.toolbar = toolbar;
    this.vpBanner = vpBanner;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentThemesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentThemesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attach is false here, the parent only supplies layout params for the root; the
    // addView below does any attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_themes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentThemesBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the exception below.
    int id;
    missingId: {
      // The app bar is optional and may be absent from this layout.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, R.id.appBar);

      // id is set before each lookup so that a break leaves it naming the missing view; with
      // pbLoading found but rvThemes absent, id stays R.id.rvThemes.
      id = R.id.pbLoading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.rvThemes;
      RecyclerView rvThemes = ViewBindings.findChildViewById(rootView, id);
      if (rvThemes == null) {
        break missingId;
      }

      id = R.id.tlCategories;
      TabLayout tlCategories = ViewBindings.findChildViewById(rootView, id);
      if (tlCategories == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.vpBanner;
      ViewPager2 vpBanner = ViewBindings.findChildViewById(rootView, id);
      if (vpBanner == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout; another root type throws ClassCastException here.
      return new FragmentThemesBinding((CoordinatorLayout) rootView, appBar, pbLoading, rvThemes,
          tlCategories, toolbar, vpBanner);
    }
    // getResourceName turns the numeric id into its package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
