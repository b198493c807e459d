/*
 * Gives typed access to the views of the keyboard permission screen: the two SwitchCompat toggles,
 * the state and continue texts, and the FrameLayout that holds a native ad. Construction goes
 * through bind, reached either directly or from either inflate overload. bind fails fast with a
 * NullPointerException that names the first view ID it cannot find. After that the fields never
 * change.
 */
package com.valledex.fontskeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valledex.fontskeyboard.R;

/**
 * Holds the views of activity_permission: the two keyboard switches, the state text, the
 * continue button and the native ad container.
 */
public final class ActivityPermissionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The binding only exposes this container and adds no child to it.
   */
  @NonNull
  public final FrameLayout containerNativeAd;

  /**
   * Both switches share the SwitchCompat type but have distinct IDs, so swapping their IDs in the
   * layout would silently swap these two fields rather than make bind fail.
   */
  @NonNull
  public final SwitchCompat swEnableFontsKeyboard;

  @NonNull
  public final SwitchCompat swSwitchToFontsKeyboard;

  @NonNull
  public final TextView tvContinue;

  @NonNull
  public final TextView tvState;

  private ActivityPermissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout containerNativeAd, @NonNull SwitchCompat swEnableFontsKeyboard,
      @NonNull SwitchCompat swSwitchToFontsKeyboard, @NonNull TextView tvContinue,
      @NonNull TextView tvState) {
    this.rootView = rootView;
    this.containerNativeAd = containerNativeAd;
    this.swEnableFontsKeyboard = swEnableFontsKeyboard;
    this.swSwitchToFontsKeyboard = swSwitchToFontsKeyboard;
    this.tvContinue = tvContinue;
    this.tvState = tvState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the result has no parent and no layout params
   * generated from one.
   */
  @NonNull
  public static ActivityPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then added only on request. Parent must be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.activity_permission, parent, false);
    // Adding the view after inflation, instead of passing true to inflate, keeps the root passed
    // to bind the inflated view itself; with true, LayoutInflater would return the parent instead.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPermissionBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing ID is reported.
    int id;
    missingId: {
      // The order of these lookups decides which ID the error names when several are missing. With
      // both containerNativeAd and tvState absent, only containerNativeAd is reported.
      id = R.id.containerNativeAd;
      FrameLayout containerNativeAd = ViewBindings.findChildViewById(rootView, id);
      if (containerNativeAd == null) {
        break missingId;
      }

      id = R.id.swEnableFontsKeyboard;
      SwitchCompat swEnableFontsKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (swEnableFontsKeyboard == null) {
        break missingId;
      }

      id = R.id.swSwitchToFontsKeyboard;
      SwitchCompat swSwitchToFontsKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (swSwitchToFontsKeyboard == null) {
        break missingId;
      }

      id = R.id.tvContinue;
      TextView tvContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvContinue == null) {
        break missingId;
      }

      id = R.id.tvState;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ActivityPermissionBinding((ConstraintLayout) rootView, containerNativeAd,
          swEnableFontsKeyboard, swSwitchToFontsKeyboard, tvContinue, tvState);
    }
    // Reached only by a break, because the block otherwise ends in return, so id always holds the
    // ID of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
