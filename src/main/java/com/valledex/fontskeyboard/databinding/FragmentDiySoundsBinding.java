/*
 * Binds the fragment_diy_sounds layout, which holds a progress bar, a recycler view, a TextSeekbar
 * and two text views, to typed fields. inflate creates the tree under an optional parent and
 * forwards its root to bind. bind finds each view by ID in field order and throws on the first one
 * absent. Only when all five are present does it construct a binding around them and the root.
 */
package com.valledex.fontskeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valledex.fontskeyboard.R;
import com.valledex.fontskeyboard.ui.customview.TextSeekbar;

public final class FragmentDiySoundsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final RecyclerView rvSounds;

  /**
   * Comes from the app's customview package; the view carrying this ID must be a TextSeekbar or a
   * subclass.
   */
  @NonNull
  public final TextSeekbar sbVolume;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVolume;

  /**
   * Private, so the only way in is bind, which passes views it has already checked for null.
   */
  private FragmentDiySoundsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar pbLoading, @NonNull RecyclerView rvSounds,
      @NonNull TextSeekbar sbVolume, @NonNull TextView tvTitle, @NonNull TextView tvVolume) {
    this.rootView = rootView;
    this.pbLoading = pbLoading;
    this.rvSounds = rvSounds;
    this.sbVolume = sbVolume;
    this.tvTitle = tvTitle;
    this.tvVolume = tvVolume;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDiySoundsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without container-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiySoundsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from returning the parent, so bind receives the layout root.
    // Attaching is done separately by addView when requested.
    View root = inflater.inflate(R.layout.fragment_diy_sounds, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiySoundsBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing ID is reported.
    int id;
    // Each failed lookup breaks out of this block. For example, if rvSounds is missing, pbLoading
    // was found, and sbVolume, tvTitle and tvVolume are never searched for.
    missingId: {
      id = R.id.pbLoading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.rvSounds;
      RecyclerView rvSounds = ViewBindings.findChildViewById(rootView, id);
      if (rvSounds == null) {
        break missingId;
      }

      id = R.id.sbVolume;
      // Assigning to TextSeekbar casts the result, so a view with this ID of a different class
      // throws ClassCastException before the null check.
      TextSeekbar sbVolume = ViewBindings.findChildViewById(rootView, id);
      if (sbVolume == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvVolume;
      TextView tvVolume = ViewBindings.findChildViewById(rootView, id);
      if (tvVolume == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout.
      return new FragmentDiySoundsBinding((ConstraintLayout) rootView, pbLoading, rvSounds, sbVolume,
          tvTitle, tvVolume);
    }
    // Converts the failed ID into its resource name so the thrown message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
