/*
 * Binds the fragment_setup_fonts layout, whose root is a NestedScrollView, to one LinearLayout,
 * one RecyclerView and two TextSeekbar views. inflate creates the tree detached, attaches it only
 * if asked, and then hands it to bind. bind finds the four views by ID in a fixed order and builds
 * the binding only when all of them are present.
 */
package com.valledex.fontskeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valledex.fontskeyboard.R;
import com.valledex.fontskeyboard.ui.customview.TextSeekbar;

public final class FragmentSetupFontsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout llAdjustSize;

  @NonNull
  public final RecyclerView rvFonts;

  @NonNull
  public final TextSeekbar sbFontSize;

  @NonNull
  public final TextSeekbar sbKeyboardSize;

  /**
   * sbFontSize and sbKeyboardSize share a type, so swapping their argument positions would still
   * compile but would bind each field to the other's view.
   */
  private FragmentSetupFontsBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout llAdjustSize, @NonNull RecyclerView rvFonts,
      @NonNull TextSeekbar sbFontSize, @NonNull TextSeekbar sbKeyboardSize) {
    this.rootView = rootView;
    this.llAdjustSize = llAdjustSize;
    this.rvFonts = rvFonts;
    this.sbFontSize = sbFontSize;
    this.sbKeyboardSize = sbKeyboardSize;
  }

  /**
   * Narrowed to NestedScrollView so callers can scroll it without a cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSetupFontsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSetupFontsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches to the parent; addView does that separately, so bind always gets
    // the layout's own root.
    View root = inflater.inflate(R.layout.fragment_setup_fonts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSetupFontsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // A break leaves id set to the ID that was just tried. If rvFonts and sbFontSize are both
    // missing, rvFonts is reported, because it is searched first.
    missingId: {
      id = R.id.llAdjustSize;
      LinearLayout llAdjustSize = ViewBindings.findChildViewById(rootView, id);
      if (llAdjustSize == null) {
        break missingId;
      }

      id = R.id.rvFonts;
      RecyclerView rvFonts = ViewBindings.findChildViewById(rootView, id);
      if (rvFonts == null) {
        break missingId;
      }

      id = R.id.sbFontSize;
      TextSeekbar sbFontSize = ViewBindings.findChildViewById(rootView, id);
      if (sbFontSize == null) {
        break missingId;
      }

      id = R.id.sbKeyboardSize;
      TextSeekbar sbKeyboardSize = ViewBindings.findChildViewById(rootView, id);
      if (sbKeyboardSize == null) {
        break missingId;
      }

      // The root is cast only after every lookup passes; a non-NestedScrollView root throws
      // ClassCastException here.
      return new FragmentSetupFontsBinding((NestedScrollView) rootView, llAdjustSize, rvFonts,
          sbFontSize, sbKeyboardSize);
    }
    // For example, a missing sbKeyboardSize produces a message ending in
    // com.valledex.fontskeyboard:id/sbKeyboardSize.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
