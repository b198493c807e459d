/*
 * Binds the dialog_select_input_method layout, a ConstraintLayout root holding a single
 * RecyclerView. The layout is inflated and then passed to bind, which fails with the missing
 * resource's name if that one child cannot be found.
 */
package com.valledex.fontskeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valledex.fontskeyboard.R;

public final class DialogSelectInputMethodBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvItems;

  private DialogSelectInputMethodBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvItems) {
    this.rootView = rootView;
    this.rvItems = rvItems;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectInputMethodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectInputMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false so it returns the layout root itself. Attaching, if asked for,
    // happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_select_input_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectInputMethodBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.rvItems;
      RecyclerView rvItems = ViewBindings.findChildViewById(rootView, id);
      if (rvItems == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root element is not a ConstraintLayout.
      return new DialogSelectInputMethodBinding((ConstraintLayout) rootView, rvItems);
    }
    // Only rvItems can be missing at this point, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
