/*
 * Binds item_clear_unicode_on_keyboard, whose root is a RatioFrameLayout holding an ImageView with
 * id clear_unicode. bind looks up that one child and throws if it is absent; the root itself is
 * exposed twice, as getRoot() and as clipHolder.
 */
package com.valledex.fontskeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valledex.fontskeyboard.R;
import com.valledex.fontskeyboard.ui.customview.RatioFrameLayout;

public final class ItemClearUnicodeOnKeyboardBinding implements ViewBinding {
  @NonNull
  private final RatioFrameLayout rootView;

  @NonNull
  public final ImageView clearUnicode;

  /**
   * The root view under a second field, not a separate child, so changes through one show through
   * the other.
   */
  @NonNull
  public final RatioFrameLayout clipHolder;

  private ItemClearUnicodeOnKeyboardBinding(@NonNull RatioFrameLayout rootView,
      @NonNull ImageView clearUnicode, @NonNull RatioFrameLayout clipHolder) {
    this.rootView = rootView;
    this.clearUnicode = clearUnicode;
    this.clipHolder = clipHolder;
  }

  @Override
  @NonNull
  public RatioFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClearUnicodeOnKeyboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClearUnicodeOnKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the parent only provides layout params; attaching is done by addView below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_clear_unicode_on_keyboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClearUnicodeOnKeyboardBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the exception below.
    int id;
    missingId: {
      // If clear_unicode is not found, id still holds it, so the thrown message names that view.
      id = R.id.clear_unicode;
      ImageView clearUnicode = ViewBindings.findChildViewById(rootView, id);
      if (clearUnicode == null) {
        break missingId;
      }

      // The root is cast only after the lookup, so a missing clear_unicode is reported before a
      // wrong root type would raise ClassCastException.
      RatioFrameLayout clipHolder = (RatioFrameLayout) rootView;

      return new ItemClearUnicodeOnKeyboardBinding((RatioFrameLayout) rootView, clearUnicode,
          clipHolder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
