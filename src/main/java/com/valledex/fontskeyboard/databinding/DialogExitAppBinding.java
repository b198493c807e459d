/*
 * Holds typed references to the three child views of the dialog_exit_app layout, whose root is a
 * ConstraintLayout. Either inflate overload loads the layout and hands its root to bind. bind
 * looks up each child by id and builds the instance, and callers that already have an inflated
 * view can call bind directly. The fields are final and set once, so the references stay tied to
 * the view tree they were found in.
 */
package com.valledex.fontskeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valledex.fontskeyboard.R;

public final class DialogExitAppBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout containerNativeAd;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final TextView tvExit;

  private DialogExitAppBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout containerNativeAd, @NonNull ImageView ivCancel,
      @NonNull TextView tvExit) {
    this.rootView = rootView;
    this.containerNativeAd = containerNativeAd;
    this.ivCancel = ivCancel;
    this.tvExit = tvExit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExitAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExitAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, and
    // attaching is left to the next step. If attachToParent is true, parent must be non-null, or
    // the addView call fails.
    View root = inflater.inflate(R.layout.dialog_exit_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExitAppBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block on a missing view, keeping its id for the error message.
    int id;
    missingId: {
      id = R.id.containerNativeAd;
      FrameLayout containerNativeAd = ViewBindings.findChildViewById(rootView, id);
      if (containerNativeAd == null) {
        break missingId;
      }

      id = R.id.ivCancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.tvExit;
      TextView tvExit = ViewBindings.findChildViewById(rootView, id);
      if (tvExit == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new DialogExitAppBinding((ConstraintLayout) rootView, containerNativeAd, ivCancel,
          tvExit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
