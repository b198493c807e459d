/*
 * Holds typed references to the two views of the layout_ad_banner layout, whose root is a
 * FrameLayout. The inflate methods inflate that layout and call bind, which also accepts an
 * inflated root directly. bind requires both views and throws naming the first one missing.
 */
package com.zenlavo.ads.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavo.ads.R;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Created only by bind; both public fields are final and found under the same root.
 */
public final class LayoutAdBannerBinding implements ViewBinding {
  /**
   * Returned by getRoot; a separate object from both bannerContainer and shimmerContainer.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout bannerContainer;

  /**
   * Unlike in the holder bindings, this ShimmerFrameLayout is a child found by id, not the root
   * itself.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerContainer;

  private LayoutAdBannerBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout bannerContainer, @NonNull ShimmerFrameLayout shimmerContainer) {
    this.rootView = rootView;
    this.bannerContainer = bannerContainer;
    this.shimmerContainer = shimmerContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAdBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach false so parent can supply layout params, then adds the root only when
   * asked; parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static LayoutAdBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_ad_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a FrameLayout inflated from this layout, or the final cast throws
   * ClassCastException.
   */
  @NonNull
  public static LayoutAdBannerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run banner_container first, so if both views are absent the error names
    // banner_container.
    missingId: {
      id = R.id.banner_container;
      FrameLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.shimmer_container;
      ShimmerFrameLayout shimmerContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerContainer == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed.
      return new LayoutAdBannerBinding((FrameLayout) rootView, bannerContainer, shimmerContainer);
    }
    // Converts the failing id into its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
