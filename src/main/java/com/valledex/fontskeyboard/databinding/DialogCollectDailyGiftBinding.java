/*
 * Gives typed access to the seven child views of the dialog_collect_daily_gift layout: a
 * BorderImageView background, a GlideIntegrateImageView top image, a StrokedTextView and several
 * plain views. A binding comes from inflate, which inflates the layout and delegates to bind, or
 * from bind called on a view already inflated from this layout. bind checks each child in
 * declaration order and stops at the first one it cannot find, so a binding only exists when every
 * field is filled. The root is held as a ConstraintLayout and returned by getRoot.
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
import com.valledex.fontskeyboard.ui.customview.GlideIntegrateImageView;
import com.valledex.fontskeyboard.ui.customview.StrokedTextView;
import com.zenlavo.ads.customview.BorderImageView;

public final class DialogCollectDailyGiftBinding implements ViewBinding {
  /**
   * Kept private so callers reach the root only through getRoot, which fixes its type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BorderImageView ivBackground;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final GlideIntegrateImageView ivTop;

  @NonNull
  public final StrokedTextView tvAwesome;

  @NonNull
  public final TextView tvCoinsValue;

  @NonNull
  public final TextView tvCollectNow;

  @NonNull
  public final TextView tvLessThan;

  private DialogCollectDailyGiftBinding(@NonNull ConstraintLayout rootView,
      @NonNull BorderImageView ivBackground, @NonNull ImageView ivClose,
      @NonNull GlideIntegrateImageView ivTop, @NonNull StrokedTextView tvAwesome,
      @NonNull TextView tvCoinsValue, @NonNull TextView tvCollectNow,
      @NonNull TextView tvLessThan) {
    this.rootView = rootView;
    this.ivBackground = ivBackground;
    this.ivClose = ivClose;
    this.ivTop = ivTop;
    this.tvAwesome = tvAwesome;
    this.tvCoinsValue = tvCoinsValue;
    this.tvCollectNow = tvCollectNow;
    this.tvLessThan = tvLessThan;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCollectDailyGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment, so the root gets no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCollectDailyGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind casts. Passing
    // parent lets it generate the root's layout params.
    View root = inflater.inflate(R.layout.dialog_collect_daily_gift, parent, false);
    if (attachToParent) {
      // Attaching is done by hand after inflation and needs a non-null parent when attachToParent
      // is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCollectDailyGiftBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step overwrites id before searching. Suppose ivBackground through tvCoinsValue are
    // found but tvCollectNow is not. id then holds R.id.tvCollectNow at the break, tvLessThan is
    // never searched, and the exception names tvCollectNow.
    missingId: {
      id = R.id.ivBackground;
      BorderImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivTop;
      GlideIntegrateImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.tvAwesome;
      StrokedTextView tvAwesome = ViewBindings.findChildViewById(rootView, id);
      if (tvAwesome == null) {
        break missingId;
      }

      id = R.id.tvCoinsValue;
      TextView tvCoinsValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinsValue == null) {
        break missingId;
      }

      id = R.id.tvCollectNow;
      TextView tvCollectNow = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectNow == null) {
        break missingId;
      }

      id = R.id.tvLessThan;
      TextView tvLessThan = ViewBindings.findChildViewById(rootView, id);
      if (tvLessThan == null) {
        break missingId;
      }

      // The cast throws ClassCastException when bind is given a root that is not a
      // ConstraintLayout.
      return new DialogCollectDailyGiftBinding((ConstraintLayout) rootView, ivBackground, ivClose,
          ivTop, tvAwesome, tvCoinsValue, tvCollectNow, tvLessThan);
    }
    // getResourceName returns the package:type/entry form, so the message identifies the missing
    // view by its layout ID rather than by a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
