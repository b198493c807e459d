/*
 * Holds typed references to the views of the holder_load_native_regular_bot_sucess layout, whose
 * root is a ShimmerFrameLayout. The inflate methods inflate that layout and pass the root to bind,
 * which can also be given an inflated root directly. bind looks up each required view by id in a
 * fixed order and either returns a fully filled object or throws. Unlike the other holders, tvAds
 * is typed as a plain View.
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
 * Created only through bind, because the constructor is private; the fields are final and all come
 * from one root.
 */
public final class HolderLoadNativeRegularBotSucessBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object stored in shimmerContainer.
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
   * Declared as View, not TextView, so bind accepts any view type under this id, and callers get
   * only View methods unless they cast.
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

  @NonNull
  public final View viewStart;

  /**
   * Assigns the arguments as given; bind is the only caller and has already null-checked every
   * one.
   */
  private HolderLoadNativeRegularBotSucessBinding(@NonNull ShimmerFrameLayout rootView,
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
  public static HolderLoadNativeRegularBotSucessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated with attach false so it can take parent's layout params, then added only
   * if attachToParent is true, in which case parent must be non-null.
   */
  @NonNull
  public static HolderLoadNativeRegularBotSucessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.holder_load_native_regular_bot_sucess, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ShimmerFrameLayout inflated from this layout, or the casts in this method
   * throw ClassCastException.
   */
  @NonNull
  public static HolderLoadNativeRegularBotSucessBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The first null lookup leaves this block with id still set to the id that failed; if
    // viewStart alone is absent, all earlier checks pass and the message names viewStart.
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

      // A root of the wrong type fails at this cast only after clRoot, imgIcon and mediaView have
      // been found.
      ShimmerFrameLayout shimmerContainer = (ShimmerFrameLayout) rootView;

      // Typed as View, so this check fails only when nothing has this id, whatever the view's
      // class.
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

      // Reached only after all nine lookups succeeded.
      return new HolderLoadNativeRegularBotSucessBinding((ShimmerFrameLayout) rootView, clRoot,
          imgIcon, mediaView, shimmerContainer, tvAds, tvMessageAds, tvOpenAds, tvTitleAds,
          unifiedAdView, viewStart);
    }
    // Turns the id of the missing view into its resource name and throws, so no binding with a
    // null required field is ever returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
