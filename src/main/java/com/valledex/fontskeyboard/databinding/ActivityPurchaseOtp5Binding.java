/*
 * Binds the activity_purchase_otp_5 layout to a set of non-null typed fields: a plans tab strip
 * and pager, a sales image, loading indicators, legal links and a nested benefits binding. Either
 * inflate overload ends in bind. bind checks each required ID in a fixed order, converts the
 * layoutBenefits child into its own binding, and constructs the object only when nothing is
 * absent. A single missing view makes bind throw, so holding an instance guarantees that each
 * field refers to a view found under the root.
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

public final class ActivityPurchaseOtp5Binding implements ViewBinding {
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
   * Holds the binding built from the layoutBenefits child instead of the child view itself, giving
   * typed access to the views inside it.
   */
  @NonNull
  public final LayoutPurchaseGetFullAccessNewIconBinding layoutBenefits;

  @NonNull
  public final LottieAnimationView lotteProgress;

  /**
   * The tab strip and the pager below are found independently; nothing in this class connects
   * them, so any link between tabs and pages has to be made by the caller.
   */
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
  public final TextView tvTerms;

  @NonNull
  public final View viewLoading;

  @NonNull
  public final ViewPager2 vpPlans;

  /**
   * Reachable only from bind, so fields are assigned exactly once, and only from lookups that have
   * already succeeded.
   */
  private ActivityPurchaseOtp5Binding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupLoading, @NonNull ImageView ivArrowSubs, @NonNull ImageView ivCancel,
      @NonNull ImageView ivSales,
      @NonNull LayoutPurchaseGetFullAccessNewIconBinding layoutBenefits,
      @NonNull LottieAnimationView lotteProgress, @NonNull TabLayout tlPlans,
      @NonNull TextView tvLoadingMessage, @NonNull TextView tvMessage, @NonNull TextView tvPrivacy,
      @NonNull TextView tvSubscribeNow, @NonNull TextView tvTerms, @NonNull View viewLoading,
      @NonNull ViewPager2 vpPlans) {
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
    this.tvTerms = tvTerms;
    this.viewLoading = viewLoading;
    this.vpPlans = vpPlans;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPurchaseOtp5Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the returned root has no parent and no layout
    // parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPurchaseOtp5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false here so that the returned view is the inflated root; passing true
    // would make inflate return the parent, and bind would search from there instead.
    View root = inflater.inflate(R.layout.activity_purchase_otp_5, parent, false);
    // When this flag is true, parent must not be null, since addView is invoked on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPurchaseOtp5Binding bind(@NonNull View rootView) {
    // Each lookup stores its ID first so a missing view can be reported by name.
    int id;
    // Breaking out of this label skips the constructor call and lands on the error path, where the
    // last value assigned to id names the view that was not found. Normal completion can only
    // return.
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
      // The child view is handed to the nested binding's own bind at this point. Any exception
      // from that call propagates before tlPlans and the later IDs are checked.
      LayoutPurchaseGetFullAccessNewIconBinding binding_layoutBenefits = LayoutPurchaseGetFullAccessNewIconBinding.bind(layoutBenefits);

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

      id = R.id.vpPlans;
      ViewPager2 vpPlans = ViewBindings.findChildViewById(rootView, id);
      if (vpPlans == null) {
        break missingId;
      }

      // The constructor's parameter order must match its declaration exactly, because several
      // neighbours share a type. For instance, swapping tvPrivacy and tvTerms would compile but
      // assign each field the other view.
      return new ActivityPurchaseOtp5Binding((ConstraintLayout) rootView, groupLoading, ivArrowSubs,
          ivCancel, ivSales, binding_layoutBenefits, lotteProgress, tlPlans, tvLoadingMessage,
          tvMessage, tvPrivacy, tvSubscribeNow, tvTerms, viewLoading, vpPlans);
    }
    // Reports only the first missing ID in lookup order. If ivSales and vpPlans were both absent,
    // the message would name ivSales alone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
