/*
 * Binds the get-full-access layout variant with a new icon, exposing only its LinearLayout root
 * and no child fields. inflate builds the view and passes it to bind, which rejects null and casts
 * it.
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

public final class LayoutPurchaseGetFullAccessNewIconBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private LayoutPurchaseGetFullAccessNewIconBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutPurchaseGetFullAccessNewIconBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutPurchaseGetFullAccessNewIconBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Created detached so that attaching is controlled only by the addView below; parent must
        // be non-null if attachToParent is true.
        View root = inflater.inflate(R.layout.layout_purchase_get_full_access_new_icon, parent,
                false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutPurchaseGetFullAccessNewIconBinding bind(@NonNull View rootView) {
        // Casting null would succeed, so this check is what keeps a null root out of the binding.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The layout's root must be a LinearLayout, or this throws ClassCastException.
        return new LayoutPurchaseGetFullAccessNewIconBinding((LinearLayout) rootView);
    }
}
