/*
 * Wraps the dialog_keyboard_language_guide layout: a ConstraintLayout root with a
 * LottieAnimationView and a TransparentTextview, both resolved by id in bind. inflate builds the
 * view tree and delegates to bind, so a returned instance always carries both children.
 */
package com.valledex.fontskeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.valledex.fontskeyboard.R;
import com.valledex.fontskeyboard.ui.customview.TransparentTextview;

public final class DialogKeyboardLanguageGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView lottieDiy;

  @NonNull
  public final TransparentTextview tvKeyboardLanguageGuide;

  private DialogKeyboardLanguageGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView lottieDiy,
      @NonNull TransparentTextview tvKeyboardLanguageGuide) {
    this.rootView = rootView;
    this.lottieDiy = lottieDiy;
    this.tvKeyboardLanguageGuide = tvKeyboardLanguageGuide;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogKeyboardLanguageGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogKeyboardLanguageGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own root, not parent. Attaching
    // is done below and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_keyboard_language_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogKeyboardLanguageGuideBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block on a missing view, keeping its id for the error message.
    int id;
    missingId: {
      id = R.id.lottieDiy;
      LottieAnimationView lottieDiy = ViewBindings.findChildViewById(rootView, id);
      if (lottieDiy == null) {
        break missingId;
      }

      id = R.id.tvKeyboardLanguageGuide;
      // The TransparentTextview field type must match the class named in the layout. Otherwise the
      // assignment throws ClassCastException instead of taking the missing-view break.
      TransparentTextview tvKeyboardLanguageGuide = ViewBindings.findChildViewById(rootView, id);
      if (tvKeyboardLanguageGuide == null) {
        break missingId;
      }

      // The cast needs the layout's top element to be a ConstraintLayout, matching getRoot's
      // declared type.
      return new DialogKeyboardLanguageGuideBinding((ConstraintLayout) rootView, lottieDiy,
          tvKeyboardLanguageGuide);
    }
    // If lottieDiy is missing, tvKeyboardLanguageGuide is never looked up, so the message names
    // only lottieDiy.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
