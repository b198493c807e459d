/*
 * Binds the fragment_fonts layout to typed fields. Its root is a FrameLayout holding an edit text,
 * a progress bar and a recycler view. inflate builds the tree and hands its root to bind. bind
 * checks the three IDs in order and only then constructs the binding, so any returned instance has
 * all fields set.
 */
package com.valledex.fontskeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valledex.fontskeyboard.R;

public final class FragmentFontsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText edtFocus;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final RecyclerView rvFonts;

  private FragmentFontsBinding(@NonNull FrameLayout rootView, @NonNull EditText edtFocus,
      @NonNull ProgressBar pbLoading, @NonNull RecyclerView rvFonts) {
    this.rootView = rootView;
    this.edtFocus = edtFocus;
    this.pbLoading = pbLoading;
    this.rvFonts = rvFonts;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFontsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is not attached and receives no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFontsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root; the optional parent only supplies layout params
    // before addView attaches the root.
    View root = inflater.inflate(R.layout.fragment_fonts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFontsBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing ID is reported.
    int id;
    // Lookups go edtFocus, pbLoading, rvFonts. If edtFocus is absent, the block exits at once and
    // the other two are never searched for.
    missingId: {
      id = R.id.edtFocus;
      EditText edtFocus = ViewBindings.findChildViewById(rootView, id);
      if (edtFocus == null) {
        break missingId;
      }

      id = R.id.pbLoading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.rvFonts;
      RecyclerView rvFonts = ViewBindings.findChildViewById(rootView, id);
      if (rvFonts == null) {
        break missingId;
      }

      // Requires the layout root to be a FrameLayout; a ConstraintLayout or other root throws
      // ClassCastException here.
      return new FragmentFontsBinding((FrameLayout) rootView, edtFocus, pbLoading, rvFonts);
    }
    // id holds the lookup that returned null; its resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
