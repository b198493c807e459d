/*
 * Binds item_character_category_title, whose whole layout is a single TextView. inflate builds it
 * and may add it to a parent, and bind wraps it, so characterCategoryTitle and getRoot() return
 * one view.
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

public final class ItemCharacterCategoryTitleBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Refers to the root TextView; the layout has no children to look up.
   */
  @NonNull
  public final TextView characterCategoryTitle;

  private ItemCharacterCategoryTitleBinding(@NonNull TextView rootView,
      @NonNull TextView characterCategoryTitle) {
    this.rootView = rootView;
    this.characterCategoryTitle = characterCategoryTitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCharacterCategoryTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCharacterCategoryTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only shapes the layout params; when attachToParent is
    // true the view is added afterwards, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_character_category_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCharacterCategoryTitleBinding bind(@NonNull View rootView) {
    // A null root would pass the casts below unnoticed, so it is rejected here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView characterCategoryTitle = (TextView) rootView;

    return new ItemCharacterCategoryTitleBinding((TextView) rootView, characterCategoryTitle);
  }
}
