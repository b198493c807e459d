/*
 * Gives typed access to eleven views of the activity_tutorial_options layout, among them a Barrier
 * and a plain View alongside image, scroll and text views. inflate builds the tree and passes it
 * to bind. bind resolves all eleven ids in field order and constructs the binding only when each
 * one is present. Otherwise it throws with the name of the first absent id.
 */
package com.valledex.fontskeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valledex.fontskeyboard.R;

/**
 * Constructed only by bind. Every field is non-null, so callers need no null checks on any of
 * them.
 */
public final class ActivityTutorialOptionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Treated as required. bind fails when the layout has no view with this id, exactly as it does
   * for the visible views.
   */
  @NonNull
  public final Barrier barrierTutorialBottom;

  @NonNull
  public final FrameLayout containerNativeAd;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivTutorial;

  @NonNull
  public final ScrollView svTutorial;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvHowToChange;

  @NonNull
  public final AppCompatTextView tvHowToGet;

  @NonNull
  public final AppCompatTextView tvKeyboardSettings;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as plain View, so only View methods such as visibility or background are available
   * without a cast.
   */
  @NonNull
  public final View viewTutorialBg;

  /**
   * Takes the arguments in the same order bind resolves them and only stores them.
   */
  private ActivityTutorialOptionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierTutorialBottom, @NonNull FrameLayout containerNativeAd,
      @NonNull ImageView ivClose, @NonNull ImageView ivTutorial, @NonNull ScrollView svTutorial,
      @NonNull Toolbar toolbar, @NonNull AppCompatTextView tvHowToChange,
      @NonNull AppCompatTextView tvHowToGet, @NonNull AppCompatTextView tvKeyboardSettings,
      @NonNull TextView tvTitle, @NonNull View viewTutorialBg) {
    this.rootView = rootView;
    this.barrierTutorialBottom = barrierTutorialBottom;
    this.containerNativeAd = containerNativeAd;
    this.ivClose = ivClose;
    this.ivTutorial = ivTutorial;
    this.svTutorial = svTutorial;
    this.toolbar = toolbar;
    this.tvHowToChange = tvHowToChange;
    this.tvHowToGet = tvHowToGet;
    this.tvKeyboardSettings = tvKeyboardSettings;
    this.tvTitle = tvTitle;
    this.viewTutorialBg = viewTutorialBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTutorialOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTutorialOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, passed with attachToRoot false, supplies layout params for the inflated root.
    // Attaching happens afterwards through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_tutorial_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTutorialOptionsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is overwritten before each lookup, so the throw after the block always reports the
      // lookup that failed.
      id = R.id.barrierTutorialBottom;
      Barrier barrierTutorialBottom = ViewBindings.findChildViewById(rootView, id);
      if (barrierTutorialBottom == null) {
        break missingId;
      }

      id = R.id.containerNativeAd;
      FrameLayout containerNativeAd = ViewBindings.findChildViewById(rootView, id);
      if (containerNativeAd == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivTutorial;
      ImageView ivTutorial = ViewBindings.findChildViewById(rootView, id);
      if (ivTutorial == null) {
        break missingId;
      }

      id = R.id.svTutorial;
      // Declared as ScrollView, so the view with this id must be a ScrollView or a subclass.
      // findChildViewById returns a generic type, so a different class surfaces as
      // ClassCastException at this assignment.
      ScrollView svTutorial = ViewBindings.findChildViewById(rootView, id);
      if (svTutorial == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvHowToChange;
      AppCompatTextView tvHowToChange = ViewBindings.findChildViewById(rootView, id);
      if (tvHowToChange == null) {
        break missingId;
      }

      id = R.id.tvHowToGet;
      AppCompatTextView tvHowToGet = ViewBindings.findChildViewById(rootView, id);
      if (tvHowToGet == null) {
        break missingId;
      }

      id = R.id.tvKeyboardSettings;
      AppCompatTextView tvKeyboardSettings = ViewBindings.findChildViewById(rootView, id);
      if (tvKeyboardSettings == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewTutorialBg;
      View viewTutorialBg = ViewBindings.findChildViewById(rootView, id);
      if (viewTutorialBg == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed. The root itself must be a ConstraintLayout
      // for the cast to work.
      return new ActivityTutorialOptionsBinding((ConstraintLayout) rootView, barrierTutorialBottom,
          containerNativeAd, ivClose, ivTutorial, svTutorial, toolbar, tvHowToChange, tvHowToGet,
          tvKeyboardSettings, tvTitle, viewTutorialBg);
    }
    // getResourceName gives the full package:type/entry name. For example, when svTutorial is the
    // first missing view, the message reads "Missing required view with ID:
    // package:id/svTutorial".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
