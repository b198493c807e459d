/*
 * Binds the item_recycler_daily_gift layout, a ConstraintLayout root holding an ImageView and a
 * LinearLayout, to the public fields ivImage and llCoinsValue. Both inflate overloads inflate the
 * layout and then call bind. bind checks ivImage first and llCoinsValue second, and builds the
 * binding only when both are present.
 */
package com.valledex.fontskeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valledex.fontskeyboard.R;

public final class ItemRecyclerDailyGiftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final LinearLayout llCoinsValue;

  private ItemRecyclerDailyGiftBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivImage, @NonNull LinearLayout llCoinsValue) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.llCoinsValue = llCoinsValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecyclerDailyGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecyclerDailyGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so addView below attaches exactly once when asked.
    // parent must be non-null in that case.
    View root = inflater.inflate(R.layout.item_recycler_daily_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecyclerDailyGiftBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // If ivImage is found but llCoinsValue is not, id has already moved to R.id.llCoinsValue when
    // the break happens, so the message names the LinearLayout.
    missingId: {
      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.llCoinsValue;
      LinearLayout llCoinsValue = ViewBindings.findChildViewById(rootView, id);
      if (llCoinsValue == null) {
        break missingId;
      }

      // This throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemRecyclerDailyGiftBinding((ConstraintLayout) rootView, ivImage, llCoinsValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
