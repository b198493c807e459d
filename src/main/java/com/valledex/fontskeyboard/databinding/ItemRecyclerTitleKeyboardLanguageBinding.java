/*
 * Binds item_recycler_title_keyboard_language, a layout whose only view is a TextView root. bind
 * therefore needs no id lookup, and tvTitle refers to the same TextView that getRoot returns.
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

public final class ItemRecyclerTitleKeyboardLanguageBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvTitle;

  private ItemRecyclerTitleKeyboardLanguageBinding(@NonNull TextView rootView,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecyclerTitleKeyboardLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecyclerTitleKeyboardLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the inflated TextView itself. With true, the call would return
    // parent, which the cast in bind would reject with a ClassCastException.
    View root = inflater.inflate(R.layout.item_recycler_title_keyboard_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecyclerTitleKeyboardLanguageBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Setting text through tvTitle therefore changes the root view as well, since both fields hold
    // one object.
    TextView tvTitle = (TextView) rootView;

    return new ItemRecyclerTitleKeyboardLanguageBinding((TextView) rootView, tvTitle);
  }
}
