/*
 * Binds the blue trial benefit layout and exposes only its LinearLayout root, with no child
 * fields. inflate creates the view and hands it to bind, which checks it for null and casts it.
 */
package com.valledex.fontskeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valledex.fontskeyboard.R;

public final class LayoutPurchaseTrialBlueBenefitBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private LayoutPurchaseTrialBlueBenefitBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutPurchaseTrialBlueBenefitBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutPurchaseTrialBlueBenefitBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params only; attachToParent true with a null parent makes addView
        // throw.
        View root = inflater.inflate(R.layout.layout_purchase_trial_blue_benefit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutPurchaseTrialBlueBenefitBinding bind(@NonNull View rootView) {
        // Without this check a null root would cast without error and yield a binding whose
        // getRoot returns null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of another view type throws ClassCastException here.
        return new LayoutPurchaseTrialBlueBenefitBinding((LinearLayout) rootView);
    }
}
