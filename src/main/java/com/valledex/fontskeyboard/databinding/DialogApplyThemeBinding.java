/*
 * Binds the dialog_apply_theme layout: a LinearLayout root holding a FrameLayout, two
 * LinearLayouts, an ImageView and a DualStyleTextView. inflate builds the tree and bind looks up
 * the five ids in field order. bind builds the binding only when all five are present. Otherwise
 * it throws NullPointerException with the resource name of the first missing id.
 */
package com.valledex.fontskeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valledex.fontskeyboard.R;
import com.valledex.fontskeyboard.ui.customview.DualStyleTextView;

public final class DialogApplyThemeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flGetByCoins;

  @NonNull
  public final LinearLayout llOpts;

  @NonNull
  public final LinearLayout llPremium;

  /**
   * Typed as ImageView, so no text methods are available on it. bind requires a view of that class
   * under this id.
   */
  @NonNull
  public final ImageView tvClose;

  /**
   * A custom text view class from the app's ui.customview package. The found view is cast to it,
   * so the layout must use this class or a subclass.
   */
  @NonNull
  public final DualStyleTextView tvGetByCoins;

  private DialogApplyThemeBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flGetByCoins, @NonNull LinearLayout llOpts,
      @NonNull LinearLayout llPremium, @NonNull ImageView tvClose,
      @NonNull DualStyleTextView tvGetByCoins) {
    this.rootView = rootView;
    this.flGetByCoins = flGetByCoins;
    this.llOpts = llOpts;
    this.llPremium = llPremium;
    this.tvClose = tvClose;
    this.tvGetByCoins = tvGetByCoins;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogApplyThemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogApplyThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the method can return the layout root itself. If
    // attachToParent is true, the root is then added to parent, which must be non-null.
    View root = inflater.inflate(R.layout.dialog_apply_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogApplyThemeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Every lookup below repeats the same steps: set id, search, and break on null. So the throw
      // after the block names the earliest missing view in this order.
      id = R.id.flGetByCoins;
      FrameLayout flGetByCoins = ViewBindings.findChildViewById(rootView, id);
      if (flGetByCoins == null) {
        break missingId;
      }

      id = R.id.llOpts;
      LinearLayout llOpts = ViewBindings.findChildViewById(rootView, id);
      if (llOpts == null) {
        break missingId;
      }

      id = R.id.llPremium;
      LinearLayout llPremium = ViewBindings.findChildViewById(rootView, id);
      if (llPremium == null) {
        break missingId;
      }

      id = R.id.tvClose;
      ImageView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tvGetByCoins;
      DualStyleTextView tvGetByCoins = ViewBindings.findChildViewById(rootView, id);
      if (tvGetByCoins == null) {
        break missingId;
      }

      return new DialogApplyThemeBinding((LinearLayout) rootView, flGetByCoins, llOpts, llPremium,
          tvClose, tvGetByCoins);
    }
    // Reached only through a break. getResourceName turns the numeric id into its package:id/name
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
