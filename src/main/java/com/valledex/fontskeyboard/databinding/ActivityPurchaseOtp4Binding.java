/*
 * Gives typed, non-null references to the views of the activity_purchase_otp_4 layout, so callers
 * read fields instead of searching the view tree themselves. Control runs one way: either inflate
 * overload produces a root view and passes it to bind. bind looks up each required child by ID and
 * wraps the layoutBenefits child in its own binding before it calls the private constructor. An
 * object is therefore created only when every listed view was found. A layout that lacks any one
 * of these IDs makes bind throw rather than return a partial result.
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

public final class ActivityPurchaseOtp4Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Group groupLoading;

  @NonNull
  public final ImageView ivArrowSubs;

  @NonNull
  public final ImageView ivCancel;

  /**
   * A nested binding rather than a raw view: the views inside the layoutBenefits child are reached
   * through this object.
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
   * Private, so bind is the only way to build an instance, and every argument has already passed
   * its null check by the time it is stored.
   */
  private ActivityPurchaseOtp4Binding(@NonNull ConstraintLayout rootView, @NonNull Group groupLoading,
      @NonNull ImageView ivArrowSubs, @NonNull ImageView ivCancel,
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

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPurchaseOtp4Binding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached tree; the caller still has to put getRoot() on screen, for example with
    // setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPurchaseOtp4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching, so the parent only supplies layout parameters here.
    // With true, LayoutInflater would return the parent instead of the inflated view, and bind
    // would then search the wrong root.
    View root = inflater.inflate(R.layout.activity_purchase_otp_4, parent, false);
    // A true flag requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPurchaseOtp4Binding bind(@NonNull View rootView) {
    // Each lookup stores its ID first so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labeled block with id still holding the ID that was not
    // found. A successful pass leaves through the return at the block's end, so the code after the
    // block runs only after a break.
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
      // The nested binding is built straight after its null check and before the remaining
      // lookups. If that nested bind throws, the views after it are never searched.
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

      // Lookup order decides which ID is reported. For example, if both tvPrivacy and tvTerms are
      // absent, only tvPrivacy is named, because the first break ends the search.
      return new ActivityPurchaseOtp4Binding((ConstraintLayout) rootView, groupLoading, ivArrowSubs,
          ivCancel, binding_layoutBenefits, lotteProgress, rvPlans, tvLoadingMessage, tvMessage,
          tvPrivacy, tvSubscribeNow, tvTerms, viewLoading);
    }
    // getResourceName turns the integer ID into its package:type/entry text, such as a name ending
    // in id/tvMessage, and that text is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
