/*
 * Binds the fragment_intro_case_4_tab_1 layout, four image views and a message text, to typed
 * fields. inflate builds the view tree under an optional parent and passes its root to bind. bind
 * looks each view up by ID in field order. It constructs the binding only once all five are found
 * and otherwise throws naming the first missing ID. The root is kept privately and returned by
 * getRoot as a ConstraintLayout.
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

public final class FragmentIntroCase4Tab1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * ivAnim1, ivAnim2, ivBg and ivImage are all plain ImageView fields, told apart only by the ID
   * each was found under.
   */
  @NonNull
  public final ImageView ivAnim1;

  @NonNull
  public final ImageView ivAnim2;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvMessage;

  /**
   * Private, so a binding exists only after bind has confirmed that every view is present.
   */
  private FragmentIntroCase4Tab1Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAnim1, @NonNull ImageView ivAnim2, @NonNull ImageView ivBg,
      @NonNull ImageView ivImage, @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.ivAnim1 = ivAnim1;
    this.ivAnim2 = ivAnim2;
    this.ivBg = ivBg;
    this.ivImage = ivImage;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIntroCase4Tab1Binding inflate(@NonNull LayoutInflater inflater) {
    // Calls the full overload with no parent and no attaching, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIntroCase4Tab1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root rather than the parent. When a parent is
    // given, it still shapes the root's layout params before addView attaches it.
    View root = inflater.inflate(R.layout.fragment_intro_case_4_tab_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIntroCase4Tab1Binding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing ID is reported.
    int id;
    // A failed lookup breaks out with id set to that view's ID. If ivBg is missing, for example,
    // ivAnim1 and ivAnim2 were found, but ivImage and tvMessage are never searched for.
    missingId: {
      id = R.id.ivAnim1;
      ImageView ivAnim1 = ViewBindings.findChildViewById(rootView, id);
      if (ivAnim1 == null) {
        break missingId;
      }

      id = R.id.ivAnim2;
      ImageView ivAnim2 = ViewBindings.findChildViewById(rootView, id);
      if (ivAnim2 == null) {
        break missingId;
      }

      id = R.id.ivBg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; any other root type
      // throws ClassCastException.
      return new FragmentIntroCase4Tab1Binding((ConstraintLayout) rootView, ivAnim1, ivAnim2, ivBg,
          ivImage, tvMessage);
    }
    // Turns the numeric ID into its resource name so the exception message says which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
