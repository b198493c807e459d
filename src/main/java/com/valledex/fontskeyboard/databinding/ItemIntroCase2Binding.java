/*
 * Binds the item_intro_case_2 layout, a ConstraintLayout root holding one FrameLayout, six
 * ImageViews and a TextView, to typed public fields. Both inflate overloads lead into bind. bind
 * looks up each child by id in a fixed order and builds the binding only when all eight are found.
 * The object holds no other state, so the fields stay valid for as long as the inflated view tree
 * is kept.
 */
package com.valledex.fontskeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valledex.fontskeyboard.R;

/**
 * Every field is final and set once by the private constructor, so instances come only from bind.
 */
public final class ItemIntroCase2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flIntro1;

  @NonNull
  public final ImageView ivAnim1;

  @NonNull
  public final ImageView ivAnim2;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivImageForeground;

  @NonNull
  public final ImageView ivImageForeground1;

  @NonNull
  public final TextView tvMessage;

  private ItemIntroCase2Binding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout flIntro1,
      @NonNull ImageView ivAnim1, @NonNull ImageView ivAnim2, @NonNull ImageView ivBackground,
      @NonNull ImageView ivImage, @NonNull ImageView ivImageForeground,
      @NonNull ImageView ivImageForeground1, @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.flIntro1 = flIntro1;
    this.ivAnim1 = ivAnim1;
    this.ivAnim2 = ivAnim2;
    this.ivBackground = ivBackground;
    this.ivImage = ivImage;
    this.ivImageForeground = ivImageForeground;
    this.ivImageForeground1 = ivImageForeground1;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIntroCase2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIntroCase2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed to the inflater even when attaching is requested, so the view is added only
    // once, by addView below. A null parent with attachToParent true throws NullPointerException
    // there.
    View root = inflater.inflate(R.layout.item_intro_case_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIntroCase2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labeled block while id still holds the id that failed.
    // Reaching the return means all eight views were found. For example, if ivAnim2 is absent,
    // ivAnim1 is found first, then id becomes R.id.ivAnim2 and the break skips straight to the
    // throw.
    missingId: {
      id = R.id.flIntro1;
      FrameLayout flIntro1 = ViewBindings.findChildViewById(rootView, id);
      if (flIntro1 == null) {
        break missingId;
      }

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

      id = R.id.ivBackground;
      ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ivImageForeground;
      ImageView ivImageForeground = ViewBindings.findChildViewById(rootView, id);
      if (ivImageForeground == null) {
        break missingId;
      }

      id = R.id.ivImageForeground1;
      ImageView ivImageForeground1 = ViewBindings.findChildViewById(rootView, id);
      if (ivImageForeground1 == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so binding a view of another type throws
      // ClassCastException, but only after all the child lookups pass.
      return new ItemIntroCase2Binding((ConstraintLayout) rootView, flIntro1, ivAnim1, ivAnim2,
          ivBackground, ivImage, ivImageForeground, ivImageForeground1, tvMessage);
    }
    // getResourceName turns the numeric id into a readable package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
