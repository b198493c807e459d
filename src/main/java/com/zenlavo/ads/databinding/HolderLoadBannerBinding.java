/*
 * Binds holder_load_banner, whose root is itself a ShimmerFrameLayout and has no child views
 * bound. getRoot and shimmerContainer return the same object, so callers may use either.
 */
package com.zenlavo.ads.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenlavo.ads.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class HolderLoadBannerBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final ShimmerFrameLayout shimmerContainer;

  private HolderLoadBannerBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull ShimmerFrameLayout shimmerContainer) {
    this.rootView = rootView;
    this.shimmerContainer = shimmerContainer;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderLoadBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderLoadBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets it supply layout params. Attaching happens only through the
    // addView below.
    View root = inflater.inflate(R.layout.holder_load_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderLoadBannerBinding bind(@NonNull View rootView) {
    // The explicit null check gives a named NullPointerException even though the parameter is
    // annotated NonNull.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No lookup is needed because the shimmer container is the root, so a change made through
    // either field applies to one view.
    ShimmerFrameLayout shimmerContainer = (ShimmerFrameLayout) rootView;

    return new HolderLoadBannerBinding((ShimmerFrameLayout) rootView, shimmerContainer);
  }
}
