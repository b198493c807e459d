/*
 * Binds the item_recycler_effect_setuptheme layout, a ConstraintLayout root with an ImageView,
 * ivPremium, and a BorderImageView, ivThumb. Inflating through either overload ends in bind. bind
 * finds ivPremium and then ivThumb by id, and throws a NullPointerException naming the first one
 * missing.
 */
package com.valledex.fontskeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valledex.fontskeyboard.R;
import com.zenlavo.ads.customview.BorderImageView;

public final class ItemRecyclerEffectSetupthemeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPremium;

  @NonNull
  public final BorderImageView ivThumb;

  private ItemRecyclerEffectSetupthemeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivPremium, @NonNull BorderImageView ivThumb) {
    this.rootView = rootView;
    this.ivPremium = ivPremium;
    this.ivThumb = ivThumb;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecyclerEffectSetupthemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecyclerEffectSetupthemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below, not by the inflater. With attachToParent true, a null
    // parent throws NullPointerException.
    View root = inflater.inflate(R.layout.item_recycler_effect_setuptheme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecyclerEffectSetupthemeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A missing ivPremium breaks out before ivThumb is looked up, so the message names only one id
    // even when both are absent.
    missingId: {
      id = R.id.ivPremium;
      ImageView ivPremium = ViewBindings.findChildViewById(rootView, id);
      if (ivPremium == null) {
        break missingId;
      }

      id = R.id.ivThumb;
      // ivThumb is typed as BorderImageView, so a view of another type under this id throws
      // ClassCastException at this assignment.
      BorderImageView ivThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivThumb == null) {
        break missingId;
      }

      return new ItemRecyclerEffectSetupthemeBinding((ConstraintLayout) rootView, ivPremium,
          ivThumb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
