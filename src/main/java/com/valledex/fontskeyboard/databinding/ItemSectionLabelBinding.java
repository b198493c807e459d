/*
 * Gives typed access to the single labeled TextView inside the item_section_label layout, whose
 * root is a RelativeLayout. Either inflate overload builds the tree and ends in bind, which can
 * also wrap a tree inflated elsewhere.
 */
package com.valledex.fontskeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valledex.fontskeyboard.R;

public final class ItemSectionLabelBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView clipsSectionLabel;

  private ItemSectionLabelBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView clipsSectionLabel) {
    this.rootView = rootView;
    this.clipsSectionLabel = clipsSectionLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSectionLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSectionLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_section_label, parent, false);
    // Attaching happens here instead of in the inflater call so root stays the layout's own root;
    // with attachToParent true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSectionLabelBinding bind(@NonNull View rootView) {
    // With one lookup the labeled block only serves the failure path: a missing
    // clips_section_label falls through to the exception, whose message holds the id's resource
    // name from getResourceName.
    int id;
    missingId: {
      id = R.id.clips_section_label;
      TextView clipsSectionLabel = ViewBindings.findChildViewById(rootView, id);
      if (clipsSectionLabel == null) {
        break missingId;
      }

      return new ItemSectionLabelBinding((RelativeLayout) rootView, clipsSectionLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
