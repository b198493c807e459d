/*
 * Binds the dialog_switch_keyboard layout, whose root is a LinearLayout holding a plain text view
 * and an app-specific TransparentTextview. The layout is inflated, then passed to bind. bind looks
 * up both ids in order and throws, naming the first one missing. Otherwise it returns a holder
 * whose fields never change.
 */
package com.valledex.fontskeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valledex.fontskeyboard.R;
import com.valledex.fontskeyboard.ui.customview.TransparentTextview;

public final class DialogSwitchKeyboardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvApp;

  @NonNull
  public final TransparentTextview tvGotIt;

  private DialogSwitchKeyboardBinding(@NonNull LinearLayout rootView, @NonNull TextView tvApp,
      @NonNull TransparentTextview tvGotIt) {
    this.rootView = rootView;
    this.tvApp = tvApp;
    this.tvGotIt = tvGotIt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSwitchKeyboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSwitchKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the LinearLayout root rather than the parent.
    View root = inflater.inflate(R.layout.dialog_switch_keyboard, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSwitchKeyboardBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.tvApp;
      TextView tvApp = ViewBindings.findChildViewById(rootView, id);
      if (tvApp == null) {
        break missingId;
      }

      id = R.id.tvGotIt;
      // The view with id tvGotIt must be a TransparentTextview, or this assignment throws
      // ClassCastException.
      TransparentTextview tvGotIt = ViewBindings.findChildViewById(rootView, id);
      if (tvGotIt == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root element is not a LinearLayout.
      return new DialogSwitchKeyboardBinding((LinearLayout) rootView, tvApp, tvGotIt);
    }
    // id names the lookup that failed. For example, if tvApp exists but tvGotIt does not, the
    // message names tvGotIt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
