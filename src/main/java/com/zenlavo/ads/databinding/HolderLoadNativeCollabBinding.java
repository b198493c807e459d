/*
 * Binds holder_load_native_collab, a ShimmerFrameLayout root holding a NativeAdView with a media
 * view, a close image, title, message and open text views and a ConstraintLayout container.
 * inflate builds the tree and passes it to bind. bind looks up seven child ids in field order and
 * either returns a binding with all of them or throws naming the first one absent. The root also
 * serves as shimmerContainer, so both handles refer to one view.
 */
package com.zenlavo.ads.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavo.ads.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.libraries.ads.mobile.sdk.nativead.MediaView;
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdView;

public final class HolderLoadNativeCollabBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final MediaView mediaView;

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

  private HolderLoadNativeCollabBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull ImageView ivClose, @NonNull MediaView mediaView,
      @NonNull ShimmerFrameLayout shimmerContainer, @NonNull TextView tvMessageAds,
      @NonNull TextView tvOpenAds, @NonNull TextView tvTitleAds,
      @NonNull NativeAdView unifiedAdView) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.ivClose = ivClose;
    this.mediaView = mediaView;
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
  public static HolderLoadNativeCollabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderLoadNativeCollabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes the root's layout params. Adding to it is done below, so
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.holder_load_native_collab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderLoadNativeCollabBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    // Order is clRoot, ivClose, mediaView, tvMessageAds, tvOpenAds, tvTitleAds, unifiedAdView.
    // Each step sets id first, so a break carries the id of the first view that was not found.
    missingId: {
      id = R.id.clRoot;
      ConstraintLayout clRoot = ViewBindings.findChildViewById(rootView, id);
      if (clRoot == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.mediaView;
      MediaView mediaView = ViewBindings.findChildViewById(rootView, id);
      if (mediaView == null) {
        break missingId;
      }

      // Cast from the root instead of looked up, so it needs no id and cannot fail as missing. A
      // root of another type throws ClassCastException here, before the text views are checked.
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

      // Every argument is non-null at this point, matching the NonNull fields. The root cast
      // repeats the one used for shimmerContainer.
      return new HolderLoadNativeCollabBinding((ShimmerFrameLayout) rootView, clRoot, ivClose,
          mediaView, shimmerContainer, tvMessageAds, tvOpenAds, tvTitleAds, unifiedAdView);
    }
    // For example, if only unifiedAdView is absent, the six earlier lookups succeed and the
    // message names unifiedAdView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
