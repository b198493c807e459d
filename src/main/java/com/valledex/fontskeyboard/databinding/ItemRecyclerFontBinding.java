/*
 * Inflates or wraps the item_recycler_font layout and keeps direct references to its four child
 * views, so callers skip repeated lookups. Both inflate overloads end in bind. bind checks that
 * every child exists and then casts the root to ConstraintLayout. Each instance holds only final
 * fields, set once in the private constructor.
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

public final class ItemRecyclerFontBinding implements ViewBinding {
  /**
   * Private, so callers reach the row's root only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivSelected;

  @NonNull
  public final ImageView ivState;

  @NonNull
  public final TextView tvFontPreview;

  /**
   * Private, so instances come only from bind, which has already confirmed every argument is
   * present.
   */
  private ItemRecyclerFontBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivImage, @NonNull ImageView ivSelected, @NonNull ImageView ivState,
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
  public static ItemRecyclerFontBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the row gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecyclerFontBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the row's own root comes back rather than the parent,
    // while a non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.item_recycler_font, parent, false);
    // Attaching happens by hand after inflation; a true flag with a null parent fails with a
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecyclerFontBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    // A failed lookup breaks past the return and leaves id on the missing view; if ivImage and
    // ivSelected are found but ivState is not, id holds R.id.ivState.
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

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemRecyclerFontBinding((ConstraintLayout) rootView, ivImage, ivSelected, ivState,
          tvFontPreview);
    }
    // Turns the numeric ID into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
