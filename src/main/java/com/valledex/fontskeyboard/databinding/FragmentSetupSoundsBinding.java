/*
 * Binds the fragment_setup_sounds layout, whose root is a NestedScrollView, to a LinearLayout, a
 * RecyclerView, a TextSeekbar and a TextView. Both inflate overloads create the tree and pass it
 * to bind. bind resolves the four IDs in order and either returns a binding holding all of them or
 * throws, naming the first ID it could not find.
 */
package com.valledex.fontskeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valledex.fontskeyboard.R;
import com.valledex.fontskeyboard.ui.customview.TextSeekbar;

public final class FragmentSetupSoundsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout llVolume;

  @NonNull
  public final RecyclerView rvSounds;

  @NonNull
  public final TextSeekbar sbVolume;

  @NonNull
  public final TextView tvVolume;

  /**
   * The constructor checks nothing; bind guarantees that all four arguments are non-null before
   * calling it.
   */
  private FragmentSetupSoundsBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout llVolume, @NonNull RecyclerView rvSounds,
      @NonNull TextSeekbar sbVolume, @NonNull TextView tvVolume) {
    this.rootView = rootView;
    this.llVolume = llVolume;
    this.rvSounds = rvSounds;
    this.sbVolume = sbVolume;
    this.tvVolume = tvVolume;
  }

  /**
   * Returns the NestedScrollView type, not a plain View, so no cast is needed for scroll calls.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSetupSoundsBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes from the XML get no LayoutParams yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSetupSoundsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated detached; attachToParent set to true requires a non-null parent, or
    // addView throws.
    View root = inflater.inflate(R.layout.fragment_setup_sounds, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSetupSoundsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // The labeled block lets any failed lookup skip the constructor, with id still holding the ID
    // that was not found.
    missingId: {
      id = R.id.llVolume;
      LinearLayout llVolume = ViewBindings.findChildViewById(rootView, id);
      if (llVolume == null) {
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

      // tvVolume is looked up last, so it is reported only when llVolume, rvSounds and sbVolume
      // were all found.
      id = R.id.tvVolume;
      TextView tvVolume = ViewBindings.findChildViewById(rootView, id);
      if (tvVolume == null) {
        break missingId;
      }

      // The cast runs only after all four views are found; a root of another type throws
      // ClassCastException here.
      return new FragmentSetupSoundsBinding((NestedScrollView) rootView, llVolume, rvSounds,
          sbVolume, tvVolume);
    }
    // A missing llVolume, for example, yields a message ending in
    // com.valledex.fontskeyboard:id/llVolume.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
