/*
 * Binds the activity_coins layout to final, typed references, so callers reach its views without
 * their own lookups. A caller either uses inflate, which inflates the layout and passes its root
 * to bind, or calls bind directly on a root that already holds this layout. bind finds every
 * required view by ID and hands them all to the private constructor, so a binding only exists when
 * each lookup succeeded. After that the object just returns the stored references and never
 * repeats a lookup.
 */
package com.valledex.fontskeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valledex.fontskeyboard.R;

/**
 * Holds the views of activity_coins: the balance, the free-coin rows, the two coin packs, the
 * surprise theme, the native ad containers and the loading overlay.
 */
public final class ActivityCoinsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, the one member the ViewBinding interface asks for.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is final and set once in the constructor, so a binding keeps pointing at the
   * views it was built with, even if views are later removed or replaced.
   */
  @NonNull
  public final FrameLayout flDailyGiftCoins;

  /**
   * Like every field here, never null on a built binding, because bind throws before construction
   * when this ID cannot be found.
   */
  @NonNull
  public final FrameLayout flLoading;

  @NonNull
  public final FrameLayout flRateUsCoins;

  @NonNull
  public final FrameLayout flShareCoins;

  @NonNull
  public final FrameLayout flWatchVideoCoins;

  @NonNull
  public final ImageView ivBanner;

  @NonNull
  public final ImageView ivBundleOfCoins;

  @NonNull
  public final ImageView ivCoinsChest;

  @NonNull
  public final LinearLayout llBundleOfCoins;

  @NonNull
  public final LinearLayout llCoinsChest;

  @NonNull
  public final LinearLayout llSurprise;

  @NonNull
  public final FrameLayout nativeBannerContainer;

  @NonNull
  public final FrameLayout nativeCollabContainer;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvBundleOfCoinsAmount;

  @NonNull
  public final TextView tvBundleOfCoinsPrice;

  @NonNull
  public final TextView tvCoins;

  @NonNull
  public final TextView tvCoinsChestAmount;

  @NonNull
  public final TextView tvCoinsChestPrice;

  @NonNull
  public final TextView tvDailyGiftCoins;

  @NonNull
  public final TextView tvGet;

  @NonNull
  public final TextView tvRateUsCoins;

  @NonNull
  public final TextView tvShareCoins;

  @NonNull
  public final TextView tvWatchVideoCoins;

  @NonNull
  public final TextView tvX2;

  /**
   * Private, so bind is the only way to get an instance, and every argument has already passed its
   * null check. Arguments come in the same order as the lookups in bind. With seven FrameLayouts
   * and eleven TextViews among them, swapping two of one type would still compile but wire the
   * wrong views.
   */
  private ActivityCoinsBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flDailyGiftCoins, @NonNull FrameLayout flLoading,
      @NonNull FrameLayout flRateUsCoins, @NonNull FrameLayout flShareCoins,
      @NonNull FrameLayout flWatchVideoCoins, @NonNull ImageView ivBanner,
      @NonNull ImageView ivBundleOfCoins, @NonNull ImageView ivCoinsChest,
      @NonNull LinearLayout llBundleOfCoins, @NonNull LinearLayout llCoinsChest,
      @NonNull LinearLayout llSurprise, @NonNull FrameLayout nativeBannerContainer,
      @NonNull FrameLayout nativeCollabContainer, @NonNull Toolbar toolbar,
      @NonNull TextView tvBundleOfCoinsAmount, @NonNull TextView tvBundleOfCoinsPrice,
      @NonNull TextView tvCoins, @NonNull TextView tvCoinsChestAmount,
      @NonNull TextView tvCoinsChestPrice, @NonNull TextView tvDailyGiftCoins,
      @NonNull TextView tvGet, @NonNull TextView tvRateUsCoins, @NonNull TextView tvShareCoins,
      @NonNull TextView tvWatchVideoCoins, @NonNull TextView tvX2) {
    this.rootView = rootView;
    this.flDailyGiftCoins = flDailyGiftCoins;
    this.flLoading = flLoading;
    this.flRateUsCoins = flRateUsCoins;
    this.flShareCoins = flShareCoins;
    this.flWatchVideoCoins = flWatchVideoCoins;
    this.ivBanner = ivBanner;
    this.ivBundleOfCoins = ivBundleOfCoins;
    this.ivCoinsChest = ivCoinsChest;
    this.llBundleOfCoins = llBundleOfCoins;
    this.llCoinsChest = llCoinsChest;
    this.llSurprise = llSurprise;
    this.nativeBannerContainer = nativeBannerContainer;
    this.nativeCollabContainer = nativeCollabContainer;
    this.toolbar = toolbar;
    this.tvBundleOfCoinsAmount = tvBundleOfCoinsAmount;
    this.tvBundleOfCoinsPrice = tvBundleOfCoinsPrice;
    this.tvCoins = tvCoins;
    this.tvCoinsChestAmount = tvCoinsChestAmount;
    this.tvCoinsChestPrice = tvCoinsChestPrice;
    this.tvDailyGiftCoins = tvDailyGiftCoins;
    this.tvGet = tvGet;
    this.tvRateUsCoins = tvRateUsCoins;
    this.tvShareCoins = tvShareCoins;
    this.tvWatchVideoCoins = tvWatchVideoCoins;
    this.tvX2 = tvX2;
  }

  /**
   * Narrows the interface's View return type to ConstraintLayout, which Java allows for an
   * override, so callers can use layout-specific methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to build layout parameters from, so the returned
   * root carries no LayoutParams until something adds it to a parent.
   */
  @NonNull
  public static ActivityCoinsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent is still passed to the inflater when attachToParent is false, so the root
   * gets LayoutParams that match that container type.
   */
  @NonNull
  public static ActivityCoinsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then added only on request. Parent must be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.activity_coins, parent, false);
    // Attaching by hand, instead of inflating with attachToRoot set, keeps root pointing at the
    // layout's own root. The inflater would otherwise return the parent, and bind would then
    // search the wrong tree.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Usable on any root that already holds this layout, not only one from inflate.
   * ViewBindings.findChildViewById searches the views below rootView but not rootView itself, and
   * returns null when rootView is not a ViewGroup. In that case the first lookup fails and the
   * exception names flDailyGiftCoins.
   */
  @NonNull
  public static ActivityCoinsBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing ID is reported.
    int id;
    // Labeled block: a failed lookup leaves it through break with the failing ID still in id, and
    // its only other exit is the return at the end, so the code after the block runs only when a
    // view is missing.
    missingId: {
      id = R.id.flDailyGiftCoins;
      // The lookup is generic over the result type, so a view found under this ID with another
      // class throws ClassCastException at the assignment instead of yielding null.
      FrameLayout flDailyGiftCoins = ViewBindings.findChildViewById(rootView, id);
      if (flDailyGiftCoins == null) {
        break missingId;
      }

      id = R.id.flLoading;
      FrameLayout flLoading = ViewBindings.findChildViewById(rootView, id);
      if (flLoading == null) {
        break missingId;
      }

      id = R.id.flRateUsCoins;
      FrameLayout flRateUsCoins = ViewBindings.findChildViewById(rootView, id);
      if (flRateUsCoins == null) {
        break missingId;
      }

      id = R.id.flShareCoins;
      FrameLayout flShareCoins = ViewBindings.findChildViewById(rootView, id);
      if (flShareCoins == null) {
        break missingId;
      }

      id = R.id.flWatchVideoCoins;
      FrameLayout flWatchVideoCoins = ViewBindings.findChildViewById(rootView, id);
      if (flWatchVideoCoins == null) {
        break missingId;
      }

      id = R.id.ivBanner;
      ImageView ivBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.ivBundleOfCoins;
      ImageView ivBundleOfCoins = ViewBindings.findChildViewById(rootView, id);
      if (ivBundleOfCoins == null) {
        break missingId;
      }

      id = R.id.ivCoinsChest;
      ImageView ivCoinsChest = ViewBindings.findChildViewById(rootView, id);
      if (ivCoinsChest == null) {
        break missingId;
      }

      id = R.id.llBundleOfCoins;
      LinearLayout llBundleOfCoins = ViewBindings.findChildViewById(rootView, id);
      if (llBundleOfCoins == null) {
        break missingId;
      }

      id = R.id.llCoinsChest;
      LinearLayout llCoinsChest = ViewBindings.findChildViewById(rootView, id);
      if (llCoinsChest == null) {
        break missingId;
      }

      id = R.id.llSurprise;
      LinearLayout llSurprise = ViewBindings.findChildViewById(rootView, id);
      if (llSurprise == null) {
        break missingId;
      }

      id = R.id.nativeBannerContainer;
      FrameLayout nativeBannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (nativeBannerContainer == null) {
        break missingId;
      }

      id = R.id.nativeCollabContainer;
      FrameLayout nativeCollabContainer = ViewBindings.findChildViewById(rootView, id);
      if (nativeCollabContainer == null) {
        break missingId;
      }

      // Other layouts reuse the toolbar ID name without a clash, because the search is confined to
      // the tree under rootView.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvBundleOfCoinsAmount;
      TextView tvBundleOfCoinsAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvBundleOfCoinsAmount == null) {
        break missingId;
      }

      id = R.id.tvBundleOfCoinsPrice;
      TextView tvBundleOfCoinsPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvBundleOfCoinsPrice == null) {
        break missingId;
      }

      id = R.id.tvCoins;
      TextView tvCoins = ViewBindings.findChildViewById(rootView, id);
      if (tvCoins == null) {
        break missingId;
      }

      id = R.id.tvCoinsChestAmount;
      TextView tvCoinsChestAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinsChestAmount == null) {
        break missingId;
      }

      id = R.id.tvCoinsChestPrice;
      TextView tvCoinsChestPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinsChestPrice == null) {
        break missingId;
      }

      id = R.id.tvDailyGiftCoins;
      TextView tvDailyGiftCoins = ViewBindings.findChildViewById(rootView, id);
      if (tvDailyGiftCoins == null) {
        break missingId;
      }

      id = R.id.tvGet;
      TextView tvGet = ViewBindings.findChildViewById(rootView, id);
      if (tvGet == null) {
        break missingId;
      }

      id = R.id.tvRateUsCoins;
      TextView tvRateUsCoins = ViewBindings.findChildViewById(rootView, id);
      if (tvRateUsCoins == null) {
        break missingId;
      }

      id = R.id.tvShareCoins;
      TextView tvShareCoins = ViewBindings.findChildViewById(rootView, id);
      if (tvShareCoins == null) {
        break missingId;
      }

      id = R.id.tvWatchVideoCoins;
      TextView tvWatchVideoCoins = ViewBindings.findChildViewById(rootView, id);
      if (tvWatchVideoCoins == null) {
        break missingId;
      }

      // Last of the lookups; the constructor call below is reached only if this one and every
      // earlier one found a view.
      id = R.id.tvX2;
      TextView tvX2 = ViewBindings.findChildViewById(rootView, id);
      if (tvX2 == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ActivityCoinsBinding((ConstraintLayout) rootView, flDailyGiftCoins, flLoading,
          flRateUsCoins, flShareCoins, flWatchVideoCoins, ivBanner, ivBundleOfCoins, ivCoinsChest,
          llBundleOfCoins, llCoinsChest, llSurprise, nativeBannerContainer, nativeCollabContainer,
          toolbar, tvBundleOfCoinsAmount, tvBundleOfCoinsPrice, tvCoins, tvCoinsChestAmount,
          tvCoinsChestPrice, tvDailyGiftCoins, tvGet, tvRateUsCoins, tvShareCoins,
          tvWatchVideoCoins, tvX2);
    }
    // Turns the numeric ID into its full resource name in package:id/name form, so if tvGet is the
    // first view not found, the message ends with id/tvGet.
    String missingId = rootView.getResources().getResourceName(id);
    // Lookups stop at the first failure, so when both flShareCoins and tvGet are absent, only
    // flShareCoins is named, because it comes earlier in bind's order.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
