/*
 * Binds fragment_intro_native_full, whose two children are the close image and the frame that
 * holds the ad. inflate builds the view tree and passes it to bind. bind checks ivClose first,
 * then nativeContainer, and builds the binding only when both are found. Otherwise it throws a
 * NullPointerException naming the first absent ID.
 */
package com.valledex.fontskeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valledex.fontskeyboard.R;

/**
 * Holds the views of fragment_intro_native_full: the full-page native ad and its close button.
 */
public final class FragmentIntroNativeFullBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final FrameLayout nativeContainer;

  private FragmentIntroNativeFullBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull FrameLayout nativeContainer) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.nativeContainer = nativeContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIntroNativeFullBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIntroNativeFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached even when attachToParent is true, since the addView below does the
    // attaching. A null parent with attachToParent set therefore throws there.
    View root = inflater.inflate(R.layout.fragment_intro_native_full, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIntroNativeFullBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing ID is reported.
    int id;
    missingId: {
      // The order of these checks decides which ID is reported: with both views missing, the
      // message names ivClose.
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.nativeContainer;
      FrameLayout nativeContainer = ViewBindings.findChildViewById(rootView, id);
      if (nativeContainer == null) {
        break missingId;
      }

      return new FragmentIntroNativeFullBinding((ConstraintLayout) rootView, ivClose,
          nativeContainer);
    }
    // getResourceName gives the package, type and entry name, such as one ending
    // ":id/nativeContainer", which reads better than the raw int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
