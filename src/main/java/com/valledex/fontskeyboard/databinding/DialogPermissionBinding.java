/*
 * Binds the dialog_permission layout, a ConstraintLayout root with an ad container frame, an
 * animation view and four text views, and exposes them as typed final fields. inflate creates the
 * layout and delegates to bind, which checks the six children one by one in declaration order. The
 * binding is built only if none of them is missing; a missing child ends the lookups and raises an
 * exception that names it.
 */
package com.valledex.fontskeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.valledex.fontskeyboard.R;

public final class DialogPermissionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout containerNativeAd;

  @NonNull
  public final LottieAnimationView lottieHandswipe;

  @NonNull
  public final TextView tvEnableFontsKeyboard;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvPermission;

  @NonNull
  public final TextView tvSwitchToFontsKeyboard;

  /**
   * Parameter order matches both the field order and the lookup order in bind, which passes the
   * found views by position; swapping two TextView arguments would still compile but would wire
   * fields to the wrong views.
   */
  private DialogPermissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout containerNativeAd, @NonNull LottieAnimationView lottieHandswipe,
      @NonNull TextView tvEnableFontsKeyboard, @NonNull TextView tvMessage,
      @NonNull TextView tvPermission, @NonNull TextView tvSwitchToFontsKeyboard) {
    this.rootView = rootView;
    this.containerNativeAd = containerNativeAd;
    this.lottieHandswipe = lottieHandswipe;
    this.tvEnableFontsKeyboard = tvEnableFontsKeyboard;
    this.tvMessage = tvMessage;
    this.tvPermission = tvPermission;
    this.tvSwitchToFontsKeyboard = tvSwitchToFontsKeyboard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater, so the parent only shapes the root's layout
    // params and bind always receives the layout's own root rather than the parent; attaching is
    // done by addView instead.
    View root = inflater.inflate(R.layout.dialog_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPermissionBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // The labeled block lets every failed lookup jump to one shared throw after it; for example, a
    // missing tvMessage skips tvPermission and tvSwitchToFontsKeyboard, and the throw sees id
    // equal to R.id.tvMessage.
    missingId: {
      id = R.id.containerNativeAd;
      FrameLayout containerNativeAd = ViewBindings.findChildViewById(rootView, id);
      if (containerNativeAd == null) {
        break missingId;
      }

      id = R.id.lottieHandswipe;
      LottieAnimationView lottieHandswipe = ViewBindings.findChildViewById(rootView, id);
      if (lottieHandswipe == null) {
        break missingId;
      }

      id = R.id.tvEnableFontsKeyboard;
      TextView tvEnableFontsKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (tvEnableFontsKeyboard == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvPermission;
      TextView tvPermission = ViewBindings.findChildViewById(rootView, id);
      if (tvPermission == null) {
        break missingId;
      }

      id = R.id.tvSwitchToFontsKeyboard;
      TextView tvSwitchToFontsKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchToFontsKeyboard == null) {
        break missingId;
      }

      return new DialogPermissionBinding((ConstraintLayout) rootView, containerNativeAd,
          lottieHandswipe, tvEnableFontsKeyboard, tvMessage, tvPermission, tvSwitchToFontsKeyboard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
