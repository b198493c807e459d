/*
 * Binds activity_fonts, five required views plus a ConstraintLayout root, to final, typed fields.
 * Callers either go through inflate, which inflates detached and hands the root to bind, or call
 * bind themselves. Either way an instance exists only after every lookup succeeded, and it holds
 * nothing but the view references.
 */
package com.valledex.fontskeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valledex.fontskeyboard.R;

/**
 * Holds the views of activity_fonts.
 */
public final class ActivityFontsBinding implements ViewBinding {
  /**
   * Private and returned through getRoot, the single member ViewBinding requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText edtFocus;

  @NonNull
  public final ImageView ivKeyboardState;

  @NonNull
  public final ProgressBar pbLoading;

  /**
   * Like the other fields, guaranteed non-null, since bind never reaches the constructor with a
   * missing view.
   */
  @NonNull
  public final RecyclerView rvFonts;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Only bind calls this, passing the views in lookup order.
   */
  private ActivityFontsBinding(@NonNull ConstraintLayout rootView, @NonNull EditText edtFocus,
      @NonNull ImageView ivKeyboardState, @NonNull ProgressBar pbLoading,
      @NonNull RecyclerView rvFonts, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.edtFocus = edtFocus;
    this.ivKeyboardState = ivKeyboardState;
    this.pbLoading = pbLoading;
    this.rvFonts = rvFonts;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is supplied, so inflation attaches no LayoutParams to the returned root.
   */
  @NonNull
  public static ActivityFontsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFontsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then added only on request. Parent must be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.activity_fonts, parent, false);
    // Attaching through addView keeps root equal to the layout root; asking the inflater to attach
    // would hand back the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches beneath rootView, not rootView itself. A root that is not a ViewGroup makes the first
   * lookup, edtFocus, fail.
   */
  @NonNull
  public static ActivityFontsBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing ID is reported.
    int id;
    missingId: {
      id = R.id.edtFocus;
      EditText edtFocus = ViewBindings.findChildViewById(rootView, id);
      if (edtFocus == null) {
        break missingId;
      }

      id = R.id.ivKeyboardState;
      ImageView ivKeyboardState = ViewBindings.findChildViewById(rootView, id);
      if (ivKeyboardState == null) {
        break missingId;
      }

      id = R.id.pbLoading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.rvFonts;
      // Generic lookup: a view of another class under this ID throws ClassCastException at the
      // assignment.
      RecyclerView rvFonts = ViewBindings.findChildViewById(rootView, id);
      if (rvFonts == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ActivityFontsBinding((ConstraintLayout) rootView, edtFocus, ivKeyboardState,
          pbLoading, rvFonts, toolbar);
    }
    // For a missing rvFonts, this gives a name ending in id/rvFonts, which becomes part of the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
