/*
 * Binds the activity_purchase layout into typed fields, including two Lottie animation views, a
 * tab row, a pager and an included benefits section. The inflate overloads create the view tree
 * and delegate to bind, and bind can also attach to a root inflated elsewhere. bind resolves each
 * required id one after another. When it reaches the benefits view, it wraps that view with
 * LayoutPurchaseBenefitsBinding and then continues. Only when every view is present does it call
 * the private constructor. Otherwise it throws a NullPointerException whose message carries the
 * resource name of the first absent view.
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
 * Each public field is final and non-null by construction, so code holding a binding can use any
 * view without checks, as long as it keeps using the tree the binding came from.
 */
public final class ActivityPurchaseBinding implements ViewBinding {
  /**
   * The top-level view is private and handed out by getRoot. bind casts it to ConstraintLayout, so
   * a root of another type raises ClassCastException there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Group groupLoading;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageView ivGoPremium;

  @NonNull
  public final ImageView ivSales;

  /**
   * Unlike the other bindings in this package, this one wraps its layoutBenefits view with
   * LayoutPurchaseBenefitsBinding, so its fields follow that class.
   */
  @NonNull
  public final LayoutPurchaseBenefitsBinding layoutBenefits;

  /**
   * Two separate Lottie views are bound, lotteProgress and lottieSubcription; each needs its own
   * id in the layout, and either one missing fails bind.
   */
  @NonNull
  public final LottieAnimationView lotteProgress;

  @NonNull
  public final LottieAnimationView lottieSubcription;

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
  public final View viewBackgroundBottom;

  @NonNull
  public final View viewLoading;

  @NonNull
  public final ViewPager2 vpPlans;

  /**
   * Private, with sixteen parameters matching the fields one to one. Only bind calls it, after
   * every argument has passed a null check.
   */
  private ActivityPurchaseBinding(@NonNull ConstraintLayout rootView, @NonNull Group groupLoading,
      @NonNull ImageView ivCancel, @NonNull ImageView ivGoPremium, @NonNull ImageView ivSales,
      @NonNull LayoutPurchaseBenefitsBinding layoutBenefits,
      @NonNull LottieAnimationView lotteProgress,
      @NonNull LottieAnimationView lottieSubcription, @NonNull TabLayout tlPlans,
      @NonNull TextView tvLoadingMessage, @NonNull TextView tvMessage, @NonNull TextView tvPrivacy,
      @NonNull TextView tvSubscribeNow, @NonNull View viewBackgroundBottom,
      @NonNull View viewLoading, @NonNull ViewPager2 vpPlans) {
    this.rootView = rootView;
    this.groupLoading = groupLoading;
    this.ivCancel = ivCancel;
    this.ivGoPremium = ivGoPremium;
    this.ivSales = ivSales;
    this.layoutBenefits = layoutBenefits;
    this.lotteProgress = lotteProgress;
    this.lottieSubcription = lottieSubcription;
    this.tlPlans = tlPlans;
    this.tvLoadingMessage = tvLoadingMessage;
    this.tvMessage = tvMessage;
    this.tvPrivacy = tvPrivacy;
    this.tvSubscribeNow = tvSubscribeNow;
    this.viewBackgroundBottom = viewBackgroundBottom;
    this.viewLoading = viewLoading;
    this.vpPlans = vpPlans;
  }

  /**
   * Returns the root that was passed to bind, for use as content or for adding to a container.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflating with a null parent and attachToParent false, so the root receives no
   * parent layout parameters.
   */
  @NonNull
  public static ActivityPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is false so inflate returns the layout's own root for bind instead of parent,
   * while parent still supplies layout parameters. The root is added manually, and only when
   * requested. parent must be non-null whenever attachToParent is true, since addView is called on
   * it.
   */
  @NonNull
  public static ActivityPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_purchase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Walks fifteen lookups in a fixed order, each guarded by a null check, and builds the binding
   * only after the last succeeds. Suppose ivGoPremium and viewBackgroundBottom are both absent:
   * the ivGoPremium check runs first, so only that id appears in the exception.
   */
  @NonNull
  public static ActivityPurchaseBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.groupLoading;
      Group groupLoading = ViewBindings.findChildViewById(rootView, id);
      if (groupLoading == null) {
        break missingId;
      }

      id = R.id.ivCancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.ivGoPremium;
      ImageView ivGoPremium = ViewBindings.findChildViewById(rootView, id);
      if (ivGoPremium == null) {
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
      // The included view is wrapped before the lottie, tab and text lookups run, so any exception
      // thrown by this nested bind is raised before those later ids are checked.
      LayoutPurchaseBenefitsBinding binding_layoutBenefits = LayoutPurchaseBenefitsBinding.bind(layoutBenefits);

      id = R.id.lotteProgress;
      LottieAnimationView lotteProgress = ViewBindings.findChildViewById(rootView, id);
      if (lotteProgress == null) {
        break missingId;
      }

      id = R.id.lottieSubcription;
      LottieAnimationView lottieSubcription = ViewBindings.findChildViewById(rootView, id);
      if (lottieSubcription == null) {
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

      id = R.id.viewBackgroundBottom;
      View viewBackgroundBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBackgroundBottom == null) {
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

      // At this point every lookup has returned a view, which is what lets the fields be declared
      // @NonNull.
      return new ActivityPurchaseBinding((ConstraintLayout) rootView, groupLoading, ivCancel,
          ivGoPremium, ivSales, binding_layoutBenefits, lotteProgress, lottieSubcription, tlPlans,
          tvLoadingMessage, tvMessage, tvPrivacy, tvSubscribeNow, viewBackgroundBottom, viewLoading,
          vpPlans);
    }
    // getResourceName maps the stored id to its package:type/entry name so the message identifies
    // the missing view. It throws Resources.NotFoundException if these resources do not know the
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
