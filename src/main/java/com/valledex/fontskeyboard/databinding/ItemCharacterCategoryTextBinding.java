/*
 * Binds item_character_category_text, a layout that is just one TextView; bind wraps that view so
 * rootView and characterValue hold the same object, and both inflate overloads finish in bind.
 */
package com.valledex.fontskeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valledex.fontskeyboard.R;

public final class ItemCharacterCategoryTextBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * This is the root TextView itself, not a child found by id.
   */
  @NonNull
  public final TextView characterValue;

  private ItemCharacterCategoryTextBinding(@NonNull TextView rootView,
      @NonNull TextView characterValue) {
    this.rootView = rootView;
    this.characterValue = characterValue;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCharacterCategoryTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCharacterCategoryTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent with false lets it provide layout params without attaching; addView below
    // does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_character_category_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCharacterCategoryTextBinding bind(@NonNull View rootView) {
    // Casting null would succeed silently, so a null root is caught here instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class fails this cast with ClassCastException.
    TextView characterValue = (TextView) rootView;

    return new ItemCharacterCategoryTextBinding((TextView) rootView, characterValue);
  }
}
