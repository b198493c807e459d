/*
 * Binds the activity_intro_case_4 layout, whose root is a ConstraintLayout, to typed, final
 * fields. bind checks seven required children in a fixed order: the dot indicator, three
 * FrameLayout containers, two TextViews and the ViewPager2. Only when all are found does it build
 * an instance, so every public field is non-null. Unlike the case 2 binding, tvNext is a plain
 * TextView here.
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

public final class ActivityIntroCase4Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DotsIndicator dotIndicator;

  @NonNull
  public final FrameLayout nativeContainer1;

  @NonNull
  public final FrameLayout nativeContainer3;

  @NonNull
  public final FrameLayout nativeLayout;

  @NonNull
  public final TextView tvContinue;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final ViewPager2 vpContent;

  /**
   * Private; bind supplies every argument only after its null check passes.
   */
  private ActivityIntroCase4Binding(@NonNull ConstraintLayout rootView,
      @NonNull DotsIndicator dotIndicator, @NonNull FrameLayout nativeContainer1,
      @NonNull FrameLayout nativeContainer3, @NonNull FrameLayout nativeLayout,
      @NonNull TextView tvContinue, @NonNull TextView tvNext, @NonNull ViewPager2 vpContent) {
    this.rootView = rootView;
    this.dotIndicator = dotIndicator;
    this.nativeContainer1 = nativeContainer1;
    this.nativeContainer3 = nativeContainer3;
    this.nativeLayout = nativeLayout;
    this.tvContinue = tvContinue;
    this.tvNext = tvNext;
    this.vpContent = vpContent;
  }

  /**
   * Covariant return, so callers get the ConstraintLayout without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIntroCase4Binding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIntroCase4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params; the inflater never attaches, so the return value is
    // the layout root, not the parent.
    View root = inflater.inflate(R.layout.activity_intro_case_4, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true would fail on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIntroCase4Binding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported.
    int id;
    // id is reassigned before each search, so after a break it holds the id that came back null.
    // Example: with dotIndicator and nativeContainer1 found but nativeContainer3 absent, the
    // exception names nativeContainer3.
    missingId: {
      id = R.id.dotIndicator;
      DotsIndicator dotIndicator = ViewBindings.findChildViewById(rootView, id);
      if (dotIndicator == null) {
        break missingId;
      }

      id = R.id.nativeContainer1;
      FrameLayout nativeContainer1 = ViewBindings.findChildViewById(rootView, id);
      if (nativeContainer1 == null) {
        break missingId;
      }

      id = R.id.nativeContainer3;
      FrameLayout nativeContainer3 = ViewBindings.findChildViewById(rootView, id);
      if (nativeContainer3 == null) {
        break missingId;
      }

      id = R.id.nativeLayout;
      FrameLayout nativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (nativeLayout == null) {
        break missingId;
      }

      id = R.id.tvContinue;
      TextView tvContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvContinue == null) {
        break missingId;
      }

      id = R.id.tvNext;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.vpContent;
      ViewPager2 vpContent = ViewBindings.findChildViewById(rootView, id);
      if (vpContent == null) {
        break missingId;
      }

      // Runs only after all seven searches succeed; a root that is not a ConstraintLayout makes
      // the cast throw ClassCastException.
      return new ActivityIntroCase4Binding((ConstraintLayout) rootView, dotIndicator,
          nativeContainer1, nativeContainer3, nativeLayout, tvContinue, tvNext, vpContent);
    }
    // Builds a readable name from the failed id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
