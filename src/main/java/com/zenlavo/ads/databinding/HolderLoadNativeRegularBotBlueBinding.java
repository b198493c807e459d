/*
 * Connects the holder_load_native_regular_bot_blue layout to typed fields for a native ad view,
 * its icon, media, title, message, call-to-action text and the surrounding placeholder views.
 * Inflation through either inflate overload always finishes in bind. bind looks up each child in a
 * fixed order and fails fast on the first one it cannot find. The ShimmerFrameLayout root doubles
 * as shimmerContainer, so code that starts or stops the shimmer and code that adds the root to a
 * parent are working on the same view.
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
 * Every field is final and set once in the private constructor, so callers read the views but
 * cannot reassign them.
 */
public final class HolderLoadNativeRegularBotBlueBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as shimmerContainer.
   */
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
   * Typed as TextView, so text can be set on it directly.
   */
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
   * Only bind calls this, after each lookup has returned a non-null view.
   */
  private HolderLoadNativeRegularBotBlueBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull BorderImageView imgIcon, @NonNull MediaView mediaView,
      @NonNull ShimmerFrameLayout shimmerContainer, @NonNull TextView tvAds,
      @NonNull TextView tvMessageAds, @NonNull TextView tvOpenAds, @NonNull TextView tvTitleAds,
      @NonNull NativeAdView unifiedAdView, @NonNull View viewStart) {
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
  public static HolderLoadNativeRegularBotBlueBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller decides where the returned root
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderLoadNativeRegularBotBlueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root rather than the
    // parent, which bind needs as its argument.
    View root = inflater.inflate(R.layout.holder_load_native_regular_bot_blue, parent, false);
    // A true flag with a null parent ends in a NullPointerException on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderLoadNativeRegularBotBlueBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // The lookups below run in field order, and the first null breaks out of this block. No later
    // lookup is attempted once one fails.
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

      // Reuses the root instead of searching for it. If the root is not a ShimmerFrameLayout, this
      // cast throws ClassCastException.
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

      // The private rootView field receives the same cast root as shimmerContainer.
      return new HolderLoadNativeRegularBotBlueBinding((ShimmerFrameLayout) rootView, clRoot,
          imgIcon, mediaView, shimmerContainer, tvAds, tvMessageAds, tvOpenAds, tvTitleAds,
          unifiedAdView, viewStart);
    }
    // Runs only when a lookup broke out early. For instance, if every view up to tvTitleAds is
    // found and unifiedAdView is not, id is R.id.unifiedAdView, and its full resource name is
    // appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
