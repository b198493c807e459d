/*
 * Binds the views of the fragment_diy_font layout to typed fields. The inflate overloads build the
 * view tree and hand its root to bind, which finds the edit text, progress bar, recycler view and
 * title by ID and stores them with the root. A binding is built only after all four views are
 * found, so every public field is set on any object callers receive. Callers either inflate
 * through this class or call bind on a view already inflated from the same layout.
 */
package com.valledex.fontskeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valledex.fontskeyboard.R;

public final class FragmentDiyFontBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText edtFocus;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final RecyclerView rvFonts;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so that instances come only from bind, after each view has passed its null check.
   */
  private FragmentDiyFontBinding(@NonNull ConstraintLayout rootView, @NonNull EditText edtFocus,
      @NonNull ProgressBar pbLoading, @NonNull RecyclerView rvFonts, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.edtFocus = edtFocus;
    this.pbLoading = pbLoading;
    this.rvFonts = rvFonts;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDiyFontBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is left detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiyFontBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so the inflater returns the layout root rather than the
    // parent. The parent still supplies layout params, and addView below does the attaching.
    View root = inflater.inflate(R.layout.fragment_diy_font, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiyFontBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing ID is reported.
    int id;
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

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new FragmentDiyFontBinding((ConstraintLayout) rootView, edtFocus, pbLoading, rvFonts,
          tvTitle);
    }
    // Reached only through a break, with id still holding the lookup that failed. For example, if
    // rvFonts is absent, id is R.id.rvFonts and tvTitle was never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
