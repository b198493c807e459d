/*
 * Wraps one inflated plan item layout, exposing its ConstraintLayout root and five child views as
 * final fields so callers can read them without repeated lookups. Both inflate overloads lead to
 * bind. bind resolves every required child by id and builds the binding only when all five are
 * found; otherwise it throws and names the absent id. An instance never changes after construction
 * and holds direct references into the view tree it was bound to.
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
import com.valledex.fontskeyboard.ui.customview.TripleStyleTextView;

public final class ItemViewPagerPurchasePlanOtp5Binding implements ViewBinding {
    /**
     * Held privately and returned through getRoot, typed as the layout's ConstraintLayout root.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout llPlan;

    @NonNull
    public final TextView tvBestValue;

    @NonNull
    public final TripleStyleTextView tvBillingPrice;

    @NonNull
    public final TextView tvPlanName;

    @NonNull
    public final DualStyleTextView tvPricePerWeek;

    private ItemViewPagerPurchasePlanOtp5Binding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout llPlan, @NonNull TextView tvBestValue,
            @NonNull TripleStyleTextView tvBillingPrice, @NonNull TextView tvPlanName,
            @NonNull DualStyleTextView tvPricePerWeek) {
        this.rootView = rootView;
        this.llPlan = llPlan;
        this.tvBestValue = tvBestValue;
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
    public static ItemViewPagerPurchasePlanOtp5Binding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no container layout params and is not
        // attached; the caller must add it somewhere itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemViewPagerPurchasePlanOtp5Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed so the inflater can build layout params for the root, but attaching is
        // always false here and happens only through the explicit addView below. When
        // attachToParent is true, parent must be non-null, or addView throws a
        // NullPointerException.
        View root = inflater.inflate(R.layout.item_view_pager_purchase_plan_otp_5, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemViewPagerPurchasePlanOtp5Binding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id is reassigned before each lookup, so after a break it still holds the id that failed.
        // For example, if llPlan and tvBestValue resolve but tvBillingPrice does not, the message
        // names tvBillingPrice and the last two lookups never run.
        missingId: {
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
            TripleStyleTextView tvBillingPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvBillingPrice == null) {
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

            // All five children are non-null at this point; the cast requires the layout's root to
            // be a ConstraintLayout, or it throws ClassCastException.
            return new ItemViewPagerPurchasePlanOtp5Binding((ConstraintLayout) rootView, llPlan,
                    tvBestValue, tvBillingPrice, tvPlanName, tvPricePerWeek);
        }
        // Reached only by a break; getResourceName turns the numeric id into its
        // package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
