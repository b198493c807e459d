/*
 * Wraps the views of the dialog_special_for_you layout: a background image, a close image, a
 * bordered image, two plain text views and a gradient text view. The bordered image and gradient
 * text classes come from the com.zenlavo.ads.customview package, not from the app's own customview
 * package. The layout is inflated and its root is handed to bind, or an existing root is bound
 * directly. bind checks the six ids in declaration order and throws, naming the first missing id.
 * It builds the holder only when all six resolve.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valledex.fontskeyboard.R;
import com.zenlavo.ads.customview.BorderImageView;
import com.zenlavo.ads.customview.HorizontalGradientTextView;

public final class DialogSpecialForYouBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final BorderImageView ivImage;

  @NonNull
  public final TextView tvApplyNow;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final HorizontalGradientTextView tvSpecialForYou;

  private DialogSpecialForYouBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBackground, @NonNull ImageView ivClose, @NonNull BorderImageView ivImage,
      @NonNull TextView tvApplyNow, @NonNull TextView tvMessage,
      @NonNull HorizontalGradientTextView tvSpecialForYou) {
    this.rootView = rootView;
    this.ivBackground = ivBackground;
    this.ivClose = ivClose;
    this.ivImage = ivImage;
    this.tvApplyNow = tvApplyNow;
    this.tvMessage = tvMessage;
    this.tvSpecialForYou = tvSpecialForYou;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSpecialForYouBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSpecialForYouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, not the parent. Attaching
    // happens by hand just below.
    View root = inflater.inflate(R.layout.dialog_special_for_you, parent, false);
    if (attachToParent) {
      // This line needs a non-null parent whenever attachToParent is true, otherwise it throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSpecialForYouBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // A null result from any lookup breaks to the exception after this block. A complete pass can
    // only leave through the return.
    missingId: {
      id = R.id.ivBackground;
      ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivImage;
      // The views with ids ivImage and tvSpecialForYou must be the com.zenlavo.ads.customview
      // classes, or the assignment throws ClassCastException.
      BorderImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tvApplyNow;
      TextView tvApplyNow = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyNow == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvSpecialForYou;
      HorizontalGradientTextView tvSpecialForYou = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecialForYou == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new DialogSpecialForYouBinding((ConstraintLayout) rootView, ivBackground, ivClose,
          ivImage, tvApplyNow, tvMessage, tvSpecialForYou);
    }
    // If ivBackground, ivClose and ivImage are found but tvApplyNow is not, id equals
    // R.id.tvApplyNow here, and that is the name put in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
