/*
 * Wraps the activity_purchase_trial_blue layout in an object with one non-null field per required
 * view. Two of those fields, banner and layoutBenefits, are nested bindings built from child
 * layouts. Both inflate overloads funnel into bind. bind walks a fixed list of IDs, stops at the
 * first one absent under the root, and throws with that ID's resource name. Only a complete walk
 * reaches the private constructor, so an instance always carries a reference for every listed
 * view.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valledex.fontskeyboard.R;

public final class ActivityPurchaseTrialBlueBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutPurchaseBlueTrialBannerBinding banner;

  @NonNull
  public final FrameLayout flLoading;

  @NonNull
  public final FrameLayout flSubscription;

  @NonNull
  public final LinearLayout itemWeek;

  @NonNull
  public final LinearLayout itemYear;

  @NonNull
  public final TextView ivBestValue;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivShimmer;

  @NonNull
  public final LayoutPurchaseTrialBlueBenefitBinding layoutBenefits;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final SwitchCompat swTrial3Day;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvNoPayNow;

  @NonNull
  public final TextView tvPricePerWeekYearPlan;

  @NonNull
  public final TextView tvPricePerYear;

  @NonNull
  public final TextView tvPriceWeekPlan;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvSubscribeNow;

  @NonNull
  public final TextView tvTerms;

  @NonNull
  public final TextView tvWeekPlanTitle;

  @NonNull
  public final View vClickSwitchTrial;

  /**
   * Private: bind is the only caller, so no instance can hold a field that skipped its lookup.
   */
  private ActivityPurchaseTrialBlueBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutPurchaseBlueTrialBannerBinding banner, @NonNull FrameLayout flLoading,
      @NonNull FrameLayout flSubscription, @NonNull LinearLayout itemWeek,
      @NonNull LinearLayout itemYear, @NonNull TextView ivBestValue, @NonNull ImageView ivClose,
      @NonNull ImageView ivShimmer, @NonNull LayoutPurchaseTrialBlueBenefitBinding layoutBenefits,
      @NonNull LinearLayout llMain, @NonNull SwitchCompat swTrial3Day, @NonNull TextView tvMessage,
      @NonNull TextView tvNoPayNow, @NonNull TextView tvPricePerWeekYearPlan,
      @NonNull TextView tvPricePerYear, @NonNull TextView tvPriceWeekPlan,
      @NonNull TextView tvPrivacy, @NonNull TextView tvSubscribeNow, @NonNull TextView tvTerms,
      @NonNull TextView tvWeekPlanTitle, @NonNull View vClickSwitchTrial) {
    this.rootView = rootView;
    this.banner = banner;
    this.flLoading = flLoading;
    this.flSubscription = flSubscription;
    this.itemWeek = itemWeek;
    this.itemYear = itemYear;
    this.ivBestValue = ivBestValue;
    this.ivClose = ivClose;
    this.ivShimmer = ivShimmer;
    this.layoutBenefits = layoutBenefits;
    this.llMain = llMain;
    this.swTrial3Day = swTrial3Day;
    this.tvMessage = tvMessage;
    this.tvNoPayNow = tvNoPayNow;
    this.tvPricePerWeekYearPlan = tvPricePerWeekYearPlan;
    this.tvPricePerYear = tvPricePerYear;
    this.tvPriceWeekPlan = tvPriceWeekPlan;
    this.tvPrivacy = tvPrivacy;
    this.tvSubscribeNow = tvSubscribeNow;
    this.tvTerms = tvTerms;
    this.tvWeekPlanTitle = tvWeekPlanTitle;
    this.vClickSwitchTrial = vClickSwitchTrial;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPurchaseTrialBlueBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to calling the three-argument overload with a null parent and no attachment; the
    // caller must place getRoot() on screen.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPurchaseTrialBlueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view afterwards means the parent only
    // supplies layout parameters, and bind always receives the layout's own root. With true,
    // inflate would hand back the parent instead.
    View root = inflater.inflate(R.layout.activity_purchase_trial_blue, parent, false);
    // A true flag with a null parent throws at addView, so callers that attach must supply a
    // container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPurchaseTrialBlueBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first so a missing view can be reported by name.
    int id;
    // Every lookup below either succeeds or breaks to the code after this block, where id still
    // holds the ID that failed. Reaching the block's end is impossible without the return, so the
    // throw runs only after a break.
    missingId: {
      id = R.id.banner;
      View banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }
      // The banner child is converted into its nested binding immediately after its null check. If
      // that call throws, flLoading and every later ID are never examined.
      LayoutPurchaseBlueTrialBannerBinding binding_banner = LayoutPurchaseBlueTrialBannerBinding.bind(banner);

      id = R.id.flLoading;
      FrameLayout flLoading = ViewBindings.findChildViewById(rootView, id);
      if (flLoading == null) {
        break missingId;
      }

      id = R.id.flSubscription;
      FrameLayout flSubscription = ViewBindings.findChildViewById(rootView, id);
      if (flSubscription == null) {
        break missingId;
      }

      id = R.id.itemWeek;
      LinearLayout itemWeek = ViewBindings.findChildViewById(rootView, id);
      if (itemWeek == null) {
        break missingId;
      }

      id = R.id.itemYear;
      LinearLayout itemYear = ViewBindings.findChildViewById(rootView, id);
      if (itemYear == null) {
        break missingId;
      }

      id = R.id.ivBestValue;
      // Looked up as a TextView to match the field's declared type; the lookup is generic, so a
      // mismatched widget class would surface as a ClassCastException at this assignment rather
      // than as a missing-view error.
      TextView ivBestValue = ViewBindings.findChildViewById(rootView, id);
      if (ivBestValue == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivShimmer;
      ImageView ivShimmer = ViewBindings.findChildViewById(rootView, id);
      if (ivShimmer == null) {
        break missingId;
      }

      id = R.id.layoutBenefits;
      View layoutBenefits = ViewBindings.findChildViewById(rootView, id);
      if (layoutBenefits == null) {
        break missingId;
      }
      // Same pattern as the banner: a null check on the raw child, then the child is wrapped in
      // its nested binding before the search continues with llMain.
      LayoutPurchaseTrialBlueBenefitBinding binding_layoutBenefits = LayoutPurchaseTrialBlueBenefitBinding.bind(layoutBenefits);

      id = R.id.llMain;
      LinearLayout llMain = ViewBindings.findChildViewById(rootView, id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.swTrial3Day;
      SwitchCompat swTrial3Day = ViewBindings.findChildViewById(rootView, id);
      if (swTrial3Day == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvNoPayNow;
      TextView tvNoPayNow = ViewBindings.findChildViewById(rootView, id);
      if (tvNoPayNow == null) {
        break missingId;
      }

      id = R.id.tvPricePerWeekYearPlan;
      TextView tvPricePerWeekYearPlan = ViewBindings.findChildViewById(rootView, id);
      if (tvPricePerWeekYearPlan == null) {
        break missingId;
      }

      id = R.id.tvPricePerYear;
      TextView tvPricePerYear = ViewBindings.findChildViewById(rootView, id);
      if (tvPricePerYear == null) {
        break missingId;
      }

      id = R.id.tvPriceWeekPlan;
      TextView tvPriceWeekPlan = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceWeekPlan == null) {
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

      id = R.id.tvWeekPlanTitle;
      TextView tvWeekPlanTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekPlanTitle == null) {
        break missingId;
      }

      id = R.id.vClickSwitchTrial;
      View vClickSwitchTrial = ViewBindings.findChildViewById(rootView, id);
      if (vClickSwitchTrial == null) {
        break missingId;
      }

      // The argument list must follow the constructor's declared order. Many arguments are
      // TextViews, so a swap, such as tvPricePerYear with tvPriceWeekPlan, would compile and
      // silently assign each field the other view.
      return new ActivityPurchaseTrialBlueBinding((ConstraintLayout) rootView, binding_banner,
          flLoading, flSubscription, itemWeek, itemYear, ivBestValue, ivClose, ivShimmer,
          binding_layoutBenefits, llMain, swTrial3Day, tvMessage, tvNoPayNow, tvPricePerWeekYearPlan,
          tvPricePerYear, tvPriceWeekPlan, tvPrivacy, tvSubscribeNow, tvTerms, tvWeekPlanTitle,
          vClickSwitchTrial);
    }
    // Names only the earliest missing view in lookup order. If itemWeek and tvTerms were both
    // absent, the message would report itemWeek alone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
