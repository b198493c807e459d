/*
 * Wraps the dialog_unlock_clipboard layout: two FrameLayouts, a close image, two text views and a
 * gradient title, all under a ConstraintLayout root. The gradient title uses the app's own
 * HorizontalGradientTextView, not the class of the same name from com.zenlavo. The layout is
 * inflated and then bound, or an existing root is bound directly. bind resolves the six ids in
 * order, stops at the first one missing, and throws an exception naming that resource. It returns
 * the holder only when every lookup succeeds.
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
import com.valledex.fontskeyboard.ui.customview.HorizontalGradientTextView;

public final class DialogUnlockClipboardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flGetFeature;

  @NonNull
  public final FrameLayout flTitle;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvGetFeature;

  @NonNull
  public final HorizontalGradientTextView tvTitle;

  private DialogUnlockClipboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flGetFeature, @NonNull FrameLayout flTitle, @NonNull ImageView ivClose,
      @NonNull TextView tvDesc, @NonNull TextView tvGetFeature,
      @NonNull HorizontalGradientTextView tvTitle) {
    this.rootView = rootView;
    this.flGetFeature = flGetFeature;
    this.flTitle = flTitle;
    this.ivClose = ivClose;
    this.tvDesc = tvDesc;
    this.tvGetFeature = tvGetFeature;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUnlockClipboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUnlockClipboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so the result is the layout root, not the parent.
    View root = inflater.inflate(R.layout.dialog_unlock_clipboard, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must not be null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUnlockClipboardBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Any lookup that returns null breaks to the throw after this block. The block otherwise
    // finishes only through its return.
    missingId: {
      id = R.id.flGetFeature;
      FrameLayout flGetFeature = ViewBindings.findChildViewById(rootView, id);
      if (flGetFeature == null) {
        break missingId;
      }

      id = R.id.flTitle;
      FrameLayout flTitle = ViewBindings.findChildViewById(rootView, id);
      if (flTitle == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvGetFeature;
      TextView tvGetFeature = ViewBindings.findChildViewById(rootView, id);
      if (tvGetFeature == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      // tvTitle must be the com.valledex.fontskeyboard.ui.customview
      // HorizontalGradientTextView, not the com.zenlavo one. Any other class throws
      // ClassCastException.
      HorizontalGradientTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the layout's root element is a
      // ConstraintLayout.
      return new DialogUnlockClipboardBinding((ConstraintLayout) rootView, flGetFeature, flTitle,
          ivClose, tvDesc, tvGetFeature, tvTitle);
    }
    // id still holds the last id assigned. For example, if flGetFeature is found but flTitle is
    // not, the message names flTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
