/*
 * Binds holder_load_native_banner, a ShimmerFrameLayout root holding a NativeAdView with a
 * BorderImageView icon, title, message and open text views and a container view. bind checks six
 * child ids in a fixed order and throws naming the first one missing, and both inflate overloads
 * end there. shimmerContainer and getRoot give back the same root view.
 */
package com.zenlavo.ads.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavo.ads.R;
import com.zenlavo.ads.customview.BorderImageView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdView;

public final class HolderLoadNativeBannerBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  /**
   * Typed as plain View here, so the container binds whatever view type carries this id.
   */
  @NonNull
  public final View clRoot;

  @NonNull
  public final BorderImageView imgIcon;

  @NonNull
  public final ShimmerFrameLayout shimmerContainer;

  @NonNull
  public final TextView tvMessageAds;

  @NonNull
  public final TextView tvOpenAds;

  @NonNull
  public final TextView tvTitleAds;

  @NonNull
  public final NativeAdView unifiedAdView;

  private HolderLoadNativeBannerBinding(@NonNull ShimmerFrameLayout rootView, @NonNull View clRoot,
      @NonNull BorderImageView imgIcon, @NonNull ShimmerFrameLayout shimmerContainer,
      @NonNull TextView tvMessageAds, @NonNull TextView tvOpenAds, @NonNull TextView tvTitleAds,
      @NonNull NativeAdView unifiedAdView) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.imgIcon = imgIcon;
    this.shimmerContainer = shimmerContainer;
    this.tvMessageAds = tvMessageAds;
    this.tvOpenAds = tvOpenAds;
    this.tvTitleAds = tvTitleAds;
    this.unifiedAdView = unifiedAdView;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderLoadNativeBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderLoadNativeBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. The root is attached below only when asked, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.holder_load_native_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderLoadNativeBannerBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    // Order is clRoot, imgIcon, tvMessageAds, tvOpenAds, tvTitleAds, unifiedAdView. A failed
    // lookup breaks out with id still naming it, so if imgIcon and unifiedAdView were both missing
    // the message would name imgIcon.
    missingId: {
      id = R.id.clRoot;
      View clRoot = ViewBindings.findChildViewById(rootView, id);
      if (clRoot == null) {
        break missingId;
      }

      id = R.id.imgIcon;
      BorderImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      // Taken from the root by cast, not by id, so it never sets id and never leads to the
      // missing-view message.
      ShimmerFrameLayout shimmerContainer = (ShimmerFrameLayout) rootView;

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

      // Reached only with all six children non-null. A root that is not a ShimmerFrameLayout has
      // already thrown ClassCastException at the earlier cast.
      return new HolderLoadNativeBannerBinding((ShimmerFrameLayout) rootView, clRoot, imgIcon,
          shimmerContainer, tvMessageAds, tvOpenAds, tvTitleAds, unifiedAdView);
    }
    // getResourceName converts the id left by the failed lookup into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
