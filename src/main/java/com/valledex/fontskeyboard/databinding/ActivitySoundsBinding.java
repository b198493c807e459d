/*
 * Gives the activity_sounds layout a typed binding for its sound list, loading bar, volume row and
 * toolbar. inflate creates the view tree and passes its root to bind, which locates each required
 * child in turn. If every child exists, bind returns a binding around the RelativeLayout root;
 * otherwise it throws on the first missing one, and no binding is created.
 */
package com.valledex.fontskeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valledex.fontskeyboard.R;
import com.valledex.fontskeyboard.ui.customview.TextSeekbar;

/**
 * Holds references only; none of its members changes the views, and all of them are fixed when
 * bind builds the object.
 */
public final class ActivitySoundsBinding implements ViewBinding {
  /**
   * Exposed by getRoot; the layout's top element must be a RelativeLayout, because bind casts
   * rootView to that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText edtFocus;

  @NonNull
  public final ImageView ivKeyboardState;

  @NonNull
  public final LinearLayout llVolume;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final RecyclerView rvSounds;

  /**
   * Declared as the app's TextSeekbar, so the layout element with this id must be of that type.
   */
  @NonNull
  public final TextSeekbar sbVolume;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvVolume;

  private ActivitySoundsBinding(@NonNull RelativeLayout rootView, @NonNull EditText edtFocus,
      @NonNull ImageView ivKeyboardState, @NonNull LinearLayout llVolume,
      @NonNull ProgressBar pbLoading, @NonNull RecyclerView rvSounds,
      @NonNull TextSeekbar sbVolume, @NonNull TextView title, @NonNull Toolbar toolbar,
      @NonNull TextView tvVolume) {
    this.rootView = rootView;
    this.edtFocus = edtFocus;
    this.ivKeyboardState = ivKeyboardState;
    this.llVolume = llVolume;
    this.pbLoading = pbLoading;
    this.rvSounds = rvSounds;
    this.sbVolume = sbVolume;
    this.title = title;
    this.toolbar = toolbar;
    this.tvVolume = tvVolume;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySoundsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root is left free for the caller, for
    // example to set as content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySoundsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout root itself, which bind
    // needs, while the parent, if one is given, still shapes the layout params.
    View root = inflater.inflate(R.layout.activity_sounds, parent, false);
    // A null parent combined with attachToParent true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySoundsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.edtFocus;
      EditText edtFocus = ViewBindings.findChildViewById(rootView, id);
      if (edtFocus == null) {
        break missingId;
      }

      id = R.id.ivKeyboardState;
      ImageView ivKeyboardState = ViewBindings.findChildViewById(rootView, id);
      if (ivKeyboardState == null) {
        break missingId;
      }

      // The order decides which view an error names: if llVolume and tvVolume are both absent, the
      // block is left at llVolume, and tvVolume is never checked.
      id = R.id.llVolume;
      LinearLayout llVolume = ViewBindings.findChildViewById(rootView, id);
      if (llVolume == null) {
        break missingId;
      }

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
      TextSeekbar sbVolume = ViewBindings.findChildViewById(rootView, id);
      if (sbVolume == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvVolume;
      TextView tvVolume = ViewBindings.findChildViewById(rootView, id);
      if (tvVolume == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after all children are found and throws
      // ClassCastException if the root is of another type.
      return new ActivitySoundsBinding((RelativeLayout) rootView, edtFocus, ivKeyboardState,
          llVolume, pbLoading, rvSounds, sbVolume, title, toolbar, tvVolume);
    }
    // Resolves the id to a name such as "com.valledex.fontskeyboard:id/tvVolume" for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
