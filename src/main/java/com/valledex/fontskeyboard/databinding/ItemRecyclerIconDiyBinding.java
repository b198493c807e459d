/*
 * Inflates or wraps the item_recycler_icon_diy layout and holds references to its eight child
 * views, seven ImageViews and one BorderImageView. Both inflate overloads end in bind. bind looks
 * up every child under the root in a fixed order and builds the holder only if all eight are
 * present and the root is a ConstraintLayout. Fields are final and set once, so an instance always
 * matches the view tree it was bound to.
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
import com.zenlavo.ads.customview.BorderImageView;

public final class ItemRecyclerIconDiyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivEnter;

  /**
   * Typed as BorderImageView, so the view with this ID must be that class; a plain ImageView there
   * fails the generic lookup's implicit cast with ClassCastException.
   */
  @NonNull
  public final BorderImageView ivNone;

  @NonNull
  public final ImageView ivSeleted;

  @NonNull
  public final ImageView ivShift;

  @NonNull
  public final ImageView ivSpace;

  @NonNull
  public final ImageView ivState;

  @NonNull
  public final ImageView ivSymbols;

  /**
   * Private and reached only from bind, which guarantees none of the nine arguments is null.
   */
  private ItemRecyclerIconDiyBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivDelete,
      @NonNull ImageView ivEnter, @NonNull BorderImageView ivNone, @NonNull ImageView ivSeleted,
      @NonNull ImageView ivShift, @NonNull ImageView ivSpace, @NonNull ImageView ivState,
      @NonNull ImageView ivSymbols) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.ivEnter = ivEnter;
    this.ivNone = ivNone;
    this.ivSeleted = ivSeleted;
    this.ivShift = ivShift;
    this.ivSpace = ivSpace;
    this.ivState = ivState;
    this.ivSymbols = ivSymbols;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecyclerIconDiyBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the row starts detached and without parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecyclerIconDiyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the inflater returns the row root, which bind needs;
    // the parent, if given, only shapes layout params.
    View root = inflater.inflate(R.layout.item_recycler_icon_diy, parent, false);
    // A true flag needs a non-null parent, because addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecyclerIconDiyBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    // The eight lookups run in declaration order, and any null breaks out before the return; if
    // the first seven succeed and ivSymbols is missing, id is left as R.id.ivSymbols and that name
    // is reported.
    missingId: {
      id = R.id.ivDelete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivEnter;
      ImageView ivEnter = ViewBindings.findChildViewById(rootView, id);
      if (ivEnter == null) {
        break missingId;
      }

      id = R.id.ivNone;
      // The generic lookup casts the found view to BorderImageView at this assignment.
      BorderImageView ivNone = ViewBindings.findChildViewById(rootView, id);
      if (ivNone == null) {
        break missingId;
      }

      id = R.id.ivSeleted;
      ImageView ivSeleted = ViewBindings.findChildViewById(rootView, id);
      if (ivSeleted == null) {
        break missingId;
      }

      id = R.id.ivShift;
      ImageView ivShift = ViewBindings.findChildViewById(rootView, id);
      if (ivShift == null) {
        break missingId;
      }

      id = R.id.ivSpace;
      ImageView ivSpace = ViewBindings.findChildViewById(rootView, id);
      if (ivSpace == null) {
        break missingId;
      }

      id = R.id.ivState;
      ImageView ivState = ViewBindings.findChildViewById(rootView, id);
      if (ivState == null) {
        break missingId;
      }

      id = R.id.ivSymbols;
      ImageView ivSymbols = ViewBindings.findChildViewById(rootView, id);
      if (ivSymbols == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top view is not a
      // ConstraintLayout.
      return new ItemRecyclerIconDiyBinding((ConstraintLayout) rootView, ivDelete, ivEnter, ivNone,
          ivSeleted, ivShift, ivSpace, ivState, ivSymbols);
    }
    // Converts the last attempted ID into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
