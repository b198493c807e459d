/*
 * Inflates or wraps the item_recycler_related_theme layout and keeps its only child, a
 * BorderImageView. Both inflate overloads end in bind. bind finds that child under the root, or
 * throws naming its ID. Then it casts the root to ConstraintLayout.
 */
package com.valledex.fontskeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valledex.fontskeyboard.R;
import com.zenlavo.ads.customview.BorderImageView;

public final class ItemRecyclerRelatedThemeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed BorderImageView, so the view with this ID must be that class or the lookup's implicit
   * cast throws ClassCastException.
   */
  @NonNull
  public final BorderImageView ivImage;

  /**
   * Private, reached only from bind after ivImage is found.
   */
  private ItemRecyclerRelatedThemeBinding(@NonNull ConstraintLayout rootView,
      @NonNull BorderImageView ivImage) {
    this.rootView = rootView;
    this.ivImage = ivImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecyclerRelatedThemeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the row is inflated detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecyclerRelatedThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the row root rather than the
    // parent.
    View root = inflater.inflate(R.layout.item_recycler_related_theme, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecyclerRelatedThemeBinding bind(@NonNull View rootView) {
    // Looks up the required view; if it is missing, it is reported by its ID.
    int id;
    // With one lookup, id can only ever be R.id.ivImage when the break is taken.
    missingId: {
      id = R.id.ivImage;
      BorderImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemRecyclerRelatedThemeBinding((ConstraintLayout) rootView, ivImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
