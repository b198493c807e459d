/*
 * Binds the item_long_characters layout, whose root is an AppCompatTextView exposed both as the
 * root and as characterValue. Inflating through either inflate overload ends in bind, which checks
 * only for null and then casts.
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

public final class ItemLongCharactersBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView characterValue;

  private ItemLongCharactersBinding(@NonNull AppCompatTextView rootView,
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
  public static ItemLongCharactersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLongCharactersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below means the view is added to parent at most once.
    // A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_long_characters, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLongCharactersBinding bind(@NonNull View rootView) {
    // This explicit check throws a NullPointerException naming rootView, rather than building a
    // binding around a null view.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    AppCompatTextView characterValue = (AppCompatTextView) rootView;

    return new ItemLongCharactersBinding((AppCompatTextView) rootView, characterValue);
  }
}
