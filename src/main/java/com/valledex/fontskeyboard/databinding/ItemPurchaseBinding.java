/*
 * Binds the item_purchase layout, a ConstraintLayout root holding a GlideIntegrateImageView, three
 * plain TextViews and a HorizontalGradientTextView, to public final fields. The inflate overloads
 * inflate the layout and hand it to bind. bind resolves the five children by id in declaration
 * order and throws a NullPointerException naming the first id it cannot find. The binding keeps no
 * state beyond these view references.
 */
package com.valledex.fontskeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valledex.fontskeyboard.R;
import com.valledex.fontskeyboard.ui.customview.GlideIntegrateImageView;
import com.zenlavo.ads.customview.HorizontalGradientTextView;

public final class ItemPurchaseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GlideIntegrateImageView ivLabel;

  @NonNull
  public final TextView tvBackground;

  @NonNull
  public final TextView tvFakePrice;

  @NonNull
  public final HorizontalGradientTextView tvPrice;

  @NonNull
  public final TextView tvSave;

  private ItemPurchaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull GlideIntegrateImageView ivLabel, @NonNull TextView tvBackground,
      @NonNull TextView tvFakePrice, @NonNull HorizontalGradientTextView tvPrice,
      @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.ivLabel = ivLabel;
    this.tvBackground = tvBackground;
    this.tvFakePrice = tvFakePrice;
    this.tvPrice = tvPrice;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but the inflater is told not to attach. addView below
    // attaches when asked, and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_purchase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPurchaseBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The lookups stop at the first miss. If tvFakePrice is missing, ivLabel and tvBackground are
    // found, id is set to R.id.tvFakePrice and the break leads to the throw. tvPrice and tvSave
    // are then never checked.
    missingId: {
      id = R.id.ivLabel;
      GlideIntegrateImageView ivLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivLabel == null) {
        break missingId;
      }

      id = R.id.tvBackground;
      TextView tvBackground = ViewBindings.findChildViewById(rootView, id);
      if (tvBackground == null) {
        break missingId;
      }

      id = R.id.tvFakePrice;
      TextView tvFakePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvFakePrice == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      // The found view is assigned to the HorizontalGradientTextView type, so a view of another
      // type under this id throws ClassCastException.
      HorizontalGradientTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvSave;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      return new ItemPurchaseBinding((ConstraintLayout) rootView, ivLabel, tvBackground, tvFakePrice,
          tvPrice, tvSave);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
