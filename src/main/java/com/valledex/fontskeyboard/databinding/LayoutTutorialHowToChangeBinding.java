/*
 * Wraps layout_tutorial_how_to_change as just its LinearLayout root. inflate builds it, and bind
 * only checks for null and casts. Any view that is a LinearLayout is accepted, whatever it
 * contains.
 */
package com.valledex.fontskeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valledex.fontskeyboard.R;

/**
 * Binding for layout_tutorial_how_to_change, included by activity_tutorial. No view in it is
 * bound, so only the root is held.
 */
public final class LayoutTutorialHowToChangeBinding implements ViewBinding {
  /**
   * Private, and reached through getRoot, which returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  private LayoutTutorialHowToChangeBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTutorialHowToChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTutorialHowToChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; the addView below does the attaching and
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.layout_tutorial_how_to_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTutorialHowToChangeBinding bind(@NonNull View rootView) {
    // No lookup dereferences rootView, so this check is what rejects null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails here with ClassCastException.
    return new LayoutTutorialHowToChangeBinding((LinearLayout) rootView);
  }
}
