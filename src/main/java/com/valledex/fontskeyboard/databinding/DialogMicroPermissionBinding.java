/*
 * Wraps the inflated dialog_micro_permission layout, a LinearLayout root holding a switch and a
 * text view, in a binding object with typed fields. Both inflate overloads inflate the layout and
 * hand its root to bind. bind looks up each required child by id and builds the binding only when
 * all of them are found; otherwise it throws with the resource name of the first missing id.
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

public final class DialogMicroPermissionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchCompat swApp;

  @NonNull
  public final TransparentTextview tvGotIt;

  private DialogMicroPermissionBinding(@NonNull LinearLayout rootView, @NonNull SwitchCompat swApp,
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
  public static DialogMicroPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMicroPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params, and attaching is
    // done separately below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_micro_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMicroPermissionBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // Lookups run in field order, swApp then tvGotIt, so if swApp is absent the error names swApp
    // even when tvGotIt is also absent.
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

      return new DialogMicroPermissionBinding((LinearLayout) rootView, swApp, tvGotIt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
