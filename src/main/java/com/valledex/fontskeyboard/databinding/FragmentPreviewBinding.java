/*
 * Binds the fragment_preview layout to typed references for nine of its views plus the root. Both
 * inflate overloads build the view tree and then call bind. bind looks up each view by ID under
 * the root and passes the results, with the root cast to ConstraintLayout, to the private
 * constructor. So every instance comes from a lookup in which all nine views were found, and it
 * keeps no other state than these final references.
 */
package com.valledex.fontskeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valledex.fontskeyboard.R;
import com.zenlavo.ads.customview.BorderImageView;

/**
 * Instances can only be made by bind, because the constructor is private.
 */
public final class FragmentPreviewBinding implements ViewBinding {
  /**
   * This is the same view that was handed to bind, not one of the looked-up children; it is
   * exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline glBottomNative;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final BorderImageView ivThumb;

  @NonNull
  public final LinearLayout llEditors;

  @NonNull
  public final LinearLayout llEditorsBottom;

  @NonNull
  public final TextView tvApply;

  @NonNull
  public final TextView tvApplyBottom;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvEditBottom;

  /**
   * Stores the references without checking them, and relies on bind having already turned any
   * missing view into an exception.
   */
  private FragmentPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline glBottomNative, @NonNull ImageView ivBackground,
      @NonNull BorderImageView ivThumb, @NonNull LinearLayout llEditors,
      @NonNull LinearLayout llEditorsBottom, @NonNull TextView tvApply,
      @NonNull TextView tvApplyBottom, @NonNull TextView tvEdit, @NonNull TextView tvEditBottom) {
    this.rootView = rootView;
    this.glBottomNative = glBottomNative;
    this.ivBackground = ivBackground;
    this.ivThumb = ivThumb;
    this.llEditors = llEditors;
    this.llEditorsBottom = llEditorsBottom;
    this.tvApply = tvApply;
    this.tvApplyBottom = tvApplyBottom;
    this.tvEdit = tvEdit;
    this.tvEditBottom = tvEditBottom;
  }

  /**
   * The return type is narrowed from View to ConstraintLayout, so callers can use layout-specific
   * methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes from the XML get no LayoutParams from a
    // container until someone adds the view to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here and attaching happens through addView below, so bind
    // always gets the inflated root itself; passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPreviewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Each lookup stores its ID in id before searching, so a break out of this block leaves id
    // holding the ID that was not found.
    missingId: {
      id = R.id.glBottomNative;
      Guideline glBottomNative = ViewBindings.findChildViewById(rootView, id);
      if (glBottomNative == null) {
        break missingId;
      }

      id = R.id.ivBackground;
      ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.ivThumb;
      BorderImageView ivThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.llEditors;
      LinearLayout llEditors = ViewBindings.findChildViewById(rootView, id);
      if (llEditors == null) {
        break missingId;
      }

      id = R.id.llEditorsBottom;
      LinearLayout llEditorsBottom = ViewBindings.findChildViewById(rootView, id);
      if (llEditorsBottom == null) {
        break missingId;
      }

      // Lookups run in this fixed order, so if both tvApply and tvEdit are absent, the error names
      // tvApply.
      id = R.id.tvApply;
      TextView tvApply = ViewBindings.findChildViewById(rootView, id);
      if (tvApply == null) {
        break missingId;
      }

      id = R.id.tvApplyBottom;
      TextView tvApplyBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyBottom == null) {
        break missingId;
      }

      id = R.id.tvEdit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tvEditBottom;
      TextView tvEditBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvEditBottom == null) {
        break missingId;
      }

      // The cast runs only after all nine lookups succeed; a root of another type throws
      // ClassCastException here instead of the missing-view error.
      return new FragmentPreviewBinding((ConstraintLayout) rootView, glBottomNative, ivBackground,
          ivThumb, llEditors, llEditorsBottom, tvApply, tvApplyBottom, tvEdit, tvEditBottom);
    }
    // getResourceName gives the package:type/entry form, for example
    // com.valledex.fontskeyboard:id/ivThumb when ivThumb is the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
