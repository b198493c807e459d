/*
 * Holds typed references to the twelve required child views of the dialog_one_time_deal layout,
 * whose root is a ConstraintLayout. Callers get an instance from either inflate overload, which
 * inflates the layout and passes its root to bind, or they call bind directly on a view inflated
 * elsewhere. bind fetches each child by id in a fixed order and constructs the binding only after
 * every lookup succeeds, so a returned binding never holds a null field.
 */
package com.valledex.fontskeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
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

public final class DialogOneTimeDealBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GlideIntegrateImageView imageView2;

  @NonNull
  public final GlideIntegrateImageView imageView3;

  @NonNull
  public final BorderImageView ivBackground;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final GlideIntegrateImageView ivSale50;

  @NonNull
  public final GlideIntegrateImageView ivTop;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final TextView tvClaimNow;

  @NonNull
  public final TextView tvCountDown;

  @NonNull
  public final TextView tvLessThan;

  @NonNull
  public final StrokedTextView tvOneTimeDeal;

  @NonNull
  public final TextView tvSalePrice;

  /**
   * Private, so bind is the only way to build an instance, and all twelve views are checked before
   * any field is set.
   */
  private DialogOneTimeDealBinding(@NonNull ConstraintLayout rootView,
      @NonNull GlideIntegrateImageView imageView2, @NonNull GlideIntegrateImageView imageView3,
      @NonNull BorderImageView ivBackground, @NonNull ImageView ivClose,
      @NonNull GlideIntegrateImageView ivSale50, @NonNull GlideIntegrateImageView ivTop,
      @NonNull ProgressBar pbLoading, @NonNull TextView tvClaimNow, @NonNull TextView tvCountDown,
      @NonNull TextView tvLessThan, @NonNull StrokedTextView tvOneTimeDeal,
      @NonNull TextView tvSalePrice) {
    this.rootView = rootView;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.ivBackground = ivBackground;
    this.ivClose = ivClose;
    this.ivSale50 = ivSale50;
    this.ivTop = ivTop;
    this.pbLoading = pbLoading;
    this.tvClaimNow = tvClaimNow;
    this.tvCountDown = tvCountDown;
    this.tvLessThan = tvLessThan;
    this.tvOneTimeDeal = tvOneTimeDeal;
    this.tvSalePrice = tvSalePrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOneTimeDealBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOneTimeDealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always given false for attaching, so parent only supplies layout params;
    // attaching happens below through addView, which needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.dialog_one_time_deal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOneTimeDealBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // Each step stores the id before looking it up, so at a break id still holds the failing one:
    // if ivClose is missing, the four lookups before it succeed, the rest are skipped, and the
    // exception names the resource ending in id/ivClose.
    missingId: {
      id = R.id.imageView2;
      // findChildViewById is generic in its return type, so the declared local type decides the
      // cast; a view with this id but of another class fails with ClassCastException rather than
      // returning null.
      GlideIntegrateImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.imageView3;
      GlideIntegrateImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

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

      id = R.id.ivSale50;
      GlideIntegrateImageView ivSale50 = ViewBindings.findChildViewById(rootView, id);
      if (ivSale50 == null) {
        break missingId;
      }

      id = R.id.ivTop;
      GlideIntegrateImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.pbLoading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.tvClaimNow;
      TextView tvClaimNow = ViewBindings.findChildViewById(rootView, id);
      if (tvClaimNow == null) {
        break missingId;
      }

      id = R.id.tvCountDown;
      TextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDown == null) {
        break missingId;
      }

      id = R.id.tvLessThan;
      TextView tvLessThan = ViewBindings.findChildViewById(rootView, id);
      if (tvLessThan == null) {
        break missingId;
      }

      id = R.id.tvOneTimeDeal;
      StrokedTextView tvOneTimeDeal = ViewBindings.findChildViewById(rootView, id);
      if (tvOneTimeDeal == null) {
        break missingId;
      }

      id = R.id.tvSalePrice;
      TextView tvSalePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvSalePrice == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null; the root cast assumes the layout's
      // top element is a ConstraintLayout.
      return new DialogOneTimeDealBinding((ConstraintLayout) rootView, imageView2, imageView3,
          ivBackground, ivClose, ivSale50, ivTop, pbLoading, tvClaimNow, tvCountDown, tvLessThan,
          tvOneTimeDeal, tvSalePrice);
    }
    // getResourceName turns the numeric id into its full package:id/name form, so the message says
    // which view is absent from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
