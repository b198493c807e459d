/*
 * Gives typed access to the switch and the TransparentTextview of the dialog_enable_keyboard
 * layout, whose root is a LinearLayout. inflate builds the tree and hands the root to bind. bind
 * throws if either child is missing, otherwise it returns a binding with both fields set.
 */
package com.valledex.fontskeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valledex.fontskeyboard.R;
import com.valledex.fontskeyboard.ui.customview.TransparentTextview;

public final class DialogEnableKeyboardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchCompat swApp;

  @NonNull
  public final TransparentTextview tvGotIt;

  private DialogEnableKeyboardBinding(@NonNull LinearLayout rootView, @NonNull SwitchCompat swApp,
      @NonNull TransparentTextview tvGotIt) {
    this.rootView = rootView;
    this.swApp = swApp;
    this.tvGotIt = tvGotIt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEnableKeyboardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attachment, the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEnableKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root that bind casts. attachToParent
    // true requires a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.dialog_enable_keyboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEnableKeyboardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If swApp is missing, id stays R.id.swApp, tvGotIt is never searched, and the exception names
    // swApp.
    missingId: {
      id = R.id.swApp;
      SwitchCompat swApp = ViewBindings.findChildViewById(rootView, id);
      if (swApp == null) {
        break missingId;
      }

      id = R.id.tvGotIt;
      TransparentTextview tvGotIt = ViewBindings.findChildViewById(rootView, id);
      if (tvGotIt == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new DialogEnableKeyboardBinding((LinearLayout) rootView, swApp, tvGotIt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
