/*
 * Binds the item_recycler_single_icon_diy layout. inflate creates the view tree, and bind resolves
 * a FrameLayout and three ImageViews beneath the ConstraintLayout root, keeping them in final
 * fields. Both entry points end in bind, so both apply the same checks, and a returned binding
 * means every view it exposes was found.
 */
package com.valledex.fontskeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valledex.fontskeyboard.R;

public final class ItemRecyclerSingleIconDiyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Non-null after construction, since bind calls the constructor only once all four lookups have
   * succeeded.
   */
  @NonNull
  public final FrameLayout flIcon;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivSeleted;

  @NonNull
  public final ImageView ivState;

  private ItemRecyclerSingleIconDiyBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flIcon, @NonNull ImageView ivIcon, @NonNull ImageView ivSeleted,
      @NonNull ImageView ivState) {
    this.rootView = rootView;
    this.flIcon = flIcon;
    this.ivIcon = ivIcon;
    this.ivSeleted = ivSeleted;
    this.ivState = ivState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecyclerSingleIconDiyBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree that takes no layout params from any parent; the caller decides where
    // getRoot is placed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecyclerSingleIconDiyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_recycler_single_icon_diy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecyclerSingleIconDiyBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // Lookups run in field order, so when both ivIcon and ivState are missing, the exception below
    // names ivIcon, the first one tried.
    missingId: {
      id = R.id.flIcon;
      FrameLayout flIcon = ViewBindings.findChildViewById(rootView, id);
      if (flIcon == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ivSeleted;
      ImageView ivSeleted = ViewBindings.findChildViewById(rootView, id);
      if (ivSeleted == null) {
        break missingId;
      }

      id = R.id.ivState;
      ImageView ivState = ViewBindings.findChildViewById(rootView, id);
      if (ivState == null) {
        break missingId;
      }

      return new ItemRecyclerSingleIconDiyBinding((ConstraintLayout) rootView, flIcon, ivIcon,
          ivSeleted, ivState);
    }
    // getResourceName gives the package:type/entry form, so the message ends in id/ followed by
    // the id name of the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
