/*
 * Binds the holder_load_native_full layout, whose root is itself a NativeAdView, to typed
 * references for the views inside it. Both inflate overloads end in bind, which checks ten
 * required children in order. bind then hands those children and the root to the private
 * constructor. Because the root is the ad view, getRoot and the unifiedAdView field return the
 * same object. A missing child makes bind throw instead of returning a partly filled binding.
 */
package com.zenlavo.ads.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlavo.ads.R;
import com.zenlavo.ads.customview.BorderImageView;
import com.google.android.libraries.ads.mobile.sdk.nativead.MediaView;
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdView;

public final class HolderLoadNativeFullBinding implements ViewBinding {
  /**
   * Typed as NativeAdView because this layout's root is the ad view; getRoot returns it with that
   * type.
   */
  @NonNull
  private final NativeAdView rootView;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final FrameLayout flLoading;

  @NonNull
  public final BorderImageView imgIcon;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final MediaView mediaView;

  @NonNull
  public final TextView tvAds;

  @NonNull
  public final TextView tvMessageAds;

  @NonNull
  public final TextView tvOpenAds;

  @NonNull
  public final TextView tvTitleAds;

  /**
   * Holds the same reference as rootView, because bind passes the cast root for both constructor
   * parameters.
   */
  @NonNull
  public final NativeAdView unifiedAdView;

  /**
   * A plain View, so any view class carrying this id is accepted; bind still requires it to exist.
   */
  @NonNull
  public final View viewStart;

  /**
   * bind supplies the first and eleventh arguments as the same object.
   */
  private HolderLoadNativeFullBinding(@NonNull NativeAdView rootView,
      @NonNull ConstraintLayout clRoot, @NonNull FrameLayout flLoading,
      @NonNull BorderImageView imgIcon, @NonNull ImageView ivClose, @NonNull MediaView mediaView,
      @NonNull TextView tvAds, @NonNull TextView tvMessageAds, @NonNull TextView tvOpenAds,
      @NonNull TextView tvTitleAds, @NonNull NativeAdView unifiedAdView, @NonNull View viewStart) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.flLoading = flLoading;
    this.imgIcon = imgIcon;
    this.ivClose = ivClose;
    this.mediaView = mediaView;
    this.tvAds = tvAds;
    this.tvMessageAds = tvMessageAds;
    this.tvOpenAds = tvOpenAds;
    this.tvTitleAds = tvTitleAds;
    this.unifiedAdView = unifiedAdView;
    this.viewStart = viewStart;
  }

  @Override
  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no container layout params and stays detached until
   * the caller adds getRoot() somewhere.
   */
  @NonNull
  public static HolderLoadNativeFullBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets parent only to build layout params suited to it; attaching happens here, and
   * attachToParent true requires a non-null parent because addView is called on it.
   */
  @NonNull
  public static HolderLoadNativeFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.holder_load_native_full, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderLoadNativeFullBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Every required lookup stores its id first, so after a break id names the absent view. For
    // example, a layout missing flLoading fails on the second check and reports R.id.flLoading.
    missingId: {
      id = R.id.clRoot;
      // findChildViewById looks only below rootView, which is why the ad view, being the root, is
      // cast rather than looked up.
      ConstraintLayout clRoot = ViewBindings.findChildViewById(rootView, id);
      if (clRoot == null) {
        break missingId;
      }

      id = R.id.flLoading;
      FrameLayout flLoading = ViewBindings.findChildViewById(rootView, id);
      if (flLoading == null) {
        break missingId;
      }

      id = R.id.imgIcon;
      BorderImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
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

      // The root view itself is the unified ad view.
      NativeAdView unifiedAdView = (NativeAdView) rootView;

      // Unlike the ad view, this is a child and must exist; a layout without it fails with
      // viewStart as the reported id.
      id = R.id.viewStart;
      View viewStart = ViewBindings.findChildViewById(rootView, id);
      if (viewStart == null) {
        break missingId;
      }

      // rootView goes in twice, once as the binding root and once as unifiedAdView.
      return new HolderLoadNativeFullBinding(unifiedAdView, clRoot, flLoading, imgIcon,
          ivClose, mediaView, tvAds, tvMessageAds, tvOpenAds, tvTitleAds, unifiedAdView, viewStart);
    }
    // Resolves the id recorded before the failing lookup into its full resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
