/*
 * Binds item_recycler_view_plan, a ConstraintLayout root holding six views: the TextViews
 * ivBestValue and tvPlanName, an ImageView, a LinearLayout, and two DualStyleTextViews from the
 * app's customview package. inflate builds the tree from the layout and passes its root to bind,
 * which resolves all six by id before constructing the holder. A failed lookup stops bind with a
 * NullPointerException. A returned binding therefore has every field set and never changes them.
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

public final class ItemRecyclerViewPlanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a TextView; the layout element with id ivBestValue must be a TextView or a subclass for
   * the lookup in bind to succeed.
   */
  @NonNull
  public final TextView ivBestValue;

  @NonNull
  public final ImageView ivRadioSelector;

  @NonNull
  public final LinearLayout llPlan;

  /**
   * tvBillingPrice and tvPricePerWeek share the DualStyleTextView type. The lookup in bind fails
   * with a ClassCastException if either layout element is a plain TextView.
   */
  @NonNull
  public final DualStyleTextView tvBillingPrice;

  @NonNull
  public final TextView tvPlanName;

  @NonNull
  public final DualStyleTextView tvPricePerWeek;

  private ItemRecyclerViewPlanBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView ivBestValue, @NonNull ImageView ivRadioSelector,
      @NonNull LinearLayout llPlan, @NonNull DualStyleTextView tvBillingPrice,
      @NonNull TextView tvPlanName, @NonNull DualStyleTextView tvPricePerWeek) {
    this.rootView = rootView;
    this.ivBestValue = ivBestValue;
    this.ivRadioSelector = ivRadioSelector;
    this.llPlan = llPlan;
    this.tvBillingPrice = tvBillingPrice;
    this.tvPlanName = tvPlanName;
    this.tvPricePerWeek = tvPricePerWeek;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecyclerViewPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecyclerViewPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view the layout root that bind expects, while
    // parent still shapes its layout params.
    View root = inflater.inflate(R.layout.item_recycler_view_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecyclerViewPlanBinding bind(@NonNull View rootView) {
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

      id = R.id.tvPlanName;
      TextView tvPlanName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanName == null) {
        break missingId;
      }

      // Last of six lookups in field order. If only this view is missing, the five already found
      // are dropped and the message names tvPricePerWeek.
      id = R.id.tvPricePerWeek;
      DualStyleTextView tvPricePerWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvPricePerWeek == null) {
        break missingId;
      }

      return new ItemRecyclerViewPlanBinding((ConstraintLayout) rootView, ivBestValue,
          ivRadioSelector, llPlan, tvBillingPrice, tvPlanName, tvPricePerWeek);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
