/*
 * Binds the holder_load_native_medium_bot layout, whose root is a ShimmerFrameLayout, to typed
 * references for the native-ad views inside it. Both inflate overloads end in bind, which checks
 * eight required children in order and takes the shimmer container from the root. bind also probes
 * two views that may be absent. Only the required children can abort binding. The Nullable fields
 * barrierTopMedia and viewStart carry whatever the lookup returned, so callers must null-check
 * them.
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
import com.google.android.libraries.ads.mobile.sdk.nativead.MediaView;
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdView;

public final class HolderLoadNativeMediumBotBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  /**
   * Null when the inflated layout has no view with this id; bind stores the lookup result without
   * checking it.
   */
  @Nullable
  public final Barrier barrierTopMedia;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final BorderImageView imgIcon;

  @NonNull
  public final MediaView mediaView;

  @NonNull
  public final ShimmerFrameLayout shimmerContainer;

  /**
   * Declared as a plain View, not TextView, so bind accepts any view class under this id and
   * callers must cast before using text methods.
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
   * Like barrierTopMedia, null when the layout lacks this id; it never causes bind to throw.
   */
  @Nullable
  public final View viewStart;

  /**
   * The two Nullable parameters may arrive null; bind has already checked all the others.
   */
  private HolderLoadNativeMediumBotBinding(@NonNull ShimmerFrameLayout rootView,
      @Nullable Barrier barrierTopMedia, @NonNull ConstraintLayout clRoot,
      @NonNull BorderImageView imgIcon, @NonNull MediaView mediaView,
      @NonNull ShimmerFrameLayout shimmerContainer, @NonNull View tvAds,
      @NonNull TextView tvMessageAds, @NonNull TextView tvOpenAds, @NonNull TextView tvTitleAds,
      @NonNull NativeAdView unifiedAdView, @Nullable View viewStart) {
    this.rootView = rootView;
    this.barrierTopMedia = barrierTopMedia;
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
   * Inflates with no parent, so the root has no container layout params and must be attached by
   * the caller through getRoot().
   */
  @NonNull
  public static HolderLoadNativeMediumBotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is handed to the inflater only for layout params; attachment happens here, so
   * attachToParent true needs a non-null parent.
   */
  @NonNull
  public static HolderLoadNativeMediumBotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.holder_load_native_medium_bot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderLoadNativeMediumBotBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Required lookups set id first, so a break leaves id naming the missing view. For example, a
    // layout lacking clRoot stops at the first required check and reports R.id.clRoot. The
    // optional lookups pass their id directly and never write id, so their absence cannot be
    // reported and binding continues.
    missingId: {
      // Optional: not present in every layout variant.
      Barrier barrierTopMedia = ViewBindings.findChildViewById(rootView, R.id.barrierTopMedia);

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

      // The root is the shimmer container and is cast rather than looked up. A root of another
      // class throws ClassCastException here, after clRoot, imgIcon and mediaView were found.
      ShimmerFrameLayout shimmerRoot = (ShimmerFrameLayout) rootView;

      id = R.id.tvAds;
      // Assigned to View, so no class check applies; only a missing view stops binding.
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

      // Optional: not present in every layout variant.
      View viewStart = ViewBindings.findChildViewById(rootView, R.id.viewStart);

      // barrierTopMedia and viewStart go to the constructor exactly as found, possibly null.
      return new HolderLoadNativeMediumBotBinding((ShimmerFrameLayout) rootView, barrierTopMedia,
          clRoot, imgIcon, mediaView, shimmerRoot, tvAds, tvMessageAds, tvOpenAds, tvTitleAds,
          unifiedAdView, viewStart);
    }
    // Resolves the last required id that was set into its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
