/*
 * Binds item_characters, a layout made of one AppCompatTextView; bind checks and casts that root,
 * and the binding exposes it both as getRoot() and as characterValue.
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

public final class ItemCharactersBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView characterValue;

  private ItemCharactersBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView characterValue) {
    this.rootView = rootView;
    this.characterValue = characterValue;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCharactersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCharactersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is left to addView below, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_characters, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCharactersBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a null root would end up stored in both
    // fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not an AppCompatTextView.
    AppCompatTextView characterValue = (AppCompatTextView) rootView;

    return new ItemCharactersBinding((AppCompatTextView) rootView, characterValue);
  }
}
