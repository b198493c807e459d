/*
 * Binds the dialog_title layout, whose root is itself a TextView. The holder has no children to
 * look up, so the root and dialogTitleTextview point to the same view. bind therefore never fails
 * for a missing id: it fails only on a null root or a root that is not a TextView.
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

public final class DialogTitleBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView dialogTitleTextview;

  private DialogTitleBinding(@NonNull TextView rootView, @NonNull TextView dialogTitleTextview) {
    this.rootView = rootView;
    this.dialogTitleTextview = dialogTitleTextview;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the TextView root itself. A non-null parent, when given, still
    // provides its layout params.
    View root = inflater.inflate(R.layout.dialog_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTitleBinding bind(@NonNull View rootView) {
    // A null root throws NullPointerException with the message "rootView", because no lookup
    // exists to name a missing id.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout's only view is its root, so the titled view is the root itself. The cast throws
    // ClassCastException if the root is not a TextView.
    TextView dialogTitleTextview = (TextView) rootView;

    // rootView and dialogTitleTextview end up as the same object, so changing one through the
    // binding changes what getRoot returns.
    return new DialogTitleBinding((TextView) rootView, dialogTitleTextview);
  }
}
