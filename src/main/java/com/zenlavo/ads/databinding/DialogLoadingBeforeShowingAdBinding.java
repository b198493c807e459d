/*
 * Wraps the inflated dialog_loading_before_showing_ad layout, whose root must be a RelativeLayout,
 * with no bound child views. The one-argument inflate delegates with no parent, and every path
 * ends in bind.
 */
package com.zenlavo.ads.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenlavo.ads.R;

public final class DialogLoadingBeforeShowingAdBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private DialogLoadingBeforeShowingAdBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoadingBeforeShowingAdBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, so the root's
    // layout attributes from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoadingBeforeShowingAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_loading_before_showing_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoadingBeforeShowingAdBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a RelativeLayout.
    return new DialogLoadingBeforeShowingAdBinding((RelativeLayout) rootView);
  }
}
