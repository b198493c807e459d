/*
 * Binds the get-full-access purchase layout, exposing only its LinearLayout root with no child
 * fields. inflate builds the view and passes it to bind, which null-checks it and casts it.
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

public final class LayoutPurchaseGetFullAccessBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private LayoutPurchaseGetFullAccessBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutPurchaseGetFullAccessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutPurchaseGetFullAccessBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used only for the root's layout params; attaching happens in addView, which
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_purchase_get_full_access, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutPurchaseGetFullAccessBinding bind(@NonNull View rootView) {
        // A null root would otherwise pass the cast and give a binding with a null root.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Any root other than a LinearLayout throws ClassCastException.
        return new LayoutPurchaseGetFullAccessBinding((LinearLayout) rootView);
    }
}
