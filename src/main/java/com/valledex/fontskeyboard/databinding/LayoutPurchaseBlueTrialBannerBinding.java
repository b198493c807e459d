/*
 * Binds the blue trial banner layout: a FrameLayout root and five BorderImageView children, iv1
 * through iv5. inflate produces the view tree, and bind resolves the five children in order,
 * building the binding only when every one exists. The first missing child stops the search, and
 * its id name goes into the thrown NullPointerException. Fields are final and point straight into
 * the bound view tree.
 */
package com.valledex.fontskeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valledex.fontskeyboard.R;
import com.zenlavo.ads.customview.BorderImageView;

public final class LayoutPurchaseBlueTrialBannerBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final BorderImageView iv1;

    @NonNull
    public final BorderImageView iv2;

    @NonNull
    public final BorderImageView iv3;

    @NonNull
    public final BorderImageView iv4;

    @NonNull
    public final BorderImageView iv5;

    private LayoutPurchaseBlueTrialBannerBinding(@NonNull FrameLayout rootView,
            @NonNull BorderImageView iv1, @NonNull BorderImageView iv2,
            @NonNull BorderImageView iv3, @NonNull BorderImageView iv4,
            @NonNull BorderImageView iv5) {
        this.rootView = rootView;
        this.iv1 = iv1;
        this.iv2 = iv2;
        this.iv3 = iv3;
        this.iv4 = iv4;
        this.iv5 = iv5;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutPurchaseBlueTrialBannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutPurchaseBlueTrialBannerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached, with parent used only for layout params; addView below needs a
        // non-null parent when attaching.
        View root = inflater.inflate(R.layout.layout_purchase_blue_trial_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutPurchaseBlueTrialBannerBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id tracks the lookup in progress. For example, if iv1 to iv3 resolve and iv4 is absent,
        // the break leaves id as the iv4 id, and iv5 is never looked up.
        missingId: {
            id = R.id.iv1;
            BorderImageView iv1 = ViewBindings.findChildViewById(rootView, id);
            if (iv1 == null) {
                break missingId;
            }

            id = R.id.iv2;
            BorderImageView iv2 = ViewBindings.findChildViewById(rootView, id);
            if (iv2 == null) {
                break missingId;
            }

            id = R.id.iv3;
            BorderImageView iv3 = ViewBindings.findChildViewById(rootView, id);
            if (iv3 == null) {
                break missingId;
            }

            id = R.id.iv4;
            BorderImageView iv4 = ViewBindings.findChildViewById(rootView, id);
            if (iv4 == null) {
                break missingId;
            }

            id = R.id.iv5;
            BorderImageView iv5 = ViewBindings.findChildViewById(rootView, id);
            if (iv5 == null) {
                break missingId;
            }

            // All five images are non-null here; the root must be a FrameLayout, or the cast
            // throws ClassCastException.
            return new LayoutPurchaseBlueTrialBannerBinding((FrameLayout) rootView, iv1, iv2, iv3,
                    iv4, iv5);
        }
        // Reached only by a break; getResourceName gives the package:type/entry name of whichever
        // id failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
