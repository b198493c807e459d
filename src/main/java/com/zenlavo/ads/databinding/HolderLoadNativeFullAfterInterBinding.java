/*
 * Binds the holder_load_native_full_after_inter layout, whose root is a FrameLayout, to typed
 * references for the ten native-ad views inside it. Callers either inflate the layout through one
 * of the two inflate overloads or pass an already inflated root to bind. Both paths end in bind,
 * which finds each child by id in a fixed order and hands them to the private constructor. bind
 * either returns a binding whose public fields are all non-null or throws, naming the first id it
 * could not find.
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
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.libraries.ads.mobile.sdk.nativead.MediaView;
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdView;

public final class HolderLoadNativeFullAfterInterBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind casts the root to FrameLayout before construction, so a
   * root of another class never reaches this field.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final BorderImageView imgIcon;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final MediaView mediaView;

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
   * Reached only from bind, which has already rejected every null lookup, so the constructor
   * stores the references without checks.
   */
  private HolderLoadNativeFullAfterInterBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull BorderImageView imgIcon, @NonNull ImageView ivClose,
      @NonNull MediaView mediaView, @NonNull ShimmerFrameLayout shimmerContainer,
      @NonNull TextView tvAds, @NonNull TextView tvMessageAds, @NonNull TextView tvOpenAds,
      @NonNull TextView tvTitleAds, @NonNull NativeAdView unifiedAdView) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.imgIcon = imgIcon;
    this.ivClose = ivClose;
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
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached
   * nowhere; the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static HolderLoadNativeFullAfterInterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater with attach set to false, so the root still gets layout params
   * that match the parent's type, and then attaches it by hand only when asked. With
   * attachToParent true, parent must be non-null, since addView is called on it directly.
   */
  @NonNull
  public static HolderLoadNativeFullAfterInterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.holder_load_native_full_after_inter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderLoadNativeFullAfterInterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step writes its id into the shared variable before the lookup, so a null result that
    // breaks out of this block leaves id naming the missing view. For example, a layout without
    // tvOpenAds passes seven checks and stops with id equal to R.id.tvOpenAds.
    missingId: {
      id = R.id.clRoot;
      // findChildViewById searches below rootView, not rootView itself. If the id belongs to a
      // view of another class, the implicit cast on assignment throws ClassCastException instead
      // of yielding null.
      ConstraintLayout clRoot = ViewBindings.findChildViewById(rootView, id);
      if (clRoot == null) {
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

      id = R.id.shimmerContainer;
      ShimmerFrameLayout shimmerContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerContainer == null) {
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

      id = R.id.unifiedAdView;
      NativeAdView unifiedAdView = ViewBindings.findChildViewById(rootView, id);
      if (unifiedAdView == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a FrameLayout, even after every
      // child was found.
      return new HolderLoadNativeFullAfterInterBinding((FrameLayout) rootView, clRoot, imgIcon,
          ivClose, mediaView, shimmerContainer, tvAds, tvMessageAds, tvOpenAds, tvTitleAds,
          unifiedAdView);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full
    // package:id/name form, so the message shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
