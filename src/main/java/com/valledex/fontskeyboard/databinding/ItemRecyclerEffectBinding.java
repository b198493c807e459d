/*
 * Binds the item_recycler_effect layout, a ConstraintLayout root with three ImageViews, to
 * ivBackgroundState, ivImage and ivSelected. The inflate overloads inflate the layout and hand its
 * root to bind. bind resolves the three children by id in that order and throws a
 * NullPointerException naming the first id not found. The fields are final and are set only by the
 * private constructor.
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

public final class ItemRecyclerEffectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBackgroundState;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivSelected;

  private ItemRecyclerEffectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBackgroundState, @NonNull ImageView ivImage,
      @NonNull ImageView ivSelected) {
    this.rootView = rootView;
    this.ivBackgroundState = ivBackgroundState;
    this.ivImage = ivImage;
    this.ivSelected = ivSelected;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecyclerEffectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecyclerEffectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then calling addView keeps the root from being added
    // twice. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_recycler_effect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecyclerEffectBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The break carries the failed id out of the block. If ivImage is missing, id is R.id.ivImage
    // and ivSelected is never looked up.
    missingId: {
      id = R.id.ivBackgroundState;
      ImageView ivBackgroundState = ViewBindings.findChildViewById(rootView, id);
      if (ivBackgroundState == null) {
        break missingId;
      }

      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ivSelected;
      ImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemRecyclerEffectBinding((ConstraintLayout) rootView, ivBackgroundState, ivImage,
          ivSelected);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
