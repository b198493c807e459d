/*
 * Binds the item_recycler_setup_font layout to typed fields. inflate builds the view tree from
 * that layout and passes its root to bind. bind finds three ImageViews and one TextView by id and
 * stores them, with the ConstraintLayout root, in one immutable holder. A caller may also skip
 * inflate and call bind on a view already inflated from the same layout.
 */
package com.valledex.fontskeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valledex.fontskeyboard.R;

public final class ItemRecyclerSetupFontBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Set once in the constructor from a lookup that bind has checked for null, so it stays non-null
   * for the life of the binding; the other three view fields follow the same rule.
   */
  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivSelected;

  @NonNull
  public final ImageView ivState;

  @NonNull
  public final TextView tvFontPreview;

  private ItemRecyclerSetupFontBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivImage,
      @NonNull ImageView ivSelected, @NonNull ImageView ivState,
      @NonNull TextView tvFontPreview) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.ivSelected = ivSelected;
    this.ivState = ivState;
    this.tvFontPreview = tvFontPreview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecyclerSetupFontBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecyclerSetupFontBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout params without attaching the view. Attaching, when
    // asked for, happens in addView below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_recycler_setup_font, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecyclerSetupFontBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ivSelected;
      ImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      id = R.id.ivState;
      ImageView ivState = ViewBindings.findChildViewById(rootView, id);
      if (ivState == null) {
        break missingId;
      }

      id = R.id.tvFontPreview;
      TextView tvFontPreview = ViewBindings.findChildViewById(rootView, id);
      if (tvFontPreview == null) {
        break missingId;
      }

      // This cast throws ClassCastException unless bind was given the layout's ConstraintLayout
      // root rather than one of its children.
      return new ItemRecyclerSetupFontBinding((ConstraintLayout) rootView, ivImage, ivSelected,
          ivState, tvFontPreview);
    }
    // Reached only through a break, with id still holding the lookup that returned null.
    // getResourceName gives that id in package:type/entry form, so a missing ivState yields a
    // message ending in id/ivState.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
