/*
 * Gives typed access to the background and image views of fragment_intro_case_4_tab_3. Both
 * inflate overloads hand the inflated root to bind, which finds the two views by ID and builds the
 * binding only if both exist.
 */
package com.valledex.fontskeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valledex.fontskeyboard.R;

/**
 * Holds the views of fragment_intro_case_4_tab_3.
 */
public final class FragmentIntroCase4Tab3Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Set only by the private constructor after bind's null checks, so this field and ivImage are
   * never null on a built binding.
   */
  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivImage;

  /**
   * Private, so bind is the only way to get an instance.
   */
  private FragmentIntroCase4Tab3Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBg,
      @NonNull ImageView ivImage) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivImage = ivImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater ignores the root's layout_ attributes, so the root has no
   * layout params until it is added somewhere.
   */
  @NonNull
  public static FragmentIntroCase4Tab3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIntroCase4Tab3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then added only on request. Parent must be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.fragment_intro_case_4_tab_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIntroCase4Tab3Binding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing ID is reported.
    int id;
    // A failed lookup breaks out of this block to the error code, skipping the return.
    missingId: {
      id = R.id.ivBg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new FragmentIntroCase4Tab3Binding((ConstraintLayout) rootView, ivBg, ivImage);
    }
    // Each break leaves id at the failing lookup's ID, so the message names that view, for example
    // package:id/ivImage when only ivBg is present.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
