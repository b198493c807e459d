/*
 * Inflates or wraps the item_recycler_language layout and keeps references to its flag image,
 * TransparentTextview background and name text. Both inflate overloads delegate to bind. bind
 * looks up the three children under the root and throws on the first one absent. If all three are
 * present, bind casts the root to ConstraintLayout and stores everything in final fields.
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
import com.valledex.fontskeyboard.ui.customview.TransparentTextview;

public final class ItemRecyclerLanguageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivFlag;

  /**
   * Must be a TransparentTextview in the layout; the generic lookup's implicit cast throws
   * ClassCastException otherwise.
   */
  @NonNull
  public final TransparentTextview tvBackground;

  @NonNull
  public final TextView tvName;

  /**
   * Private, reached only from bind once every view is known to be non-null.
   */
  private ItemRecyclerLanguageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivFlag,
      @NonNull TransparentTextview tvBackground, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivFlag = ivFlag;
    this.tvBackground = tvBackground;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecyclerLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the row is not attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecyclerLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the row itself rather than the parent.
    View root = inflater.inflate(R.layout.item_recycler_language, parent, false);
    // Needs a non-null parent when true, since addView is called on it unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecyclerLanguageBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    // Order is ivFlag, tvBackground, tvName; if the first two are found and tvName is missing, id
    // is left as R.id.tvName and reported.
    missingId: {
      id = R.id.ivFlag;
      ImageView ivFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivFlag == null) {
        break missingId;
      }

      id = R.id.tvBackground;
      TransparentTextview tvBackground = ViewBindings.findChildViewById(rootView, id);
      if (tvBackground == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemRecyclerLanguageBinding((ConstraintLayout) rootView, ivFlag, tvBackground,
          tvName);
    }
    // Turns the missing ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
