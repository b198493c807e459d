/*
 * Binds the item_recycler_background layout, a ConstraintLayout root holding two ImageViews and a
 * BorderImageView, to typed fields. Both inflate methods end in bind, which looks up
 * ivBackgroundState, ivImage and ivSelected by id in that order. It builds the binding only when
 * all three exist; otherwise it throws a NullPointerException with the resource name of the first
 * missing id.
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

public final class ItemRecyclerBackgroundBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBackgroundState;

  @NonNull
  public final BorderImageView ivImage;

  @NonNull
  public final ImageView ivSelected;

  private ItemRecyclerBackgroundBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBackgroundState, @NonNull BorderImageView ivImage,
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
  public static ItemRecyclerBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecyclerBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so the root is added only once. With attachToParent
    // true, parent must not be null.
    View root = inflater.inflate(R.layout.item_recycler_background, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecyclerBackgroundBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // When the block is left by break, id names the lookup that failed. For example, if ivSelected
    // is missing, the other two succeed and id is left at R.id.ivSelected.
    missingId: {
      id = R.id.ivBackgroundState;
      ImageView ivBackgroundState = ViewBindings.findChildViewById(rootView, id);
      if (ivBackgroundState == null) {
        break missingId;
      }

      id = R.id.ivImage;
      // ivImage must be a BorderImageView, unlike its plain ImageView siblings; a view of another
      // type under this id throws ClassCastException.
      BorderImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ivSelected;
      ImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      return new ItemRecyclerBackgroundBinding((ConstraintLayout) rootView, ivBackgroundState,
          ivImage, ivSelected);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
