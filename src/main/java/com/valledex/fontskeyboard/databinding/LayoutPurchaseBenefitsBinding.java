/*
 * Binds the purchase benefits layout and exposes only its LinearLayout root; no child views are
 * looked up. inflate creates the view, and bind checks it for null before casting.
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

public final class LayoutPurchaseBenefitsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private LayoutPurchaseBenefitsBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutPurchaseBenefitsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutPurchaseBenefitsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params; when attachToParent is true it must be non-null for
        // addView.
        View root = inflater.inflate(R.layout.layout_purchase_benefits, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutPurchaseBenefitsBinding bind(@NonNull View rootView) {
        // Without this check a null root would cast without error, giving a binding whose getRoot
        // returns null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a LinearLayout throws ClassCastException.
        return new LayoutPurchaseBenefitsBinding((LinearLayout) rootView);
    }
}
