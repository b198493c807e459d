/*
 * Binds holder_load_item_native_home_, a ShimmerFrameLayout root holding a native ad layout: a
 * NativeAdView, a media view, a BorderImageView icon, title, message and open text views, a
 * ConstraintLayout and two plain views. inflate creates the tree and hands it to bind. bind checks
 * nine child ids in a fixed order and throws naming the first one that is absent. The root is
 * exposed both through getRoot and as shimmerContainer.
 */
package com.zenlavo.ads.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavo.ads.R;
import com.zenlavo.ads.customview.BorderImageView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.libraries.ads.mobile.sdk.nativead.MediaView;
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdView;

public final class HolderLoadItemNativeHomeBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final BorderImageView imgIcon;

  @NonNull
  public final MediaView mediaView;

  @NonNull
  public final ShimmerFrameLayout shimmerContainer;

  /**
   * Typed as plain View, so any view with this id binds, and text methods need a cast.
   */
  @NonNull
  public final View tvAds;

  @NonNull
  public final TextView tvMessageAds;

  @NonNull
  public final TextView tvOpenAds;

  @NonNull
  public final TextView tvTitleAds;

  @NonNull
  public final NativeAdView unifiedAdView;

  /**
   * Also a plain View, so the binding does not depend on its concrete type.
   */
  @NonNull
  public final View viewStart;

  private HolderLoadItemNativeHomeBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull BorderImageView imgIcon,
      @NonNull MediaView mediaView, @NonNull ShimmerFrameLayout shimmerContainer,
      @NonNull View tvAds, @NonNull TextView tvMessageAds, @NonNull TextView tvOpenAds,
      @NonNull TextView tvTitleAds, @NonNull NativeAdView unifiedAdView, @NonNull View viewStart) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.imgIcon = imgIcon;
    this.mediaView = mediaView;
    this.shimmerContainer = shimmerContainer;
    this.tvAds = tvAds;
    this.tvMessageAds = tvMessageAds;
    this.tvOpenAds = tvOpenAds;
    this.tvTitleAds = tvTitleAds;
    this.unifiedAdView = unifiedAdView;
    this.viewStart = viewStart;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderLoadItemNativeHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderLoadItemNativeHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. With attachToParent true it must not be null, since
    // the root is added to it directly.
    View root = inflater.inflate(R.layout.holder_load_item_native_home_, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderLoadItemNativeHomeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    // Each lookup sets id before searching, so a break leaves id on the view that failed. The
    // return is reached only when all nine were found.
    missingId: {
      id = R.id.clRoot;
      ConstraintLayout clRoot = ViewBindings.findChildViewById(rootView, id);
      if (clRoot == null) {
        break missingId;
      }

      id = R.id.imgIcon;
      BorderImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.mediaView;
      MediaView mediaView = ViewBindings.findChildViewById(rootView, id);
      if (mediaView == null) {
        break missingId;
      }

      // The shimmer container is the root, cast rather than looked up, so it sets no id and cannot
      // trigger the missing-view path. A root of another type throws ClassCastException here.
      ShimmerFrameLayout shimmerContainer = (ShimmerFrameLayout) rootView;

      // Because tvAds is taken as View, any view type with this id passes, and only its absence
      // fails.
      id = R.id.tvAds;
      View tvAds = ViewBindings.findChildViewById(rootView, id);
      if (tvAds == null) {
        break missingId;
      }

      id = R.id.tvMessageAds;
      TextView tvMessageAds = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageAds == null) {
        break missingId;
      }

      id = R.id.tvOpenAds;
      TextView tvOpenAds = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenAds == null) {
        break missingId;
      }

      id = R.id.tvTitleAds;
      TextView tvTitleAds = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleAds == null) {
        break missingId;
      }

      id = R.id.unifiedAdView;
      NativeAdView unifiedAdView = ViewBindings.findChildViewById(rootView, id);
      if (unifiedAdView == null) {
        break missingId;
      }

      id = R.id.viewStart;
      View viewStart = ViewBindings.findChildViewById(rootView, id);
      if (viewStart == null) {
        break missingId;
      }

      // The root is cast again for the binding's private field, and shimmerContainer is that same
      // object.
      return new HolderLoadItemNativeHomeBinding((ShimmerFrameLayout) rootView, clRoot, imgIcon,
          mediaView, shimmerContainer, tvAds, tvMessageAds, tvOpenAds, tvTitleAds, unifiedAdView,
          viewStart);
    }
    // For example, a layout lacking tvOpenAds and tvTitleAds stops at tvOpenAds, so only that name
    // appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
