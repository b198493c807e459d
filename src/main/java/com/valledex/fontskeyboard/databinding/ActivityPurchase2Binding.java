/*
 * Binds the activity_purchase_2 layout, whose plan list is a RecyclerView, into a single object
 * with one typed field per required view. inflate builds the view tree and passes its root to
 * bind. bind can also be called on a tree inflated elsewhere, and it resolves each id, wraps the
 * included benefits view in a nested binding, and creates the instance only once everything is
 * found. Any absent id stops the process with a NullPointerException naming that id.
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
 * Every view reference is final and set once in the private constructor, so a binding always
 * describes exactly the tree it was built from.
 */
public final class ActivityPurchase2Binding implements ViewBinding {
  /**
   * The root is kept private and exposed through getRoot. Because bind casts it to
   * ConstraintLayout, a layout with a different root type cannot be bound.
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
   * The included layout arrives already wrapped in its own binding, so its children need no
   * separate lookup.
   */
  @NonNull
  public final LayoutPurchaseGetFullAccessBinding layoutBenefits;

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
  public final View viewLoading;

  /**
   * Reachable only through bind, after all twelve arguments have passed their null checks.
   */
  private ActivityPurchase2Binding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupLoading, @NonNull ImageView ivArrowSubs, @NonNull ImageView ivCancel,
      @NonNull LayoutPurchaseGetFullAccessBinding layoutBenefits,
      @NonNull LottieAnimationView lotteProgress, @NonNull RecyclerView rvPlans,
      @NonNull TextView tvLoadingMessage, @NonNull TextView tvMessage, @NonNull TextView tvPrivacy,
      @NonNull TextView tvSubscribeNow, @NonNull View viewLoading) {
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
    this.viewLoading = viewLoading;
  }

  /**
   * Gives back the root passed to bind, which is the view to attach or set as content.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent and no attachment, so the root receives no container layout parameters.
   */
  @NonNull
  public static ActivityPurchase2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attachToRoot false makes LayoutInflater return the layout root itself, which
   * bind needs, while parent still shapes the root's layout parameters. When attachToParent is
   * true, parent must be non-null because addView is called on it.
   */
  @NonNull
  public static ActivityPurchase2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_purchase_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks each id in sequence and returns early only after the last one passes. For example, if
   * rvPlans and viewLoading are both missing, the error names rvPlans, because that lookup runs
   * earlier.
   */
  @NonNull
  public static ActivityPurchase2Binding bind(@NonNull View rootView) {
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
      // This nested bind happens before lotteProgress and the later views are looked up, so an
      // exception thrown inside it takes precedence over a later missing id.
      LayoutPurchaseGetFullAccessBinding binding_layoutBenefits = LayoutPurchaseGetFullAccessBinding.bind(layoutBenefits);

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

      id = R.id.viewLoading;
      View viewLoading = ViewBindings.findChildViewById(rootView, id);
      if (viewLoading == null) {
        break missingId;
      }

      // All lookups have succeeded by this point, so every constructor argument is non-null.
      return new ActivityPurchase2Binding((ConstraintLayout) rootView, groupLoading, ivArrowSubs,
          ivCancel, binding_layoutBenefits, lotteProgress, rvPlans, tvLoadingMessage, tvMessage,
          tvPrivacy, tvSubscribeNow, viewLoading);
    }
    // The numeric id is converted to its package:type/entry resource name so the message is
    // readable. An id unknown to these resources makes getResourceName throw
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
