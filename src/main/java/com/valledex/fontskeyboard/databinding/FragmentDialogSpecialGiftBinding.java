/*
 * Turns fragment_dialog_special_gift into a typed holder of its root and two child views. inflate
 * builds the tree and hands it to bind, which looks the children up by ID in a fixed order. bind
 * either returns a fully filled binding or throws. The fields are final, so one instance always
 * describes one tree.
 */
package com.valledex.fontskeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valledex.fontskeyboard.R;

/**
 * Holds the views of fragment_dialog_special_gift: the special theme's thumb and the claim button.
 */
public final class FragmentDialogSpecialGiftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivThemeThumb;

  @NonNull
  public final TextView tvClaim;

  private FragmentDialogSpecialGiftBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivThemeThumb, @NonNull TextView tvClaim) {
    this.rootView = rootView;
    this.ivThemeThumb = ivThemeThumb;
    this.tvClaim = tvClaim;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogSpecialGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogSpecialGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout params from it even when not attached.
    // attachToParent is applied by the addView below instead, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_dialog_special_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogSpecialGiftBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing ID is reported.
    int id;
    // id is set before each lookup, so on a break it names the view that was missing.
    missingId: {
      id = R.id.ivThemeThumb;
      ImageView ivThemeThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivThemeThumb == null) {
        break missingId;
      }

      id = R.id.tvClaim;
      TextView tvClaim = ViewBindings.findChildViewById(rootView, id);
      if (tvClaim == null) {
        break missingId;
      }

      return new FragmentDialogSpecialGiftBinding((ConstraintLayout) rootView, ivThemeThumb,
          tvClaim);
    }
    // For example, with the thumb present and tvClaim absent, the second check breaks out and the
    // message ends in ":id/tvClaim".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
