/*
 * Inflates or wraps the item_recycler_saved_theme layout and keeps three children: a
 * BorderImageView, a selection ImageView and a TransparentTextview background. Both inflate
 * overloads delegate to bind. bind finds each child under the root in order and throws on the
 * first absent one. It then casts the root to ConstraintLayout and stores the views in final
 * fields.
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
import com.valledex.fontskeyboard.ui.customview.TransparentTextview;
import com.zenlavo.ads.customview.BorderImageView;

public final class ItemRecyclerSavedThemeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Must be a BorderImageView in the layout; the generic lookup's implicit cast throws
   * ClassCastException on another class.
   */
  @NonNull
  public final BorderImageView ivImage;

  @NonNull
  public final ImageView ivSelected;

  /**
   * Must be a TransparentTextview, under the same cast rule as ivImage.
   */
  @NonNull
  public final TransparentTextview tvBackground;

  /**
   * Private, so instances exist only after bind has confirmed all three children.
   */
  private ItemRecyclerSavedThemeBinding(@NonNull ConstraintLayout rootView,
      @NonNull BorderImageView ivImage, @NonNull ImageView ivSelected,
      @NonNull TransparentTextview tvBackground) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.ivSelected = ivSelected;
    this.tvBackground = tvBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecyclerSavedThemeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row is not attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecyclerSavedThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the row root, which bind then searches for children.
    View root = inflater.inflate(R.layout.item_recycler_saved_theme, parent, false);
    // Needs a non-null parent when true, since addView is called without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecyclerSavedThemeBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    // Order is ivImage, ivSelected, tvBackground; if the first two are found and tvBackground is
    // not, id ends as R.id.tvBackground and that name is reported.
    missingId: {
      id = R.id.ivImage;
      BorderImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ivSelected;
      ImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      id = R.id.tvBackground;
      TransparentTextview tvBackground = ViewBindings.findChildViewById(rootView, id);
      if (tvBackground == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemRecyclerSavedThemeBinding((ConstraintLayout) rootView, ivImage, ivSelected,
          tvBackground);
    }
    // Converts the last attempted ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
