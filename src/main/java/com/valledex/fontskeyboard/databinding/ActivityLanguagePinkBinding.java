/*
 * Binds the nine required views of activity_language_pink to final, typed fields. inflate produces
 * the hierarchy without attaching it, adds it to a parent only on request and defers to bind. bind
 * resolves the IDs in a fixed order and builds the binding only once all are found, after which it
 * just returns the stored references.
 */
package com.valledex.fontskeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valledex.fontskeyboard.R;

import eightbitlab.com.blurview.BlurView;

/**
 * Holds the views of activity_language_pink, the pink variant of the language screen.
 */
public final class ActivityLanguagePinkBinding implements ViewBinding {
  /**
   * Exposed through getRoot; every other field was found beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BlurView blurView;

  /**
   * Three of the fields are FrameLayouts told apart only by name, so using the wrong one compiles
   * silently.
   */
  @NonNull
  public final FrameLayout containerNative;

  @NonNull
  public final FrameLayout containerNativeSelected;

  @NonNull
  public final FrameLayout flLoading;

  @NonNull
  public final ImageView ivTick;

  @NonNull
  public final ProgressBar pbSelectLanguage;

  @NonNull
  public final RecyclerView rvLanguage;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; bind supplies the views in lookup order, each already checked for null.
   */
  private ActivityLanguagePinkBinding(@NonNull ConstraintLayout rootView,
      @NonNull BlurView blurView, @NonNull FrameLayout containerNative,
      @NonNull FrameLayout containerNativeSelected, @NonNull FrameLayout flLoading,
      @NonNull ImageView ivTick, @NonNull ProgressBar pbSelectLanguage,
      @NonNull RecyclerView rvLanguage, @NonNull Toolbar toolbar, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.blurView = blurView;
    this.containerNative = containerNative;
    this.containerNativeSelected = containerNativeSelected;
    this.flLoading = flLoading;
    this.ivTick = ivTick;
    this.pbSelectLanguage = pbSelectLanguage;
    this.rvLanguage = rvLanguage;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
  }

  /**
   * Typed as ConstraintLayout rather than View, a covariant override, so no cast is needed for
   * layout-specific calls.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent: the root gets no LayoutParams from inflation until it is added to a container.
   */
  @NonNull
  public static ActivityLanguagePinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLanguagePinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then added only on request. Parent must be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.activity_language_pink, parent, false);
    // Attaching manually keeps root as the layout's own root. With attachToRoot set, the inflater
    // would return the parent, and bind would search that instead.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches only the views beneath rootView. A rootView that is not a ViewGroup fails at the
   * first lookup, blurView.
   */
  @NonNull
  public static ActivityLanguagePinkBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing ID is reported.
    int id;
    missingId: {
      id = R.id.blurView;
      // BlurView comes from the eightbitlab blurview library; a view of another class under this
      // ID throws ClassCastException here.
      BlurView blurView = ViewBindings.findChildViewById(rootView, id);
      if (blurView == null) {
        break missingId;
      }

      id = R.id.containerNative;
      FrameLayout containerNative = ViewBindings.findChildViewById(rootView, id);
      if (containerNative == null) {
        break missingId;
      }

      id = R.id.containerNativeSelected;
      FrameLayout containerNativeSelected = ViewBindings.findChildViewById(rootView, id);
      if (containerNativeSelected == null) {
        break missingId;
      }

      id = R.id.flLoading;
      FrameLayout flLoading = ViewBindings.findChildViewById(rootView, id);
      if (flLoading == null) {
        break missingId;
      }

      id = R.id.ivTick;
      ImageView ivTick = ViewBindings.findChildViewById(rootView, id);
      if (ivTick == null) {
        break missingId;
      }

      id = R.id.pbSelectLanguage;
      ProgressBar pbSelectLanguage = ViewBindings.findChildViewById(rootView, id);
      if (pbSelectLanguage == null) {
        break missingId;
      }

      id = R.id.rvLanguage;
      RecyclerView rvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (rvLanguage == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Final lookup; its success is what lets control fall through to the return.
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ActivityLanguagePinkBinding((ConstraintLayout) rootView, blurView, containerNative,
          containerNativeSelected, flLoading, ivTick, pbSelectLanguage, rvLanguage, toolbar,
          tvTitle);
    }
    // Full resource name of the missing ID, for example ending in id/ivTick when ivTick is the
    // first view absent.
    String missingId = rootView.getResources().getResourceName(id);
    // A break skips all later lookups, so with both flLoading and rvLanguage absent, only
    // flLoading is named.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
