/*
 * Binds the activity_intro_case_3 layout to typed, final fields, in the same way as the case 2
 * binding. Here bind requires only four children, one of them a LinearLayout. The inflate
 * overloads create the tree and hand the root to bind. bind either returns a fully populated
 * instance or throws a NullPointerException naming the first missing id.
 */
package com.valledex.fontskeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.valledex.fontskeyboard.R;
import com.valledex.fontskeyboard.ui.customview.dotsindicator.DotsIndicator;

public final class ActivityIntroCase3Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final DotsIndicator dotsIndicator;

  @NonNull
  public final LinearLayout llControl;

  @NonNull
  public final TextView tvContinue;

  @NonNull
  public final ViewPager2 vpIntro;

  /**
   * Only bind calls this, after all four views were found, so none of the stored references is
   * null.
   */
  private ActivityIntroCase3Binding(@NonNull FrameLayout rootView,
      @NonNull DotsIndicator dotsIndicator, @NonNull LinearLayout llControl,
      @NonNull TextView tvContinue, @NonNull ViewPager2 vpIntro) {
    this.rootView = rootView;
    this.dotsIndicator = dotsIndicator;
    this.llControl = llControl;
    this.tvContinue = tvContinue;
    this.vpIntro = vpIntro;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIntroCase3Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates unattached and without a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIntroCase3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater, so root is always the layout's own root view,
    // even when a parent is given.
    View root = inflater.inflate(R.layout.activity_intro_case_3, parent, false);
    if (attachToParent) {
      // Needs parent to be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIntroCase3Binding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported.
    int id;
    // Lookups run in field order. If llControl is missing, id equals R.id.llControl at the break,
    // and tvContinue and vpIntro are never searched.
    missingId: {
      id = R.id.dotsIndicator;
      DotsIndicator dotsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (dotsIndicator == null) {
        break missingId;
      }

      id = R.id.llControl;
      LinearLayout llControl = ViewBindings.findChildViewById(rootView, id);
      if (llControl == null) {
        break missingId;
      }

      id = R.id.tvContinue;
      TextView tvContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvContinue == null) {
        break missingId;
      }

      id = R.id.vpIntro;
      ViewPager2 vpIntro = ViewBindings.findChildViewById(rootView, id);
      if (vpIntro == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new ActivityIntroCase3Binding((FrameLayout) rootView, dotsIndicator, llControl,
          tvContinue, vpIntro);
    }
    // getResourceName gives the readable package:type/entry form of the failed id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
