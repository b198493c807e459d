/*
 * Binds the activity_language_blue layout to ten typed, final fields. These are the same view
 * types and ids as the activity_language binding, but the views are inflated from a separate
 * layout resource. inflate builds the tree and passes its root to bind. bind checks each required
 * child in order and creates the binding only when all are present. Otherwise it throws a
 * NullPointerException naming the first absent id, so callers never see a partly bound object.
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

public final class ActivityLanguageBlueBinding implements ViewBinding {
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
   * Private constructor: only bind supplies arguments, and only after every null check has passed.
   */
  private ActivityLanguageBlueBinding(@NonNull ConstraintLayout rootView,
      @NonNull BlurView blurView, @NonNull FrameLayout containerNative,
      @NonNull FrameLayout containerNativeSelected, @NonNull FrameLayout flLoading,
      @NonNull FrameLayout flNative, @NonNull ImageView ivTick,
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
   * Returns the root typed as ConstraintLayout, the same type bind casts it to.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLanguageBlueBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment; the caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLanguageBlueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so it returns the layout's root. A non-null parent
    // only lets it build matching layout params.
    View root = inflater.inflate(R.layout.activity_language_blue, parent, false);
    if (attachToParent) {
      // This branch assumes a non-null parent; callers passing true must supply one.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLanguageBlueBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported.
    int id;
    // Each failed search breaks out with id still set to that view's id. For example, if only
    // toolbar is missing, the first eight searches pass, tvTitle is never searched, and the
    // message names toolbar.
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

      // Every one of the ten views was found; the cast throws ClassCastException if the root is
      // not a ConstraintLayout.
      return new ActivityLanguageBlueBinding((ConstraintLayout) rootView, blurView, containerNative,
          containerNativeSelected, flLoading, flNative, ivTick, pbSelectLanguage, rvLanguage,
          toolbar, tvTitle);
    }
    // Maps the failed id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
