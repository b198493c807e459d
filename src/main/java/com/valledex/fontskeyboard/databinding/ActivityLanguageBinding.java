/*
 * Binds the activity_language layout, whose root is a ConstraintLayout, to ten typed, final
 * fields. They include a BlurView, several FrameLayout containers, a tick image, a progress bar, a
 * RecyclerView, a Toolbar and a title. inflate creates the tree and delegates to bind. bind
 * searches the children one by one and constructs the binding only when every search succeeds. A
 * missing child aborts with a NullPointerException naming its id, so no partly filled instance
 * ever exists.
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

public final class ActivityLanguageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BlurView blurView;

  @NonNull
  public final FrameLayout containerNative;

  @NonNull
  public final FrameLayout containerNativeSelected;

  @NonNull
  public final FrameLayout flLoading;

  @NonNull
  public final FrameLayout flNative;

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
   * Reached only through bind, which has already confirmed that each of the ten views is non-null.
   */
  private ActivityLanguageBinding(@NonNull ConstraintLayout rootView, @NonNull BlurView blurView,
      @NonNull FrameLayout containerNative, @NonNull FrameLayout containerNativeSelected,
      @NonNull FrameLayout flLoading, @NonNull FrameLayout flNative, @NonNull ImageView ivTick,
      @NonNull ProgressBar pbSelectLanguage, @NonNull RecyclerView rvLanguage,
      @NonNull Toolbar toolbar, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.blurView = blurView;
    this.containerNative = containerNative;
    this.containerNativeSelected = containerNativeSelected;
    this.flLoading = flLoading;
    this.flNative = flNative;
    this.ivTick = ivTick;
    this.pbSelectLanguage = pbSelectLanguage;
    this.rvLanguage = rvLanguage;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the root with its concrete type, as cast in bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent, so the root's layout params are not resolved against a
    // container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the inflater returns the layout root. When a parent is
    // given, it only shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_language, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLanguageBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported.
    int id;
    // Leaving by break skips the return and falls to the throw, with id holding the last searched
    // id. For example, if flLoading is missing, the first three searches succeed, the fourth
    // breaks, and ivTick through tvTitle are never looked up.
    missingId: {
      id = R.id.blurView;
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

      id = R.id.flNative;
      FrameLayout flNative = ViewBindings.findChildViewById(rootView, id);
      if (flNative == null) {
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

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All ten lookups succeeded; the cast requires the root to be a ConstraintLayout.
      return new ActivityLanguageBinding((ConstraintLayout) rootView, blurView, containerNative,
          containerNativeSelected, flLoading, flNative, ivTick, pbSelectLanguage, rvLanguage,
          toolbar, tvTitle);
    }
    // The resource name gives the maintainer the layout id to look for instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
