/*
 * Binds the activity_intro_case_2 layout to typed, final fields so callers reach its views without
 * repeated lookups. Both inflate overloads build the view tree and pass its root to bind. bind
 * finds the eight required children by id and only then calls the private constructor, so a built
 * instance never holds a null field. If a child is absent, no instance is made and a
 * NullPointerException names the first id that failed.
 */
package com.valledex.fontskeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.valledex.fontskeyboard.R;
import com.valledex.fontskeyboard.ui.customview.GradientTextView;
import com.valledex.fontskeyboard.ui.customview.dotsindicator.DotsIndicator;

public final class ActivityIntroCase2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout containerNativeAd1;

  @NonNull
  public final FrameLayout containerNativeAd3;

  @NonNull
  public final DotsIndicator dotsIndicator;

  @NonNull
  public final FrameLayout flControl;

  @NonNull
  public final FrameLayout flNative;

  @NonNull
  public final TextView tvContinue;

  @NonNull
  public final GradientTextView tvNext;

  @NonNull
  public final ViewPager2 vpIntro;

  /**
   * Private, so bind is the only way in, and every argument has already passed its null check by
   * then.
   */
  private ActivityIntroCase2Binding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout containerNativeAd1, @NonNull FrameLayout containerNativeAd3,
      @NonNull DotsIndicator dotsIndicator, @NonNull FrameLayout flControl,
      @NonNull FrameLayout flNative, @NonNull TextView tvContinue, @NonNull GradientTextView tvNext,
      @NonNull ViewPager2 vpIntro) {
    this.rootView = rootView;
    this.containerNativeAd1 = containerNativeAd1;
    this.containerNativeAd3 = containerNativeAd3;
    this.dotsIndicator = dotsIndicator;
    this.flControl = flControl;
    this.flNative = flNative;
    this.tvContinue = tvContinue;
    this.tvNext = tvNext;
    this.vpIntro = vpIntro;
  }

  /**
   * Narrows the ViewBinding return type to FrameLayout, matching the cast in bind.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIntroCase2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not resolved against any container, so the
    // caller must add the view somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIntroCase2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attachment
    // is always false here and is done by hand below, so the returned view is the layout root
    // rather than the parent.
    View root = inflater.inflate(R.layout.activity_intro_case_2, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIntroCase2Binding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported.
    int id;
    // A break leaves this block with id still holding the failed lookup. For example, if both ad
    // containers are found but dotsIndicator is not, the message names dotsIndicator and the later
    // ids are never searched.
    missingId: {
      id = R.id.containerNativeAd1;
      FrameLayout containerNativeAd1 = ViewBindings.findChildViewById(rootView, id);
      if (containerNativeAd1 == null) {
        break missingId;
      }

      id = R.id.containerNativeAd3;
      FrameLayout containerNativeAd3 = ViewBindings.findChildViewById(rootView, id);
      if (containerNativeAd3 == null) {
        break missingId;
      }

      id = R.id.dotsIndicator;
      DotsIndicator dotsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (dotsIndicator == null) {
        break missingId;
      }

      id = R.id.flControl;
      FrameLayout flControl = ViewBindings.findChildViewById(rootView, id);
      if (flControl == null) {
        break missingId;
      }

      id = R.id.flNative;
      FrameLayout flNative = ViewBindings.findChildViewById(rootView, id);
      if (flNative == null) {
        break missingId;
      }

      id = R.id.tvContinue;
      TextView tvContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvContinue == null) {
        break missingId;
      }

      id = R.id.tvNext;
      GradientTextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.vpIntro;
      ViewPager2 vpIntro = ViewBindings.findChildViewById(rootView, id);
      if (vpIntro == null) {
        break missingId;
      }

      // Reached only when all eight lookups are non-null; the cast throws ClassCastException if
      // the root is not a FrameLayout.
      return new ActivityIntroCase2Binding((FrameLayout) rootView, containerNativeAd1,
          containerNativeAd3, dotsIndicator, flControl, flNative, tvContinue, tvNext, vpIntro);
    }
    // Converts the numeric id to its resource name so the error message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
