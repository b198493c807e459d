/*
 * Gives typed access to six named child views of the item_view_pager_purchase_plan_1 layout,
 * rooted in a ConstraintLayout. inflate creates the tree, optionally adds it to a parent, and
 * passes the root to bind. bind resolves the ids one after another and either returns a binding
 * with every field set or throws a NullPointerException naming the first id it could not find.
 */
package com.valledex.fontskeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valledex.fontskeyboard.R;
import com.valledex.fontskeyboard.ui.customview.DualStyleTextView;

public final class ItemViewPagerPurchasePlan1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView ivBestValue;

  @NonNull
  public final LinearLayout llPlan;

  @NonNull
  public final DualStyleTextView tvBillingPrice;

  @NonNull
  public final TextView tvPlanName;

  @NonNull
  public final TextView tvPriceBeforeSale;

  @NonNull
  public final DualStyleTextView tvPricePerWeek;

  private ItemViewPagerPurchasePlan1Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextView ivBestValue, @NonNull LinearLayout llPlan,
      @NonNull DualStyleTextView tvBillingPrice, @NonNull TextView tvPlanName,
      @NonNull TextView tvPriceBeforeSale, @NonNull DualStyleTextView tvPricePerWeek) {
    this.rootView = rootView;
    this.ivBestValue = ivBestValue;
    this.llPlan = llPlan;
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
  public static ItemViewPagerPurchasePlan1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewPagerPurchasePlan1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the inflater returns the layout root itself
    // rather than the parent; the addView below then does the attaching.
    View root = inflater.inflate(R.layout.item_view_pager_purchase_plan_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewPagerPurchasePlan1Binding bind(@NonNull View rootView) {
    // Before each lookup id is set to the id being searched; if that lookup returns null the break
    // skips the constructor and id still identifies the missing view. For example, an absent
    // tvPriceBeforeSale stops the search before tvPricePerWeek is looked up.
    int id;
    missingId: {
      id = R.id.ivBestValue;
      TextView ivBestValue = ViewBindings.findChildViewById(rootView, id);
      if (ivBestValue == null) {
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
      DualStyleTextView tvPricePerWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvPricePerWeek == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; another root type makes this cast throw
      // ClassCastException after all six lookups succeed.
      return new ItemViewPagerPurchasePlan1Binding((ConstraintLayout) rootView, ivBestValue, llPlan,
          tvBillingPrice, tvPlanName, tvPriceBeforeSale, tvPricePerWeek);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
