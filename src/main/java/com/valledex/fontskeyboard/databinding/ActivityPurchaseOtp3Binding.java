/*
 * Binds the activity_purchase_otp_3 layout, which lists plans in a RecyclerView and has a separate
 * tvTerms text, into one object of typed view references. The inflate methods create the view tree
 * and forward its root to bind, and bind can also take a tree inflated elsewhere. bind looks up
 * each required id in turn. It wraps the included benefits view with
 * LayoutPurchaseGetFullAccessNewIconBinding, then builds the instance only when nothing is
 * missing. Otherwise it throws a NullPointerException naming the first absent id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.valledex.fontskeyboard.R;

/**
 * Fields are final and filled once by the private constructor, so each binding stays paired with
 * the single view tree it was built from.
 */
public final class ActivityPurchaseOtp3Binding implements ViewBinding {
  /**
   * The root stays private behind getRoot. It must be a ConstraintLayout, because bind casts it to
   * that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Group groupLoading;

  @NonNull
  public final ImageView ivArrowSubs;

  @NonNull
  public final ImageView ivCancel;

  /**
   * This nested binding type differs from the one in the other purchase bindings, so its fields
   * come from LayoutPurchaseGetFullAccessNewIconBinding.
   */
  @NonNull
  public final LayoutPurchaseGetFullAccessNewIconBinding layoutBenefits;

  @NonNull
  public final LottieAnimationView lotteProgress;

  @NonNull
  public final RecyclerView rvPlans;

  @NonNull
  public final TextView tvLoadingMessage;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvSubscribeNow;

  @NonNull
  public final TextView tvTerms;

  @NonNull
  public final View viewLoading;

  /**
   * Private, so instances come only from bind, which has null-checked all thirteen arguments
   * first.
   */
  private ActivityPurchaseOtp3Binding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupLoading, @NonNull ImageView ivArrowSubs, @NonNull ImageView ivCancel,
      @NonNull LayoutPurchaseGetFullAccessNewIconBinding layoutBenefits,
      @NonNull LottieAnimationView lotteProgress, @NonNull RecyclerView rvPlans,
      @NonNull TextView tvLoadingMessage, @NonNull TextView tvMessage, @NonNull TextView tvPrivacy,
      @NonNull TextView tvSubscribeNow, @NonNull TextView tvTerms, @NonNull View viewLoading) {
    this.rootView = rootView;
    this.groupLoading = groupLoading;
    this.ivArrowSubs = ivArrowSubs;
    this.ivCancel = ivCancel;
    this.layoutBenefits = layoutBenefits;
    this.lotteProgress = lotteProgress;
    this.rvPlans = rvPlans;
    this.tvLoadingMessage = tvLoadingMessage;
    this.tvMessage = tvMessage;
    this.tvPrivacy = tvPrivacy;
    this.tvSubscribeNow = tvSubscribeNow;
    this.tvTerms = tvTerms;
    this.viewLoading = viewLoading;
  }

  /**
   * Hands back the root given to bind, which is the view to set as content or attach.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attachment, so the root is left without container layout
   * parameters.
   */
  @NonNull
  public static ActivityPurchaseOtp3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToRoot false, inflate returns the layout's root rather than parent, so bind gets
   * the right view, while parent still drives layout parameters. When attachToParent is true, a
   * null parent throws at addView.
   */
  @NonNull
  public static ActivityPurchaseOtp3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_purchase_otp_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Performs twelve guarded lookups in a fixed order and returns a binding only if all succeed.
   * With both tvTerms and tvMessage missing, the message names tvMessage, since it is checked
   * earlier.
   */
  @NonNull
  public static ActivityPurchaseOtp3Binding bind(@NonNull View rootView) {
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

      id = R.id.layoutBenefits;
      View layoutBenefits = ViewBindings.findChildViewById(rootView, id);
      if (layoutBenefits == null) {
        break missingId;
      }
      // The benefits view is bound here, before lotteProgress and the rest are looked up, so a
      // failure inside this nested bind surfaces ahead of any later missing id.
      LayoutPurchaseGetFullAccessNewIconBinding binding_layoutBenefits = LayoutPurchaseGetFullAccessNewIconBinding.bind(layoutBenefits);

      id = R.id.lotteProgress;
      LottieAnimationView lotteProgress = ViewBindings.findChildViewById(rootView, id);
      if (lotteProgress == null) {
        break missingId;
      }

      id = R.id.rvPlans;
      RecyclerView rvPlans = ViewBindings.findChildViewById(rootView, id);
      if (rvPlans == null) {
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

      id = R.id.tvTerms;
      TextView tvTerms = ViewBindings.findChildViewById(rootView, id);
      if (tvTerms == null) {
        break missingId;
      }

      id = R.id.viewLoading;
      View viewLoading = ViewBindings.findChildViewById(rootView, id);
      if (viewLoading == null) {
        break missingId;
      }

      // Reached only when every lookup found its view, so no constructor argument can be null.
      return new ActivityPurchaseOtp3Binding((ConstraintLayout) rootView, groupLoading, ivArrowSubs,
          ivCancel, binding_layoutBenefits, lotteProgress, rvPlans, tvLoadingMessage, tvMessage,
          tvPrivacy, tvSubscribeNow, tvTerms, viewLoading);
    }
    // getResourceName converts the saved id into its package:type/entry form for the message. It
    // throws Resources.NotFoundException when the id is not among these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
