/*
 * Binds the dialog_loading_before_showing_open layout: a ConstraintLayout root holding a required
 * BorderImageView icon and a Lottie animation view. inflate creates the view tree and passes it to
 * bind. bind looks each child up by id and either returns a binding holding all of them or throws
 * naming the first one absent.
 */
package com.zenlavo.ads.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.zenlavo.ads.R;
import com.zenlavo.ads.customview.BorderImageView;

public final class DialogLoadingBeforeShowingOpenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BorderImageView ivIcon;

  @NonNull
  public final LottieAnimationView lottieAnimationView;

  private DialogLoadingBeforeShowingOpenBinding(@NonNull ConstraintLayout rootView,
      @NonNull BorderImageView ivIcon, @NonNull LottieAnimationView lottieAnimationView) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.lottieAnimationView = lottieAnimationView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoadingBeforeShowingOpenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoadingBeforeShowingOpenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater. The parent only supplies layout params, and
    // the root is added to it below when asked.
    View root = inflater.inflate(R.layout.dialog_loading_before_showing_open, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoadingBeforeShowingOpenBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    // A failed lookup breaks out of this labeled block with id still naming that view, so only a
    // full set of children reaches the return. ivIcon is checked first, so if both are missing the
    // message names ivIcon.
    missingId: {
      id = R.id.ivIcon;
      BorderImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.lottieAnimationView;
      LottieAnimationView lottieAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationView == null) {
        break missingId;
      }

      return new DialogLoadingBeforeShowingOpenBinding((ConstraintLayout) rootView, ivIcon,
          lottieAnimationView);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
