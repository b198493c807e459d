/*
 * Holds typed references to the views of the holder_load_native_regular_bot_small_cta_pink layout,
 * whose root is a ShimmerFrameLayout. The inflate methods inflate that layout and hand the root to
 * bind, and bind can also be called directly on a root that is already inflated. bind checks each
 * required view by id in a fixed order, then builds the object or throws, so no field of a
 * returned instance is null.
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

/**
 * The constructor is private, so instances come only from bind, and every public field is final
 * and found under the same root.
 */
public final class HolderLoadNativeRegularBotSmallCtaPinkBinding implements ViewBinding {
  /**
   * Returned by getRoot; this is the same ShimmerFrameLayout that is also stored in
   * shimmerContainer.
   */
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final BorderImageView imgIcon;

  @NonNull
  public final MediaView mediaView;

  /**
   * bind takes this from the root itself by a cast, not from a lookup by id, so it aliases
   * rootView.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerContainer;

  @NonNull
  public final TextView tvAds;

  @NonNull
  public final TextView tvMessageAds;

  @NonNull
  public final TextView tvOpenAds;

  @NonNull
  public final TextView tvTitleAds;

  @NonNull
  public final NativeAdView unifiedAdView;

  @NonNull
  public final View viewStart;

  /**
   * Copies each argument into its field without any check, so it relies on bind having found every
   * view first.
   */
  private HolderLoadNativeRegularBotSmallCtaPinkBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull BorderImageView imgIcon,
      @NonNull MediaView mediaView, @NonNull ShimmerFrameLayout shimmerContainer,
      @NonNull TextView tvAds, @NonNull TextView tvMessageAds, @NonNull TextView tvOpenAds,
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

  /**
   * Uses no parent, so the inflated root is neither attached nor given layout params from a
   * container.
   */
  @NonNull
  public static HolderLoadNativeRegularBotSmallCtaPinkBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always gets attach set to false so that the root can still take layout params from
   * parent; parent must be non-null whenever attachToParent is true, since addView is then called
   * on it.
   */
  @NonNull
  public static HolderLoadNativeRegularBotSmallCtaPinkBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.holder_load_native_regular_bot_small_cta_pink, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView has to come from this layout and be a ShimmerFrameLayout, or the casts below throw
   * ClassCastException.
   */
  @NonNull
  public static HolderLoadNativeRegularBotSmallCtaPinkBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A null lookup leaves this block early, and id still holds the id that failed; if tvTitleAds
    // is absent, the checks for clRoot through tvOpenAds pass and the error names tvTitleAds.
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

      // This cast runs after the first three lookups, so a root of the wrong type is reported only
      // once clRoot, imgIcon and mediaView have been found.
      ShimmerFrameLayout shimmerContainer = (ShimmerFrameLayout) rootView;

      id = R.id.tvAds;
      TextView tvAds = ViewBindings.findChildViewById(rootView, id);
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

      // Only reached once every required lookup has returned a view.
      return new HolderLoadNativeRegularBotSmallCtaPinkBinding((ShimmerFrameLayout) rootView, clRoot,
          imgIcon, mediaView, shimmerContainer, tvAds, tvMessageAds, tvOpenAds, tvTitleAds,
          unifiedAdView, viewStart);
    }
    // Converts the failed id into its resource name so the NullPointerException says which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
