/*
 * Gives typed access to seven named child views of the item_view_pager_purchase_plan layout,
 * rooted in a ConstraintLayout. Unlike the plan-1 binding, ivBestValue here is an ImageView,
 * tvBestValue is added, and every text field is a plain TextView. inflate builds the tree and ends
 * in bind, which returns a binding only when all seven ids are found.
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

public final class ItemViewPagerPurchasePlanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBestValue;

  @NonNull
  public final LinearLayout llPlan;

  @NonNull
  public final TextView tvBestValue;

  @NonNull
  public final TextView tvBillingPrice;

  @NonNull
  public final TextView tvPlanName;

  @NonNull
  public final TextView tvPriceBeforeSale;

  @NonNull
  public final TextView tvPricePerWeek;

  private ItemViewPagerPurchasePlanBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBestValue, @NonNull LinearLayout llPlan, @NonNull TextView tvBestValue,
      @NonNull TextView tvBillingPrice, @NonNull TextView tvPlanName,
      @NonNull TextView tvPriceBeforeSale, @NonNull TextView tvPricePerWeek) {
    this.rootView = rootView;
    this.ivBestValue = ivBestValue;
    this.llPlan = llPlan;
    this.tvBestValue = tvBestValue;
    this.tvBillingPrice = tvBillingPrice;
    this.tvPlanName = tvPlanName;
    this.tvPriceBeforeSale = tvPriceBeforeSale;
    this.tvPricePerWeek = tvPricePerWeek;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewPagerPurchasePlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewPagerPurchasePlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params; the addView below attaches the root when asked, and
    // with attachToParent true parent must be non-null.
    View root = inflater.inflate(R.layout.item_view_pager_purchase_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewPagerPurchasePlanBinding bind(@NonNull View rootView) {
    // id records the id currently being looked up so the failure path can report it; the lookups
    // run in the order ivBestValue, llPlan, tvBestValue, tvBillingPrice, tvPlanName,
    // tvPriceBeforeSale, tvPricePerWeek, and the first null ends the search.
    int id;
    missingId: {
      id = R.id.ivBestValue;
      ImageView ivBestValue = ViewBindings.findChildViewById(rootView, id);
      if (ivBestValue == null) {
        break missingId;
      }

      id = R.id.llPlan;
      LinearLayout llPlan = ViewBindings.findChildViewById(rootView, id);
      if (llPlan == null) {
        break missingId;
      }

      id = R.id.tvBestValue;
      TextView tvBestValue = ViewBindings.findChildViewById(rootView, id);
      if (tvBestValue == null) {
        break missingId;
      }

      id = R.id.tvBillingPrice;
      TextView tvBillingPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvBillingPrice == null) {
        break missingId;
      }

      id = R.id.tvPlanName;
      TextView tvPlanName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanName == null) {
        break missingId;
      }

      id = R.id.tvPriceBeforeSale;
      TextView tvPriceBeforeSale = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceBeforeSale == null) {
        break missingId;
      }

      id = R.id.tvPricePerWeek;
      TextView tvPricePerWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvPricePerWeek == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; the constructor only stores the references and
      // does not check them again.
      return new ItemViewPagerPurchasePlanBinding((ConstraintLayout) rootView, ivBestValue, llPlan,
          tvBestValue, tvBillingPrice, tvPlanName, tvPriceBeforeSale, tvPricePerWeek);
    }
    // getResourceName converts the integer id into a package:type/entry name, giving a message
    // that names the view in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
