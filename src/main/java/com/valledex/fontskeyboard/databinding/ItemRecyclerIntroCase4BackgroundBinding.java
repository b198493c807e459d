/*
 * Inflates or wraps the item_recycler_intro_case_4_background layout, whose root is itself the
 * single ImageView. bind does no child lookup. It casts the root once, and both rootView and
 * ivBackground end up pointing at that same view.
 */
package com.valledex.fontskeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valledex.fontskeyboard.R;

public final class ItemRecyclerIntroCase4BackgroundBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  /**
   * Same object as rootView, exposed under its layout ID.
   */
  @NonNull
  public final ImageView ivBackground;

  private ItemRecyclerIntroCase4BackgroundBinding(@NonNull ImageView rootView,
      @NonNull ImageView ivBackground) {
    this.rootView = rootView;
    this.ivBackground = ivBackground;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecyclerIntroCase4BackgroundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecyclerIntroCase4BackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_recycler_intro_case_4_background, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecyclerIntroCase4BackgroundBinding bind(@NonNull View rootView) {
    // Explicit null check, since no child lookup here would fail first with a named ID.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated root is not an ImageView; no search happens
    // because the root is the view.
    ImageView ivBackground = (ImageView) rootView;

    return new ItemRecyclerIntroCase4BackgroundBinding((ImageView) rootView, ivBackground);
  }
}
