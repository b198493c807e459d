/*
 * Binds item_recycler_view_plan_otp_3, which has the same arrangement as the plan item plus one
 * more view: a TripleStyleTextView, tvBillingPriceYearly, beside the two DualStyleTextViews.
 * inflate creates the ConstraintLayout tree, and bind resolves seven children by id in field
 * order. bind builds the holder only when every lookup succeeds. The holder is immutable, and
 * getRoot returns the same root view that bind was given.
 */
package com.valledex.fontskeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valledex.fontskeyboard.R;
import com.valledex.fontskeyboard.ui.customview.DualStyleTextView;
import com.valledex.fontskeyboard.ui.customview.TripleStyleTextView;

public final class ItemRecyclerViewPlanOtp3Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView ivBestValue;

  @NonNull
  public final ImageView ivRadioSelector;

  @NonNull
  public final LinearLayout llPlan;

  @NonNull
  public final DualStyleTextView tvBillingPrice;

  /**
   * Found under id tvBillingPriceYearly; that layout element must be a TripleStyleTextView or a
   * subclass, or the lookup in bind throws ClassCastException.
   */
  @NonNull
  public final TripleStyleTextView tvBillingPriceYearly;

  @NonNull
  public final TextView tvPlanName;

  @NonNull
  public final DualStyleTextView tvPricePerWeek;

  /**
   * Takes the root plus seven views. The constructor is private and bind is its only caller in
   * this class, so every argument has passed its null check.
   */
  private ItemRecyclerViewPlanOtp3Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextView ivBestValue, @NonNull ImageView ivRadioSelector,
      @NonNull LinearLayout llPlan, @NonNull DualStyleTextView tvBillingPrice,
      @NonNull TripleStyleTextView tvBillingPriceYearly, @NonNull TextView tvPlanName,
      @NonNull DualStyleTextView tvPricePerWeek) {
    this.rootView = rootView;
    this.ivBestValue = ivBestValue;
    this.ivRadioSelector = ivRadioSelector;
    this.llPlan = llPlan;
    this.tvBillingPrice = tvBillingPrice;
    this.tvBillingPriceYearly = tvBillingPriceYearly;
    this.tvPlanName = tvPlanName;
    this.tvPricePerWeek = tvPricePerWeek;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecyclerViewPlanOtp3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecyclerViewPlanOtp3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null here, in which case inflate applies no parent layout params; only the
    // addView below needs a real parent.
    View root = inflater.inflate(R.layout.item_recycler_view_plan_otp_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecyclerViewPlanOtp3Binding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.ivBestValue;
      TextView ivBestValue = ViewBindings.findChildViewById(rootView, id);
      if (ivBestValue == null) {
        break missingId;
      }

      id = R.id.ivRadioSelector;
      ImageView ivRadioSelector = ViewBindings.findChildViewById(rootView, id);
      if (ivRadioSelector == null) {
        break missingId;
      }

      id = R.id.llPlan;
      LinearLayout llPlan = ViewBindings.findChildViewById(rootView, id);
      if (llPlan == null) {
        break missingId;
      }

      id = R.id.tvBillingPrice;
      DualStyleTextView tvBillingPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvBillingPrice == null) {
        break missingId;
      }

      // Checked between tvBillingPrice and tvPlanName, so if tvBillingPriceYearly and tvPlanName
      // are both missing, the message names tvBillingPriceYearly.
      id = R.id.tvBillingPriceYearly;
      TripleStyleTextView tvBillingPriceYearly = ViewBindings.findChildViewById(rootView, id);
      if (tvBillingPriceYearly == null) {
        break missingId;
      }

      id = R.id.tvPlanName;
      TextView tvPlanName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanName == null) {
        break missingId;
      }

      id = R.id.tvPricePerWeek;
      DualStyleTextView tvPricePerWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvPricePerWeek == null) {
        break missingId;
      }

      return new ItemRecyclerViewPlanOtp3Binding((ConstraintLayout) rootView, ivBestValue,
          ivRadioSelector, llPlan, tvBillingPrice, tvBillingPriceYearly, tvPlanName,
          tvPricePerWeek);
    }
    // Runs only after a break, when id holds the lookup that returned null. getResourceName turns
    // that id into a package:type/entry string for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
