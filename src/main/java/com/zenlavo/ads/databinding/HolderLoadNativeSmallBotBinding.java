/*
 * Holds typed references to the views of the holder_load_native_small_bot layout, whose root is a
 * ShimmerFrameLayout. The inflate methods inflate it and pass the root to bind, which also accepts
 * an already inflated root. bind null-checks the required views in order and throws on the first
 * one missing. barrierTopMedia and viewStart are looked up without a check, so either may be null,
 * and this holder has no media view field.
 */
package com.zenlavo.ads.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavo.ads.R;
import com.zenlavo.ads.customview.BorderImageView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdView;

/**
 * The constructor is private, so bind is the only way to get an instance.
 */
public final class HolderLoadNativeSmallBotBinding implements ViewBinding {
  /**
   * Returned by getRoot; the same object is stored as shimmerContainer.
   */
  @NonNull
  private final ShimmerFrameLayout rootView;

  /**
   * May be null; callers must check it before use.
   */
  @Nullable
  public final Barrier barrierTopMedia;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final BorderImageView imgIcon;

  /**
   * Set from the root by a cast rather than found by id.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerContainer;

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
   * May be null, unlike the viewStart of the other holders; callers must check it.
   */
  @Nullable
  public final View viewStart;

  /**
   * Stores the arguments unchecked; only the two optional views may arrive as null.
   */
  private HolderLoadNativeSmallBotBinding(@NonNull ShimmerFrameLayout rootView,
      @Nullable Barrier barrierTopMedia, @NonNull ConstraintLayout clRoot,
      @NonNull BorderImageView imgIcon, @NonNull ShimmerFrameLayout shimmerContainer,
      @NonNull View tvAds, @NonNull TextView tvMessageAds, @NonNull TextView tvOpenAds,
      @NonNull TextView tvTitleAds, @NonNull NativeAdView unifiedAdView, @Nullable View viewStart) {
    this.rootView = rootView;
    this.barrierTopMedia = barrierTopMedia;
    this.clRoot = clRoot;
    this.imgIcon = imgIcon;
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
  public static HolderLoadNativeSmallBotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach false so the root can take parent's layout params, then adds it to parent
   * only on request; parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static HolderLoadNativeSmallBotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.holder_load_native_small_bot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ShimmerFrameLayout from this layout, or the casts below throw
   * ClassCastException.
   */
  @NonNull
  public static HolderLoadNativeSmallBotBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A failed required lookup breaks out of this block with id holding the failing id; the
    // optional lookups never assign id, so they can never be the view named in the error.
    missingId: {
      // Optional in this layout, so no null check.
      Barrier barrierTopMedia = ViewBindings.findChildViewById(rootView, R.id.barrierTopMedia);

      // First assignment of id, which is why the lookup above passes its id directly.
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

      // Cast after the clRoot and imgIcon lookups, so a wrong root type is only detected once both
      // were found.
      ShimmerFrameLayout shimmerContainer = (ShimmerFrameLayout) rootView;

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

      // Optional in this layout, so no null check.
      View viewStart = ViewBindings.findChildViewById(rootView, R.id.viewStart);

      // barrierTopMedia and viewStart may be null here, while every other argument was checked.
      return new HolderLoadNativeSmallBotBinding((ShimmerFrameLayout) rootView, barrierTopMedia,
          clRoot, imgIcon, shimmerContainer, tvAds, tvMessageAds, tvOpenAds, tvTitleAds, unifiedAdView,
          viewStart);
    }
    // Names the first required view that was not found and throws instead of returning a partial
    // binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
