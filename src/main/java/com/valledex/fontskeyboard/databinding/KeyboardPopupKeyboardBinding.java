/*
 * Binds the popup keyboard layout, whose root is a MyKeyboardView. The rootView and
 * miniKeyboardView fields refer to the same object, because the layout's named view is its root.
 * bind fills both from the one argument after a null check, so no child lookup is done.
 */
package com.valledex.fontskeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valledex.fontskeyboard.R;
import com.valledex.fontskeyboard.ui.keyboard.views.MyKeyboardView;

public final class KeyboardPopupKeyboardBinding implements ViewBinding {
    @NonNull
    private final MyKeyboardView rootView;

    @NonNull
    public final MyKeyboardView miniKeyboardView;

    private KeyboardPopupKeyboardBinding(@NonNull MyKeyboardView rootView,
            @NonNull MyKeyboardView miniKeyboardView) {
        this.rootView = rootView;
        this.miniKeyboardView = miniKeyboardView;
    }

    @Override
    @NonNull
    public MyKeyboardView getRoot() {
        return rootView;
    }

    @NonNull
    public static KeyboardPopupKeyboardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static KeyboardPopupKeyboardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent informs the root's layout params only; a true attachToParent requires a non-null
        // parent for addView.
        View root = inflater.inflate(R.layout.keyboard_popup_keyboard, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static KeyboardPopupKeyboardBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            // Stops a null root from being cast through silently into both fields.
            throw new NullPointerException("rootView");
        }

        // This cast and the one below give the same reference, so changes made through
        // miniKeyboardView are changes to getRoot().
        MyKeyboardView miniKeyboardView = (MyKeyboardView) rootView;

        return new KeyboardPopupKeyboardBinding((MyKeyboardView) rootView, miniKeyboardView);
    }
}
