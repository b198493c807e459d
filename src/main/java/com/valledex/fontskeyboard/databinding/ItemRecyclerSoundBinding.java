/*
 * Binds the item_recycler_sound layout, whose ConstraintLayout root holds two plain ImageViews and
 * a BorderImageView from com.zenlavo.ads.customview. inflate produces the tree from the layout and
 * hands it to bind. bind finds the three children by id and throws a NullPointerException naming
 * the first one absent. Otherwise it returns a holder whose fields never change.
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

public final class ItemRecyclerSoundBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBackgroundState;

  /**
   * Declared as BorderImageView, so the layout element with id ivImage must be that type or a
   * subclass. The generic lookup in bind is typed by this assignment target, and a mismatch
   * surfaces there as a ClassCastException.
   */
  @NonNull
  public final BorderImageView ivImage;

  @NonNull
  public final ImageView ivSelected;

  private ItemRecyclerSoundBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBackgroundState, @NonNull BorderImageView ivImage,
      @NonNull ImageView ivSelected) {
    this.rootView = rootView;
    this.ivBackgroundState = ivBackgroundState;
    this.ivImage = ivImage;
    this.ivSelected = ivSelected;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecyclerSoundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecyclerSoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_recycler_sound, parent, false);
    if (attachToParent) {
      // Attaching here rather than through inflate keeps the inflated root, not the parent, as the
      // view bind receives. A null parent with attachToParent true throws on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecyclerSoundBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.ivBackgroundState;
      ImageView ivBackgroundState = ViewBindings.findChildViewById(rootView, id);
      if (ivBackgroundState == null) {
        break missingId;
      }

      id = R.id.ivImage;
      BorderImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ivSelected;
      ImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      // Succeeds only for a ConstraintLayout root; any other root type fails this cast.
      return new ItemRecyclerSoundBinding((ConstraintLayout) rootView, ivBackgroundState, ivImage,
          ivSelected);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
