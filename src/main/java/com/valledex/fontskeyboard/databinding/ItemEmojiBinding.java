/*
 * Binds item_emoji, which is a lone AppCompatTextView; emojiValue and getRoot() are the same view,
 * produced by inflate and wrapped by bind.
 */
package com.valledex.fontskeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.valledex.fontskeyboard.R;

public final class ItemEmojiBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView emojiValue;

  private ItemEmojiBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView emojiValue) {
    this.rootView = rootView;
    this.emojiValue = emojiValue;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmojiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmojiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false gives the root matching layout params without attaching;
    // addView below attaches and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_emoji, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmojiBinding bind(@NonNull View rootView) {
    // Casting null succeeds, so a null root is rejected here before it could be stored.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another class throws ClassCastException here.
    AppCompatTextView emojiValue = (AppCompatTextView) rootView;

    return new ItemEmojiBinding((AppCompatTextView) rootView, emojiValue);
  }
}
