/*
 * Wraps the theme preview screen's view tree in typed fields: a ViewPager2 that pages through
 * previews, the toolbar and title, a native ad container, and a tutorial overlay made of a Group
 * and a plain View. Callers obtain an instance from inflate or bind. Both routes run the same
 * ordered lookup and either return a fully populated binding or throw before any instance exists,
 * so a binding never has a missing view.
 */
package com.valledex.fontskeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.valledex.fontskeyboard.R;

/**
 * Holds the views of activity_preview_theme: the theme pager, the toolbar, the native ad
 * container and the swipe tutorial overlay.
 */
public final class ActivityPreviewThemeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout containerNative;

  /**
   * A ConstraintLayout Group, which applies its visibility to the views it references together. It
   * is a separate view from vTutorial and is looked up by its own ID.
   */
  @NonNull
  public final Group groupTutorial;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTitle;

  /**
   * Held as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View vTutorial;

  @NonNull
  public final ViewPager2 vpPreview;

  private ActivityPreviewThemeBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout containerNative, @NonNull Group groupTutorial, @NonNull Toolbar toolbar,
      @NonNull TextView tvTitle, @NonNull View vTutorial, @NonNull ViewPager2 vpPreview) {
    this.rootView = rootView;
    this.containerNative = containerNative;
    this.groupTutorial = groupTutorial;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
    this.vTutorial = vTutorial;
    this.vpPreview = vpPreview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPreviewThemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreviewThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then added only on request. Parent must be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.activity_preview_theme, parent, false);
    // When attachToParent is true, a null parent throws NullPointerException here, before any view
    // lookup runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPreviewThemeBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing ID is reported.
    int id;
    missingId: {
      id = R.id.containerNative;
      FrameLayout containerNative = ViewBindings.findChildViewById(rootView, id);
      if (containerNative == null) {
        break missingId;
      }

      // A layout whose tutorial Group lacks this ID fails here, after containerNative has already
      // been found, with a message that names groupTutorial.
      id = R.id.groupTutorial;
      Group groupTutorial = ViewBindings.findChildViewById(rootView, id);
      if (groupTutorial == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vTutorial;
      View vTutorial = ViewBindings.findChildViewById(rootView, id);
      if (vTutorial == null) {
        break missingId;
      }

      id = R.id.vpPreview;
      ViewPager2 vpPreview = ViewBindings.findChildViewById(rootView, id);
      if (vpPreview == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ActivityPreviewThemeBinding((ConstraintLayout) rootView, containerNative,
          groupTutorial, toolbar, tvTitle, vTutorial, vpPreview);
    }
    // The name comes from rootView's resources, so an ID unknown to them would make
    // getResourceName throw Resources.NotFoundException instead of reaching the throw below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
