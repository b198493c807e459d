/*
 * Holds typed references to the guideline, bell image and four text views of the
 * dialog_request_notification layout, taken from a ConstraintLayout root. The layout is inflated
 * first and the root is then passed to bind, or bind is called on a root that already exists. bind
 * looks up each child id in turn. It fails fast with an exception naming the first missing id, and
 * it constructs the immutable holder only after all six are found.
 */
package com.valledex.fontskeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valledex.fontskeyboard.R;

public final class DialogRequestNotificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final ImageView ivBell;

  @NonNull
  public final TextView tvAllow;

  @NonNull
  public final TextView tvDoNotAllow;

  @NonNull
  public final TextView tvDoNotShowAgain;

  @NonNull
  public final TextView tvMessage;

  private DialogRequestNotificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideLine, @NonNull ImageView ivBell, @NonNull TextView tvAllow,
      @NonNull TextView tvDoNotAllow, @NonNull TextView tvDoNotShowAgain,
      @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.guideLine = guideLine;
    this.ivBell = ivBell;
    this.tvAllow = tvAllow;
    this.tvDoNotAllow = tvDoNotAllow;
    this.tvDoNotShowAgain = tvDoNotShowAgain;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRequestNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRequestNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root itself, not the parent. The parent, when
    // given, still shapes the layout params.
    View root = inflater.inflate(R.layout.dialog_request_notification, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRequestNotificationBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // The first lookup that returns null breaks to the throw after this block. The return at the
    // end is the only normal way out of the block.
    missingId: {
      // The Guideline is looked up like any other child, so the layout must give it this id, or
      // bind fails even though the guideline draws nothing.
      id = R.id.guideLine;
      Guideline guideLine = ViewBindings.findChildViewById(rootView, id);
      if (guideLine == null) {
        break missingId;
      }

      id = R.id.ivBell;
      ImageView ivBell = ViewBindings.findChildViewById(rootView, id);
      if (ivBell == null) {
        break missingId;
      }

      id = R.id.tvAllow;
      TextView tvAllow = ViewBindings.findChildViewById(rootView, id);
      if (tvAllow == null) {
        break missingId;
      }

      id = R.id.tvDoNotAllow;
      TextView tvDoNotAllow = ViewBindings.findChildViewById(rootView, id);
      if (tvDoNotAllow == null) {
        break missingId;
      }

      id = R.id.tvDoNotShowAgain;
      TextView tvDoNotShowAgain = ViewBindings.findChildViewById(rootView, id);
      if (tvDoNotShowAgain == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the layout's root element is a
      // ConstraintLayout.
      return new DialogRequestNotificationBinding((ConstraintLayout) rootView, guideLine, ivBell,
          tvAllow, tvDoNotAllow, tvDoNotShowAgain, tvMessage);
    }
    // id keeps the value assigned just before the failed lookup. For example, if only tvMessage is
    // absent, the message names tvMessage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
