/*
 * Binds the item_recycler_sound_setuptheme layout: a ConstraintLayout root holding an ImageView
 * ivPremium and a BorderImageView ivThumb. Both inflate overloads end in bind, which looks the two
 * views up by id. bind builds the holder only when both exist, so callers can rely on every field
 * being set.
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

public final class ItemRecyclerSoundSetupthemeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPremium;

  /**
   * Its type fixes what the ivThumb element in the layout must be; a plain ImageView there would
   * fail at the lookup in bind with a ClassCastException.
   */
  @NonNull
  public final BorderImageView ivThumb;

  private ItemRecyclerSoundSetupthemeBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemRecyclerSoundSetupthemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecyclerSoundSetupthemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the returned view the layout's own root. Inflating with attach true
    // would return parent instead, and bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.item_recycler_sound_setuptheme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecyclerSoundSetupthemeBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.ivPremium;
      ImageView ivPremium = ViewBindings.findChildViewById(rootView, id);
      if (ivPremium == null) {
        break missingId;
      }

      id = R.id.ivThumb;
      BorderImageView ivThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivThumb == null) {
        break missingId;
      }

      return new ItemRecyclerSoundSetupthemeBinding((ConstraintLayout) rootView, ivPremium, ivThumb);
    }
    // When ivPremium is missing, ivThumb is never searched, because the break skips the rest of
    // the block and id still names ivPremium.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
