/*
 * Binds the activity_purchase_1 layout so callers reach its views through typed fields instead of
 * repeated id lookups. Callers either use one of the two inflate methods, which pass the new root
 * on to bind, or hand an already inflated root to bind directly. bind finds every required child
 * by id, wraps the included benefits view in its own binding, and only then calls the private
 * constructor, so an instance never exists with a field left unset. If the layout lacks any of
 * these ids, bind fails with a NullPointerException that names the first missing id.
 */
package com.valledex.fontskeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.valledex.fontskeyboard.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Holds one final reference per required view, fixed at construction. The fields therefore stay
 * tied to the view tree that was given to bind and never point at views from a later inflation.
 */
public final class ActivityPurchase1Binding implements ViewBinding {
  /**
   * The layout's top-level view is private and reached only through getRoot. bind casts it to
   * ConstraintLayout, so a root of any other type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Group groupLoading;

  @NonNull
  public final ImageView ivArrowSubs;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageView ivSales;

  /**
   * This is a nested binding rather than a raw view, so the children of the included layout are
   * read as layoutBenefits fields without a second lookup.
   */
  @NonNull
  public final LayoutPurchaseGetFullAccessBinding layoutBenefits;

  @NonNull
  public final LottieAnimationView lotteProgress;

  @NonNull
  public final TabLayout tlPlans;

  @NonNull
  public final TextView tvLoadingMessage;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvSubscribeNow;

  @NonNull
  public final View viewLoading;

  @NonNull
  public final ViewPager2 vpPlans;

  /**
   * Private, so bind is the only way in, and bind has already null-checked every argument.
   */
  private ActivityPurchase1Binding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupLoading, @NonNull ImageView ivArrowSubs, @NonNull ImageView ivCancel,
      @NonNull ImageView ivSales, @NonNull LayoutPurchaseGetFullAccessBinding layoutBenefits,
      @NonNull LottieAnimationView lotteProgress, @NonNull TabLayout tlPlans,
      @NonNull TextView tvLoadingMessage, @NonNull TextView tvMessage, @NonNull TextView tvPrivacy,
      @NonNull TextView tvSubscribeNow, @NonNull View viewLoading, @NonNull ViewPager2 vpPlans) {
    this.rootView = rootView;
    this.groupLoading = groupLoading;
    this.ivArrowSubs = ivArrowSubs;
    this.ivCancel = ivCancel;
    this.ivSales = ivSales;
    this.layoutBenefits = layoutBenefits;
    this.lotteProgress = lotteProgress;
    this.tlPlans = tlPlans;
    this.tvLoadingMessage = tvLoadingMessage;
    this.tvMessage = tvMessage;
    this.tvPrivacy = tvPrivacy;
    this.tvSubscribeNow = tvSubscribeNow;
    this.viewLoading = viewLoading;
    this.vpPlans = vpPlans;
  }

  /**
   * Returns the same root that bind received, so it is the view to pass to setContentView or to
   * add to a container.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is
   * attached nowhere.
   */
  @NonNull
  public static ActivityPurchase1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is false so LayoutInflater returns the layout's own root rather than parent,
   * while parent is still used to build the root's layout parameters. The root is added afterwards
   * only on request. parent must be non-null when attachToParent is true, since addView is called
   * on it.
   */
  @NonNull
  public static ActivityPurchase1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_purchase_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in a fixed order and the binding is built only when all of them succeed. The order
   * decides which id is reported when several are missing: with both ivCancel and tvPrivacy
   * absent, the message names ivCancel because its check comes first.
   */
  @NonNull
  public static ActivityPurchase1Binding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.groupLoading;
      Group groupLoading = ViewBindings.findChildViewById(rootView, id);
      if (groupLoading == null) {
        break missingId;
      }

      id = R.id.ivArrowSubs;
      ImageView ivArrowSubs = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowSubs == null) {
        break missingId;
      }

      id = R.id.ivCancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.ivSales;
      ImageView ivSales = ViewBindings.findChildViewById(rootView, id);
      if (ivSales == null) {
        break missingId;
      }

      id = R.id.layoutBenefits;
      View layoutBenefits = ViewBindings.findChildViewById(rootView, id);
      if (layoutBenefits == null) {
        break missingId;
      }
      // The nested bind runs right after the null check and before the later lookups, so any
      // exception it throws surfaces here first.
      LayoutPurchaseGetFullAccessBinding binding_layoutBenefits = LayoutPurchaseGetFullAccessBinding.bind(layoutBenefits);

      id = R.id.lotteProgress;
      LottieAnimationView lotteProgress = ViewBindings.findChildViewById(rootView, id);
      if (lotteProgress == null) {
        break missingId;
      }

      id = R.id.tlPlans;
      TabLayout tlPlans = ViewBindings.findChildViewById(rootView, id);
      if (tlPlans == null) {
        break missingId;
      }

      id = R.id.tvLoadingMessage;
      TextView tvLoadingMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadingMessage == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvPrivacy;
      TextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacy == null) {
        break missingId;
      }

      id = R.id.tvSubscribeNow;
      TextView tvSubscribeNow = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscribeNow == null) {
        break missingId;
      }

      id = R.id.viewLoading;
      View viewLoading = ViewBindings.findChildViewById(rootView, id);
      if (viewLoading == null) {
        break missingId;
      }

      id = R.id.vpPlans;
      ViewPager2 vpPlans = ViewBindings.findChildViewById(rootView, id);
      if (vpPlans == null) {
        break missingId;
      }

      // This line is reached only when every lookup returned non-null, which is what makes the
      // @NonNull field annotations hold.
      return new ActivityPurchase1Binding((ConstraintLayout) rootView, groupLoading, ivArrowSubs,
          ivCancel, ivSales, binding_layoutBenefits, lotteProgress, tlPlans, tvLoadingMessage,
          tvMessage, tvPrivacy, tvSubscribeNow, viewLoading, vpPlans);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    // It throws Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
