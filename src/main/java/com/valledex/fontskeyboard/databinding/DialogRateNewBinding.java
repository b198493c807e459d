/*
 * Wraps the views of the dialog_rate_new layout so callers can reach its two images, its custom
 * rating bar and its four text views through typed final fields instead of looking them up again.
 * Callers either inflate the layout, which passes the new root on to bind, or hand an existing
 * root straight to bind. bind looks up the seven child ids in a fixed order and stops at the first
 * one it cannot find, turning that into an exception that names the resource. Only when every
 * lookup succeeds does it build the holder, whose fields never change afterwards.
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
import com.valledex.fontskeyboard.ui.customview.CustomRatingBar;

public final class DialogRateNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivEmoji;

  @NonNull
  public final ImageView ivPointingHand;

  @NonNull
  public final CustomRatingBar ratingBar;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvMaybeLater;

  @NonNull
  public final TextView tvRate;

  @NonNull
  public final TextView tvTitle;

  private DialogRateNewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivEmoji,
      @NonNull ImageView ivPointingHand, @NonNull CustomRatingBar ratingBar,
      @NonNull TextView tvDesc, @NonNull TextView tvMaybeLater, @NonNull TextView tvRate,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivEmoji = ivEmoji;
    this.ivPointingHand = ivPointingHand;
    this.ratingBar = ratingBar;
    this.tvDesc = tvDesc;
    this.tvMaybeLater = tvMaybeLater;
    this.tvRate = tvRate;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRateNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRateNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own root rather than parent. A
    // non-null parent still supplies layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.dialog_rate_new, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRateNewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Every failed lookup breaks out of this block to the throw below. The block itself can only
    // finish by returning, so control reaches the throw only through a break.
    missingId: {
      id = R.id.ivEmoji;
      ImageView ivEmoji = ViewBindings.findChildViewById(rootView, id);
      if (ivEmoji == null) {
        break missingId;
      }

      id = R.id.ivPointingHand;
      ImageView ivPointingHand = ViewBindings.findChildViewById(rootView, id);
      if (ivPointingHand == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      CustomRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvMaybeLater;
      TextView tvMaybeLater = ViewBindings.findChildViewById(rootView, id);
      if (tvMaybeLater == null) {
        break missingId;
      }

      id = R.id.tvRate;
      TextView tvRate = ViewBindings.findChildViewById(rootView, id);
      if (tvRate == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root element is not a ConstraintLayout.
      return new DialogRateNewBinding((ConstraintLayout) rootView, ivEmoji, ivPointingHand,
          ratingBar, tvDesc, tvMaybeLater, tvRate, tvTitle);
    }
    // If ivEmoji and ivPointingHand are found but ratingBar is not, id still equals R.id.ratingBar
    // here, so the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
