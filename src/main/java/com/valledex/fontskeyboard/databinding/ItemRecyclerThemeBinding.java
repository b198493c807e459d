/*
 * Binds item_recycler_theme, whose root view is itself a BorderImageView with no children to look
 * up. The holder's root and ivImage are therefore one and the same object.
 */
package com.valledex.fontskeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valledex.fontskeyboard.R;
import com.zenlavo.ads.customview.BorderImageView;

public final class ItemRecyclerThemeBinding implements ViewBinding {
  @NonNull
  private final BorderImageView rootView;

  @NonNull
  public final BorderImageView ivImage;

  private ItemRecyclerThemeBinding(@NonNull BorderImageView rootView,
      @NonNull BorderImageView ivImage) {
    this.rootView = rootView;
    this.ivImage = ivImage;
  }

  @Override
  @NonNull
  public BorderImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecyclerThemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecyclerThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_recycler_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecyclerThemeBinding bind(@NonNull View rootView) {
    // Checked explicitly because a cast lets null through, which would leave both fields null. A
    // null root fails here instead, with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is any view type other than BorderImageView
    // or a subclass.
    BorderImageView ivImage = (BorderImageView) rootView;

    return new ItemRecyclerThemeBinding((BorderImageView) rootView, ivImage);
  }
}
