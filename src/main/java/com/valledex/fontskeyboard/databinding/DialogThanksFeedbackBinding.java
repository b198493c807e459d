/*
 * Binds the dialog_thanks_feedback layout, which exposes no child views. The binding only keeps
 * the LinearLayout root for getRoot, so bind does no lookups and cannot report a missing id.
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

public final class DialogThanksFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private DialogThanksFeedbackBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogThanksFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogThanksFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout root because attachToRoot is false. Attaching, when asked
    // for, needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_thanks_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogThanksFeedbackBinding bind(@NonNull View rootView) {
    // Without lookups there is no id to report, so a null root gets its own NullPointerException
    // with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root element must be a LinearLayout, or this cast throws ClassCastException.
    return new DialogThanksFeedbackBinding((LinearLayout) rootView);
  }
}
