/*
 * Binds the views of the holder_load_native_regular_bot_200dp layout to typed public fields so a
 * native ad holder can reach them directly. inflate creates the tree from that resource and passes
 * it on to bind, which also accepts a tree inflated elsewhere. bind checks nine required children
 * by id in a fixed order, reuses the ShimmerFrameLayout root for shimmerContainer, and constructs
 * the holder only when every lookup succeeds. A missing child produces a NullPointerException
 * whose message names that child's resource.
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

public final class HolderLoadNativeRegularBot200dpBinding implements ViewBinding {
  /**
   * Set from the view passed to bind, which casts it and throws ClassCastException if the root is
   * not a ShimmerFrameLayout.
   */
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final ConstraintLayout clRoot;

  /**
   * Looked up as required, so bind rejects a layout that lacks this id.
   */
  @NonNull
  public final BorderImageView imgIcon;

  @NonNull
  public final MediaView mediaView;

  /**
   * Refers to the root view, not to a separate child; getRoot returns this same object.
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

  /**
   * findChildViewById never matches the root itself, so this container has to be a descendant.
   */
  @NonNull
  public final NativeAdView unifiedAdView;

  @NonNull
  public final View viewStart;

  /**
   * Private, reached only from bind once all references have been confirmed non-null.
   */
  private HolderLoadNativeRegularBot200dpBinding(@NonNull ShimmerFrameLayout rootView,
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
    // Returns the root shared with shimmerContainer, for placing in the view hierarchy.
    return rootView;
  }

  @NonNull
  public static HolderLoadNativeRegularBot200dpBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves the root without container layout params until it is
    // added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderLoadNativeRegularBot200dpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed through; the new tree is attached, if at all, by the addView
    // below.
    View root = inflater.inflate(R.layout.holder_load_native_regular_bot_200dp, parent, false);
    // parent has to be non-null when attachToParent is true, else addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderLoadNativeRegularBot200dpBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each assignment of id precedes its lookup, so after a break id identifies the absent view;
    // with several absent, the first in this order wins.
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

      // Cast placed after the clRoot, imgIcon and mediaView lookups, so a root of the wrong type
      // is detected only when those three exist.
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

      // Runs only when every one of the nine lookups returned a view.
      return new HolderLoadNativeRegularBot200dpBinding((ShimmerFrameLayout) rootView, clRoot,
          imgIcon, mediaView, shimmerContainer, tvAds, tvMessageAds, tvOpenAds, tvTitleAds,
          unifiedAdView, viewStart);
    }
    // For example, with mediaView absent id remains R.id.mediaView and this resolves to
    // package:id/mediaView.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means no binding exists with a null field, so later code can use each field
    // directly.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
