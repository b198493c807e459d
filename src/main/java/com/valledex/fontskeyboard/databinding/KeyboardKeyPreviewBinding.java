/*
 * Binds the key preview layout, whose root view is itself a DrawableBackgroundTextView, so the
 * binding has no child fields and getRoot returns that text view directly typed. bind does no id
 * lookups; it only rejects null and casts the root.
 */
package com.valledex.fontskeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valledex.fontskeyboard.R;
import com.valledex.fontskeyboard.ui.customview.DrawableBackgroundTextView;

public final class KeyboardKeyPreviewBinding implements ViewBinding {
    @NonNull
    private final DrawableBackgroundTextView rootView;

    private KeyboardKeyPreviewBinding(@NonNull DrawableBackgroundTextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public DrawableBackgroundTextView getRoot() {
        return rootView;
    }

    @NonNull
    public static KeyboardKeyPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static KeyboardKeyPreviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is created detached; parent only shapes its layout params.
        View root = inflater.inflate(R.layout.keyboard_key_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static KeyboardKeyPreviewBinding bind(@NonNull View rootView) {
        // Casting null would not fail, so without this check a null root would yield a binding
        // whose getRoot returns null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any other view type throws ClassCastException here.
        return new KeyboardKeyPreviewBinding((DrawableBackgroundTextView) rootView);
    }
}
