/*
 * Connects the views of the holder_load_native_medium_bot_without_icon layout to typed public
 * fields. Callers either inflate, which builds the tree and hands it to bind, or call bind on a
 * tree they already hold. bind resolves nine child views by id, reuses the ShimmerFrameLayout root
 * as shimmerContainer, and either returns a finished holder or throws naming the first absent id.
 * imgIcon is required here like the others, so the layout must still contain that id.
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

public final class HolderLoadNativeMediumBotWithoutIconBinding implements ViewBinding {
  /**
   * Root of the inflated tree, cast from View in bind; a non-shimmer root throws
   * ClassCastException there.
   */
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final ConstraintLayout clRoot;

  /**
   * Required, so the layout must hold a view with this id even if it is never shown.
   */
  @NonNull
  public final BorderImageView imgIcon;

  @NonNull
  public final MediaView mediaView;

  /**
   * Not looked up by id: it is the root itself, so changes through either field affect one view.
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
   * Located with findChildViewById, which searches only below the root, never the root view.
   */
  @NonNull
  public final NativeAdView unifiedAdView;

  @NonNull
  public final View viewStart;

  /**
   * Reachable only through bind, which guarantees every argument is non-null before calling it.
   */
  private HolderLoadNativeMediumBotWithoutIconBinding(@NonNull ShimmerFrameLayout rootView,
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
    return rootView;
  }

  @NonNull
  public static HolderLoadNativeMediumBotWithoutIconBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Null parent means no layout params are derived for the root at inflation time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderLoadNativeMediumBotWithoutIconBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; the tree is always created detached and
    // added below if asked.
    View root = inflater.inflate(R.layout.holder_load_native_medium_bot_without_icon, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView fails with
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderLoadNativeMediumBotWithoutIconBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Setting id before each lookup keeps it pointing at the view being searched, so after a break
    // it names the first absent one.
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

      // Cast after clRoot, imgIcon and mediaView are found, so a missing one of those is reported
      // before a wrong root type.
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

      // Runs only when none of the nine lookups broke out of the block.
      return new HolderLoadNativeMediumBotWithoutIconBinding((ShimmerFrameLayout) rootView, clRoot,
          imgIcon, mediaView, shimmerContainer, tvAds, tvMessageAds, tvOpenAds, tvTitleAds,
          unifiedAdView, viewStart);
    }
    // For example, if unifiedAdView is the first absent view, this yields a name of the form
    // package:id/unifiedAdView for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view always ends bind with an exception, never with a holder that has null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
