/*
 * Binds the holder_load_native_full_intro layout, whose root is a ShimmerFrameLayout, to typed
 * references for the native-ad views inside it. Both inflate overloads end in bind, which checks
 * eight required children in order and passes them to the private constructor. The shimmer
 * container is not looked up but taken from the root, so getRoot and shimmerContainer return the
 * same object. Any missing child makes bind throw before a binding exists.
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

public final class HolderLoadNativeFullIntroBinding implements ViewBinding {
  /**
   * Typed as ShimmerFrameLayout because bind casts the root to that class; getRoot returns it with
   * that type.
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
   * Same object as rootView; bind passes the cast root here instead of searching for a child.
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

  /**
   * Called only by bind after all required lookups succeeded, so no argument is null.
   */
  private HolderLoadNativeFullIntroBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull BorderImageView imgIcon,
      @NonNull MediaView mediaView, @NonNull ShimmerFrameLayout shimmerContainer,
      @NonNull TextView tvAds, @NonNull TextView tvMessageAds, @NonNull TextView tvOpenAds,
      @NonNull TextView tvTitleAds, @NonNull NativeAdView unifiedAdView) {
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
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root gets no container layout params and the caller must attach
   * getRoot() itself.
   */
  @NonNull
  public static HolderLoadNativeFullIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used for layout params only and is attached manually afterwards; attachToParent true
   * with a null parent fails at addView.
   */
  @NonNull
  public static HolderLoadNativeFullIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.holder_load_native_full_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderLoadNativeFullIntroBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each required lookup sets id beforehand, so a break leaves id naming the missing view. For
    // example, without tvMessageAds the fifth check fails and the message names R.id.tvMessageAds.
    missingId: {
      id = R.id.clRoot;
      // findChildViewById searches descendants of rootView but never rootView itself. A matching
      // id on a view of another class throws ClassCastException at this assignment.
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

      // The root is the shimmer container, so it is cast here rather than found. A root of another
      // class throws ClassCastException at this point, which is reached only after clRoot, imgIcon
      // and mediaView were found.
      ShimmerFrameLayout shimmerRoot = (ShimmerFrameLayout) rootView;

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

      // Unlike HolderLoadNativeFullBinding, the ad view here sits below the root and must be found
      // as a child.
      id = R.id.unifiedAdView;
      NativeAdView unifiedAdView = ViewBindings.findChildViewById(rootView, id);
      if (unifiedAdView == null) {
        break missingId;
      }

      // The root and shimmerRoot are the same object and fill both rootView and shimmerContainer.
      return new HolderLoadNativeFullIntroBinding((ShimmerFrameLayout) rootView, clRoot, imgIcon,
          mediaView, shimmerRoot, tvAds, tvMessageAds, tvOpenAds, tvTitleAds, unifiedAdView);
    }
    // Turns the recorded id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
