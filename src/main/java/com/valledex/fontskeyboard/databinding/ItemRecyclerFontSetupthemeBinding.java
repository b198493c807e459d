/*
 * Inflates or wraps the item_recycler_font_setuptheme layout and holds its two child views,
 * ivPremium and tvThumb. Both inflate overloads funnel into bind. bind builds the holder only when
 * both children are found under a ConstraintLayout root.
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

public final class ItemRecyclerFontSetupthemeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPremium;

  @NonNull
  public final TextView tvThumb;

  private ItemRecyclerFontSetupthemeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivPremium, @NonNull TextView tvThumb) {
    this.rootView = rootView;
    this.ivPremium = ivPremium;
    this.tvThumb = tvThumb;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecyclerFontSetupthemeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the row is inflated without container layout params and left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecyclerFontSetupthemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the row itself; attaching is handled on the next
    // lines.
    View root = inflater.inflate(R.layout.item_recycler_font_setuptheme, parent, false);
    // Requires a non-null parent when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecyclerFontSetupthemeBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    // Lookups run ivPremium then tvThumb; if ivPremium is found but tvThumb is not, the break
    // leaves id as R.id.tvThumb.
    missingId: {
      id = R.id.ivPremium;
      ImageView ivPremium = ViewBindings.findChildViewById(rootView, id);
      if (ivPremium == null) {
        break missingId;
      }

      id = R.id.tvThumb;
      TextView tvThumb = ViewBindings.findChildViewById(rootView, id);
      if (tvThumb == null) {
        break missingId;
      }

      return new ItemRecyclerFontSetupthemeBinding((ConstraintLayout) rootView, ivPremium, tvThumb);
    }
    // The resource name, not the raw integer, goes into the message so the missing view is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
