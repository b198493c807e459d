/*
 * Binds item_character_category, a layout whose root is a single ImageButton, so the root and
 * characterValue are the same view; inflate builds the tree and bind wraps it.
 */
package com.valledex.fontskeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valledex.fontskeyboard.R;

public final class ItemCharacterCategoryBinding implements ViewBinding {
  @NonNull
  private final ImageButton rootView;

  @NonNull
  public final ImageButton characterValue;

  private ItemCharacterCategoryBinding(@NonNull ImageButton rootView,
      @NonNull ImageButton characterValue) {
    this.rootView = rootView;
    this.characterValue = characterValue;
  }

  @Override
  @NonNull
  public ImageButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCharacterCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCharacterCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets it supply layout params without attaching; the addView
    // below attaches the view and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_character_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCharacterCategoryBinding bind(@NonNull View rootView) {
    // A null root would pass the casts below unnoticed, because casting null succeeds, so it is
    // rejected here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not an ImageButton throws ClassCastException here.
    ImageButton characterValue = (ImageButton) rootView;

    return new ItemCharacterCategoryBinding((ImageButton) rootView, characterValue);
  }
}
