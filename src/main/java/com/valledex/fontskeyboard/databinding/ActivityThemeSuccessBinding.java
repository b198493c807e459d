/*
 * Holds typed references to the views of the activity_theme_success layout, so callers don't need
 * their own id lookups. inflate builds the view tree from the layout and passes it to bind. bind
 * finds each child by id, checks that every required one exists, and only then calls the private
 * constructor. bind can also be used directly on a tree inflated elsewhere, as long as its root is
 * a ConstraintLayout.
 */
package com.valledex.fontskeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.valledex.fontskeyboard.R;
import com.valledex.fontskeyboard.ui.customview.CustomDrawableTextView;
import com.valledex.fontskeyboard.ui.customview.HorizontalGradientTextView;
import com.zenlavo.ads.customview.BorderImageView;

public final class ActivityThemeSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout containerNativeAd;

  @NonNull
  public final CardView cvImage;

  /**
   * This is the only nullable field. bind looks up guiCenter but never checks it, so it is null
   * when the layout has no view with that id, and callers must test it before use.
   */
  @Nullable
  public final Guideline guiCenter;

  @NonNull
  public final ImageView ivHome;

  @NonNull
  public final BorderImageView ivImage;

  @NonNull
  public final LottieAnimationView lottieShare;

  @NonNull
  public final LottieAnimationView lottieSuccess;

  @NonNull
  public final RecyclerView rvTheme;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CustomDrawableTextView tvEditMore;

  @NonNull
  public final TextView tvRelatedTheme;

  @NonNull
  public final HorizontalGradientTextView tvTitle;

  @NonNull
  public final CustomDrawableTextView tvTryNow;

  private ActivityThemeSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout containerNativeAd, @NonNull CardView cvImage,
      @Nullable Guideline guiCenter, @NonNull ImageView ivHome, @NonNull BorderImageView ivImage,
      @NonNull LottieAnimationView lottieShare, @NonNull LottieAnimationView lottieSuccess,
      @NonNull RecyclerView rvTheme, @NonNull Toolbar toolbar,
      @NonNull CustomDrawableTextView tvEditMore, @NonNull TextView tvRelatedTheme,
      @NonNull HorizontalGradientTextView tvTitle, @NonNull CustomDrawableTextView tvTryNow) {
    this.rootView = rootView;
    this.containerNativeAd = containerNativeAd;
    this.cvImage = cvImage;
    this.guiCenter = guiCenter;
    this.ivHome = ivHome;
    this.ivImage = ivImage;
    this.lottieShare = lottieShare;
    this.lottieSuccess = lottieSuccess;
    this.rvTheme = rvTheme;
    this.toolbar = toolbar;
    this.tvEditMore = tvEditMore;
    this.tvRelatedTheme = tvRelatedTheme;
    this.tvTitle = tvTitle;
    this.tvTryNow = tvTryNow;
  }

  /**
   * Returns the same ConstraintLayout that bind received, so attaching it shows all the views held
   * by the fields.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the caller must place getRoot() itself.
   */
  @NonNull
  public static ActivityThemeSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityThemeSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the returned View is the layout's
    // own root rather than the parent. If attachToParent is true, parent must be non-null, or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_theme_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * ViewBindings.findChildViewById searches the root's descendants and returns null for an id it
   * cannot find. Each null except guiCenter sends control to the throw after the block.
   */
  @NonNull
  public static ActivityThemeSuccessBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.containerNativeAd;
      FrameLayout containerNativeAd = ViewBindings.findChildViewById(rootView, id);
      if (containerNativeAd == null) {
        break missingId;
      }

      id = R.id.cvImage;
      CardView cvImage = ViewBindings.findChildViewById(rootView, id);
      if (cvImage == null) {
        break missingId;
      }

      // There is no null check here, unlike every other lookup. A missing guiCenter neither aborts
      // the bind nor changes the id that is reported.
      id = R.id.guiCenter;
      Guideline guiCenter = ViewBindings.findChildViewById(rootView, id);

      id = R.id.ivHome;
      ImageView ivHome = ViewBindings.findChildViewById(rootView, id);
      if (ivHome == null) {
        break missingId;
      }

      id = R.id.ivImage;
      BorderImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.lottieShare;
      LottieAnimationView lottieShare = ViewBindings.findChildViewById(rootView, id);
      if (lottieShare == null) {
        break missingId;
      }

      id = R.id.lottieSuccess;
      LottieAnimationView lottieSuccess = ViewBindings.findChildViewById(rootView, id);
      if (lottieSuccess == null) {
        break missingId;
      }

      id = R.id.rvTheme;
      RecyclerView rvTheme = ViewBindings.findChildViewById(rootView, id);
      if (rvTheme == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvEditMore;
      CustomDrawableTextView tvEditMore = ViewBindings.findChildViewById(rootView, id);
      if (tvEditMore == null) {
        break missingId;
      }

      id = R.id.tvRelatedTheme;
      TextView tvRelatedTheme = ViewBindings.findChildViewById(rootView, id);
      if (tvRelatedTheme == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      HorizontalGradientTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTryNow;
      CustomDrawableTextView tvTryNow = ViewBindings.findChildViewById(rootView, id);
      if (tvTryNow == null) {
        break missingId;
      }

      // Reached only when all required views were found. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ActivityThemeSuccessBinding((ConstraintLayout) rootView, containerNativeAd, cvImage,
          guiCenter, ivHome, ivImage, lottieShare, lottieSuccess, rvTheme, toolbar, tvEditMore,
          tvRelatedTheme, tvTitle, tvTryNow);
    }
    // id still holds the value set just before the failing lookup. For example, if both ivHome and
    // tvTitle are absent, the ivHome check breaks first, so the message ends with a name such as
    // package:id/ivHome.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
