/*
 * Binds the twelve views of the fragment_diy_keyboards layout, including two TextSeekbar views
 * from the app's customview package, to typed fields. inflate creates the tree and passes its root
 * to bind. bind checks each ID in the order the fields are declared and stops at the first one it
 * cannot find. Only when all twelve are present does it call the private constructor. A returned
 * binding therefore never has a null field, and getRoot gives back the same view bind was given,
 * typed as ConstraintLayout.
 */
package com.valledex.fontskeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valledex.fontskeyboard.R;
import com.valledex.fontskeyboard.ui.customview.TextSeekbar;

public final class FragmentDiyKeyboardsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the view passed to bind, after the cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final LinearLayout llKeyboardColor;

  @NonNull
  public final RecyclerView rvKeyboardColor;

  @NonNull
  public final RecyclerView rvTextColor;

  /**
   * Typed as the app's own TextSeekbar, so the view found under this ID must be that class or a
   * subclass.
   */
  @NonNull
  public final TextSeekbar sbBackgroundBrightness;

  @NonNull
  public final TextSeekbar sbKeyboardBrightness;

  @NonNull
  public final NestedScrollView svMain;

  @NonNull
  public final TextView tvBackgroundBrightness;

  @NonNull
  public final TextView tvKeyboardBrightness;

  @NonNull
  public final TextView tvKeyboardColor;

  @NonNull
  public final TextView tvTextColor;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameters follow the same order as the lookups in bind; being private, the constructor can
   * only be reached once every view is known to be non-null.
   */
  private FragmentDiyKeyboardsBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adContainer, @NonNull LinearLayout llKeyboardColor,
      @NonNull RecyclerView rvKeyboardColor, @NonNull RecyclerView rvTextColor,
      @NonNull TextSeekbar sbBackgroundBrightness, @NonNull TextSeekbar sbKeyboardBrightness,
      @NonNull NestedScrollView svMain, @NonNull TextView tvBackgroundBrightness,
      @NonNull TextView tvKeyboardBrightness, @NonNull TextView tvKeyboardColor,
      @NonNull TextView tvTextColor, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.llKeyboardColor = llKeyboardColor;
    this.rvKeyboardColor = rvKeyboardColor;
    this.rvTextColor = rvTextColor;
    this.sbBackgroundBrightness = sbBackgroundBrightness;
    this.sbKeyboardBrightness = sbKeyboardBrightness;
    this.svMain = svMain;
    this.tvBackgroundBrightness = tvBackgroundBrightness;
    this.tvKeyboardBrightness = tvKeyboardBrightness;
    this.tvKeyboardColor = tvKeyboardColor;
    this.tvTextColor = tvTextColor;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Typed as ConstraintLayout rather than View, so callers need no cast to use layout-specific
    // methods.
    return rootView;
  }

  @NonNull
  public static FragmentDiyKeyboardsBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiyKeyboardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root, not the parent. The
    // parent, when given, still shapes the root's layout params before addView attaches it.
    View root = inflater.inflate(R.layout.fragment_diy_keyboards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiyKeyboardsBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing ID is reported.
    int id;
    missingId: {
      // Lookups run from adContainer to tvTitle. If two views were missing, say svMain and
      // tvTitle, only svMain would be reported, because the block is left at the first failure and
      // later IDs are never checked.
      id = R.id.adContainer;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.llKeyboardColor;
      LinearLayout llKeyboardColor = ViewBindings.findChildViewById(rootView, id);
      if (llKeyboardColor == null) {
        break missingId;
      }

      id = R.id.rvKeyboardColor;
      RecyclerView rvKeyboardColor = ViewBindings.findChildViewById(rootView, id);
      if (rvKeyboardColor == null) {
        break missingId;
      }

      id = R.id.rvTextColor;
      RecyclerView rvTextColor = ViewBindings.findChildViewById(rootView, id);
      if (rvTextColor == null) {
        break missingId;
      }

      id = R.id.sbBackgroundBrightness;
      // Assigning the found view to TextSeekbar casts it. A view with this ID but of another class
      // throws ClassCastException here instead of reaching the null check.
      TextSeekbar sbBackgroundBrightness = ViewBindings.findChildViewById(rootView, id);
      if (sbBackgroundBrightness == null) {
        break missingId;
      }

      id = R.id.sbKeyboardBrightness;
      TextSeekbar sbKeyboardBrightness = ViewBindings.findChildViewById(rootView, id);
      if (sbKeyboardBrightness == null) {
        break missingId;
      }

      id = R.id.svMain;
      NestedScrollView svMain = ViewBindings.findChildViewById(rootView, id);
      if (svMain == null) {
        break missingId;
      }

      id = R.id.tvBackgroundBrightness;
      TextView tvBackgroundBrightness = ViewBindings.findChildViewById(rootView, id);
      if (tvBackgroundBrightness == null) {
        break missingId;
      }

      id = R.id.tvKeyboardBrightness;
      TextView tvKeyboardBrightness = ViewBindings.findChildViewById(rootView, id);
      if (tvKeyboardBrightness == null) {
        break missingId;
      }

      id = R.id.tvKeyboardColor;
      TextView tvKeyboardColor = ViewBindings.findChildViewById(rootView, id);
      if (tvKeyboardColor == null) {
        break missingId;
      }

      id = R.id.tvTextColor;
      TextView tvTextColor = ViewBindings.findChildViewById(rootView, id);
      if (tvTextColor == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; a different root
      // type fails here even when all twelve child views exist.
      return new FragmentDiyKeyboardsBinding((ConstraintLayout) rootView, adContainer,
          llKeyboardColor, rvKeyboardColor, rvTextColor, sbBackgroundBrightness,
          sbKeyboardBrightness, svMain, tvBackgroundBrightness, tvKeyboardBrightness,
          tvKeyboardColor, tvTextColor, tvTitle);
    }
    // id still holds the ID whose lookup returned null. It is resolved to its full resource name
    // so the exception message names the view, not a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
