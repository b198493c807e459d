/*
 * Binds item_font_style_on_keyboard, a RatioFrameLayout root with one TextView, font_style_name.
 * bind casts the root, looks up that text view and throws naming it if it is absent; clipHolder is
 * the root under another field.
 */
package com.valledex.fontskeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valledex.fontskeyboard.R;
import com.valledex.fontskeyboard.ui.customview.RatioFrameLayout;

public final class ItemFontStyleOnKeyboardBinding implements ViewBinding {
  @NonNull
  private final RatioFrameLayout rootView;

  /**
   * Same object as rootView, not a nested layout.
   */
  @NonNull
  public final RatioFrameLayout clipHolder;

  @NonNull
  public final TextView fontStyleName;

  private ItemFontStyleOnKeyboardBinding(@NonNull RatioFrameLayout rootView,
      @NonNull RatioFrameLayout clipHolder, @NonNull TextView fontStyleName) {
    this.rootView = rootView;
    this.clipHolder = clipHolder;
    this.fontStyleName = fontStyleName;
  }

  @Override
  @NonNull
  public RatioFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFontStyleOnKeyboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFontStyleOnKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, since attach is false; addView below attaches and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_font_style_on_keyboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFontStyleOnKeyboardBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the exception below.
    int id;
    missingId: {
      // Cast before the lookup, so a root that is not a RatioFrameLayout fails with
      // ClassCastException first.
      RatioFrameLayout clipHolder = (RatioFrameLayout) rootView;

      // The only required child; id holds it so that a missing view is named in the exception.
      id = R.id.font_style_name;
      TextView fontStyleName = ViewBindings.findChildViewById(rootView, id);
      if (fontStyleName == null) {
        break missingId;
      }

      return new ItemFontStyleOnKeyboardBinding((RatioFrameLayout) rootView, clipHolder,
          fontStyleName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
