/*
 * Binds the four required views of activity_intro to final, typed fields. inflate creates the
 * hierarchy detached, optionally adds it to a parent and passes it to bind. bind checks the IDs
 * one by one and builds the binding only when all four are present.
 */
package com.valledex.fontskeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.valledex.fontskeyboard.R;
import com.valledex.fontskeyboard.ui.customview.dotsindicator.DotsIndicator;

/**
 * Holds the views of activity_intro: the pager of intro pages, its dots, the next button and
 * the native ad container.
 */
public final class ActivityIntroBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Non-null on any built binding, because bind throws first if this ID is missing.
   */
  @NonNull
  public final FrameLayout containerNativeAd;

  @NonNull
  public final DotsIndicator dotsIndicator;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final ViewPager2 vpIntro;

  /**
   * Called only from bind, with arguments in lookup order.
   */
  private ActivityIntroBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout containerNativeAd, @NonNull DotsIndicator dotsIndicator,
      @NonNull TextView tvNext, @NonNull ViewPager2 vpIntro) {
    this.rootView = rootView;
    this.containerNativeAd = containerNativeAd;
    this.dotsIndicator = dotsIndicator;
    this.tvNext = tvNext;
    this.vpIntro = vpIntro;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent, inflation gives the root no LayoutParams.
   */
  @NonNull
  public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then added only on request. Parent must be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.activity_intro, parent, false);
    // addView keeps root as the inflated layout root; an attaching inflate would return the
    // parent, which bind would then search.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches the views beneath rootView. A root that is not a ViewGroup fails on the first ID,
   * containerNativeAd.
   */
  @NonNull
  public static ActivityIntroBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing ID is reported.
    int id;
    missingId: {
      id = R.id.containerNativeAd;
      FrameLayout containerNativeAd = ViewBindings.findChildViewById(rootView, id);
      if (containerNativeAd == null) {
        break missingId;
      }

      id = R.id.dotsIndicator;
      // A view under this ID whose class is not DotsIndicator makes the generic lookup throw
      // ClassCastException at this assignment.
      DotsIndicator dotsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (dotsIndicator == null) {
        break missingId;
      }

      id = R.id.tvNext;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.vpIntro;
      ViewPager2 vpIntro = ViewBindings.findChildViewById(rootView, id);
      if (vpIntro == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ActivityIntroBinding((ConstraintLayout) rootView, containerNativeAd, dotsIndicator,
          tvNext, vpIntro);
    }
    // If tvNext is the first absent view, the name ends in id/tvNext and appears in the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
