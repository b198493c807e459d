/*
 * Binds item_color_circle, a FrameLayout root holding a flColor frame, an ivColor image and an
 * ivSelectedRing view. bind looks the three children up in that order and stops at the first
 * absent one, throwing with its resource name; when all are found it casts the root and builds the
 * binding.
 */
package com.valledex.fontskeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valledex.fontskeyboard.R;

public final class ItemColorCircleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flColor;

  @NonNull
  public final ImageView ivColor;

  /**
   * Typed as plain View, so the layout may use any view class for this id without a cast failing.
   */
  @NonNull
  public final View ivSelectedRing;

  private ItemColorCircleBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flColor,
      @NonNull ImageView ivColor, @NonNull View ivSelectedRing) {
    this.rootView = rootView;
    this.flColor = flColor;
    this.ivColor = ivColor;
    this.ivSelectedRing = ivSelectedRing;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemColorCircleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemColorCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so the parent only sets layout params; addView below attaches and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_color_circle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemColorCircleBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the exception below.
    int id;
    missingId: {
      id = R.id.flColor;
      FrameLayout flColor = ViewBindings.findChildViewById(rootView, id);
      if (flColor == null) {
        break missingId;
      }

      id = R.id.ivColor;
      ImageView ivColor = ViewBindings.findChildViewById(rootView, id);
      if (ivColor == null) {
        break missingId;
      }

      // This lookup runs only once flColor and ivColor were found; if only ivSelectedRing is
      // absent, id stays at R.id.ivSelectedRing for the message.
      id = R.id.ivSelectedRing;
      View ivSelectedRing = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectedRing == null) {
        break missingId;
      }

      // The FrameLayout cast comes after all lookups, so missing children are reported first.
      return new ItemColorCircleBinding((FrameLayout) rootView, flColor, ivColor, ivSelectedRing);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
