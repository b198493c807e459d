/*
 * Gives typed access to the seven named child views of the item_recycler_view_plan_otp_4 layout.
 * Both inflate overloads build the view tree and end in bind, which can also be called on a tree
 * the caller already has. bind resolves every id once and stores the results in final fields, so a
 * returned binding never needs further lookups and never holds a null child.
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

public final class ItemRecyclerViewPlanOtp4Binding implements ViewBinding {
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

  @NonNull
  public final TripleStyleTextView tvBillingPriceYearly;

  @NonNull
  public final TextView tvPlanName;

  @NonNull
  public final DualStyleTextView tvPricePerWeek;

  private ItemRecyclerViewPlanOtp4Binding(@NonNull ConstraintLayout rootView,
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

  /**
   * Inflates without a parent, so the root is attached nowhere and gets no layout params from a
   * container; the caller adds getRoot() to a hierarchy.
   */
  @NonNull
  public static ItemRecyclerViewPlanOtp4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecyclerViewPlanOtp4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater create layout params for the
    // parent's type while leaving attachment to the addView below, so root is always the layout's
    // own root view.
    View root = inflater.inflate(R.layout.item_recycler_view_plan_otp_4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecyclerViewPlanOtp4Binding bind(@NonNull View rootView) {
    // id always holds the last id looked up, so leaving the labeled block early names the view
    // that was not found; since lookups run in field order, only the first absent view is
    // reported.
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

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException even after every lookup succeeded.
      return new ItemRecyclerViewPlanOtp4Binding((ConstraintLayout) rootView, ivBestValue,
          ivRadioSelector, llPlan, tvBillingPrice, tvBillingPriceYearly, tvPlanName,
          tvPricePerWeek);
    }
    // Reached only by a break; getResourceName turns the integer id into its package:type/entry
    // name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
