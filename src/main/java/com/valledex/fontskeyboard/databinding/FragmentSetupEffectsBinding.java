/*
 * Binds the fragment_setup_effects layout, whose root is itself the RecyclerView, so no child
 * lookup takes place and the root and rvEffects are the same object.
 */
package com.valledex.fontskeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valledex.fontskeyboard.R;

public final class FragmentSetupEffectsBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView rvEffects;

  private FragmentSetupEffectsBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView rvEffects) {
    this.rootView = rootView;
    this.rvEffects = rvEffects;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSetupEffectsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSetupEffectsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_setup_effects, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSetupEffectsBinding bind(@NonNull View rootView) {
    // bind does no ID lookup here that would fail on a null root, so this check reports it
    // directly, using the parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both fields receive this one object, so getRoot() and rvEffects can be used interchangeably.
    // A root that is not a RecyclerView throws ClassCastException at this cast.
    RecyclerView rvEffects = (RecyclerView) rootView;

    return new FragmentSetupEffectsBinding((RecyclerView) rootView, rvEffects);
  }
}
