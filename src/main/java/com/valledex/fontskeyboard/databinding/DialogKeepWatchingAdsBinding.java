/*
 * Binds the five named children of the dialog_keep_watching_ads layout: a LinearLayout root
 * holding a FrameLayout, two ImageViews, a ProgressBar and a TextView. Callers get an instance
 * from either inflate overload, or from bind on an already inflated view. Every path ends in
 * bind's id lookups and one constructor call. getRoot hands back the same LinearLayout the
 * children were found under, so showing it shows exactly these views.
 */
package com.valledex.fontskeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valledex.fontskeyboard.R;

public final class DialogKeepWatchingAdsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flX1;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivTwoGiftBoxes;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final TextView tvX1;

  private DialogKeepWatchingAdsBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flX1, @NonNull ImageView ivClose, @NonNull ImageView ivTwoGiftBoxes,
      @NonNull ProgressBar pbLoading, @NonNull TextView tvX1) {
    this.rootView = rootView;
    this.flX1 = flX1;
    this.ivClose = ivClose;
    this.ivTwoGiftBoxes = ivTwoGiftBoxes;
    this.pbLoading = pbLoading;
    this.tvX1 = tvX1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogKeepWatchingAdsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not applied during inflation, and the
    // caller must add the returned root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogKeepWatchingAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is passed the parent for layout params but attachToRoot false, so it returns
    // the layout's own root. The attach below then needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.dialog_keep_watching_ads, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogKeepWatchingAdsBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block on a missing view, keeping its id for the error message.
    int id;
    missingId: {
      // findChildViewById searches every descendant of rootView, so whether tvX1 sits inside flX1
      // in the layout does not change either lookup.
      id = R.id.flX1;
      FrameLayout flX1 = ViewBindings.findChildViewById(rootView, id);
      if (flX1 == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivTwoGiftBoxes;
      ImageView ivTwoGiftBoxes = ViewBindings.findChildViewById(rootView, id);
      if (ivTwoGiftBoxes == null) {
        break missingId;
      }

      id = R.id.pbLoading;
      // If the layout's pbLoading element is not a ProgressBar or a subclass, the assignment
      // throws ClassCastException instead of reaching the missing-view break.
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.tvX1;
      TextView tvX1 = ViewBindings.findChildViewById(rootView, id);
      if (tvX1 == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, the type returned by getRoot. The arguments follow
      // the constructor's parameter order, with the two ImageViews in the order ivClose then
      // ivTwoGiftBoxes.
      return new DialogKeepWatchingAdsBinding((LinearLayout) rootView, flX1, ivClose, ivTwoGiftBoxes,
          pbLoading, tvX1);
    }
    // id holds the first lookup that came back null, and its full resource name becomes the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
