/*
 * Binds the dialog_loading_reward layout, which exposes no child views, only its LinearLayout root
 * through getRoot. inflate loads the layout and bind wraps the root.
 */
package com.valledex.fontskeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valledex.fontskeyboard.R;

public final class DialogLoadingRewardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private DialogLoadingRewardBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoadingRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoadingRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_loading_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoadingRewardBinding bind(@NonNull View rootView) {
    // There are no child lookups, so nothing else would dereference rootView, and a cast of null
    // succeeds. This check is what stops a binding with a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is not a LinearLayout.
    return new DialogLoadingRewardBinding((LinearLayout) rootView);
  }
}
