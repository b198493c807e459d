/*
 * Binds the six required views of activity_diy to final, typed fields. inflate produces the
 * hierarchy and defers to bind, which resolves every ID before the private constructor runs; the
 * binding holds no state beyond those references.
 */
package com.valledex.fontskeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.valledex.fontskeyboard.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Holds the views of activity_diy: the DIY tabs and their pager.
 */
public final class ActivityDiyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Never null once a binding exists, because bind refuses to build one without it.
   */
  @NonNull
  public final EditText edtFocus;

  @NonNull
  public final ImageView ivKeyboardState;

  @NonNull
  public final TabLayout tlDiy;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final ViewPager2 vpDiy;

  /**
   * Reached only from bind, after each of the six lookups returned a view, with arguments in the
   * same order as those lookups.
   */
  private ActivityDiyBinding(@NonNull ConstraintLayout rootView, @NonNull EditText edtFocus,
      @NonNull ImageView ivKeyboardState, @NonNull TabLayout tlDiy, @NonNull Toolbar toolbar,
      @NonNull TextView tvSave, @NonNull ViewPager2 vpDiy) {
    this.rootView = rootView;
    this.edtFocus = edtFocus;
    this.ivKeyboardState = ivKeyboardState;
    this.tlDiy = tlDiy;
    this.toolbar = toolbar;
    this.tvSave = tvSave;
    this.vpDiy = vpDiy;
  }

  /**
   * Returns the exact root given to bind, typed as ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent, so the root gets no LayoutParams from inflation.
   */
  @NonNull
  public static ActivityDiyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDiyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then added only on request. Parent must be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.activity_diy, parent, false);
    // Adding the view here, not through the inflater's attach flag, keeps root as the layout's own
    // root for bind to search.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The search covers only the views beneath rootView. A rootView that is not a ViewGroup finds
   * nothing and fails on edtFocus, the first ID.
   */
  @NonNull
  public static ActivityDiyBinding bind(@NonNull View rootView) {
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

      id = R.id.tlDiy;
      // TabLayout comes from the Material components library. A view with this ID but another
      // class fails at this assignment with ClassCastException.
      TabLayout tlDiy = ViewBindings.findChildViewById(rootView, id);
      if (tlDiy == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvSave;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // Final lookup; its success is what lets control reach the return.
      id = R.id.vpDiy;
      ViewPager2 vpDiy = ViewBindings.findChildViewById(rootView, id);
      if (vpDiy == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ActivityDiyBinding((ConstraintLayout) rootView, edtFocus, ivKeyboardState, tlDiy,
          toolbar, tvSave, vpDiy);
    }
    // Gives a readable ID, for example one ending in id/vpDiy when vpDiy is the only view missing,
    // so the message points at the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
