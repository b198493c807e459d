/*
 * Binds the dialog_rate layout, a LinearLayout root with an image, a rating bar, two text views
 * and an included sub-layout that is exposed as its own LayoutRatingBinding. inflate hands the
 * root to bind, which looks up each child by id and binds the included layout in the same pass. A
 * missing child stops the pass and throws with that child's id name.
 */
package com.valledex.fontskeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valledex.fontskeyboard.R;
import com.valledex.fontskeyboard.ui.customview.CustomRatingBar;

public final class DialogRateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImage;

  /**
   * Holds a nested binding rather than a view, so callers reach the included layout's contents
   * through this binding's members.
   */
  @NonNull
  public final LayoutRatingBinding layoutRating;

  @NonNull
  public final CustomRatingBar ratingBar;

  @NonNull
  public final TextView tvLater;

  @NonNull
  public final TextView tvRateNow;

  private DialogRateBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivImage,
      @NonNull LayoutRatingBinding layoutRating, @NonNull CustomRatingBar ratingBar,
      @NonNull TextView tvLater, @NonNull TextView tvRateNow) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.layoutRating = layoutRating;
    this.ratingBar = ratingBar;
    this.tvLater = tvLater;
    this.tvRateNow = tvRateNow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_rate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRateBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.layoutRating;
      // The included layout is first fetched as a plain View, so a missing include is reported
      // here by id like any other child.
      View layoutRating = ViewBindings.findChildViewById(rootView, id);
      if (layoutRating == null) {
        break missingId;
      }
      // This bind runs before ratingBar and the text views are looked up, so any failure inside
      // LayoutRatingBinding.bind surfaces before those later checks run.
      LayoutRatingBinding binding_layoutRating = LayoutRatingBinding.bind(layoutRating);

      id = R.id.ratingBar;
      CustomRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.tvLater;
      TextView tvLater = ViewBindings.findChildViewById(rootView, id);
      if (tvLater == null) {
        break missingId;
      }

      id = R.id.tvRateNow;
      TextView tvRateNow = ViewBindings.findChildViewById(rootView, id);
      if (tvRateNow == null) {
        break missingId;
      }

      return new DialogRateBinding((LinearLayout) rootView, ivImage, binding_layoutRating, ratingBar,
          tvLater, tvRateNow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
