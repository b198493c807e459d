/*
 * Gives typed access to the views of fragment_intro_case_4_tab_2. The inflate overloads inflate
 * the layout and hand its root to bind, which looks up ten views by ID in a fixed order: the card,
 * iv1 to iv4, the four backgrounds and the frame. Only when all ten are found does bind call the
 * private constructor. A missing view stops the lookup at once with an exception naming that view,
 * so no half-filled binding is returned.
 */
package com.valledex.fontskeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valledex.fontskeyboard.R;
import com.valledex.fontskeyboard.ui.component.intro.case_4.customview.ScrollImageView;

/**
 * Holds the views of fragment_intro_case_4_tab_2: four stacked images in a card, with their
 * backgrounds and a frame. iv1 to iv3 are ScrollImageViews that the tab animates.
 */
public final class FragmentIntroCase4Tab2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvImage;

  /**
   * The view found under iv1's ID is cast to ScrollImageView when bind assigns it, so the layout
   * must declare that type there, as for iv2 and iv3; a plain ImageView would fail in bind with a
   * ClassCastException.
   */
  @NonNull
  public final ScrollImageView iv1;

  @NonNull
  public final ScrollImageView iv2;

  @NonNull
  public final ScrollImageView iv3;

  /**
   * Typed as a plain ImageView, unlike iv1 to iv3, so any ImageView in the layout satisfies it.
   */
  @NonNull
  public final ImageView iv4;

  @NonNull
  public final ImageView ivBg1;

  @NonNull
  public final ImageView ivBg2;

  @NonNull
  public final ImageView ivBg3;

  @NonNull
  public final ImageView ivBg4;

  @NonNull
  public final ImageView ivFrame;

  /**
   * Private, so bind is its only caller and each argument has already passed a null check.
   */
  private FragmentIntroCase4Tab2Binding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cvImage, @NonNull ScrollImageView iv1, @NonNull ScrollImageView iv2,
      @NonNull ScrollImageView iv3, @NonNull ImageView iv4, @NonNull ImageView ivBg1,
      @NonNull ImageView ivBg2, @NonNull ImageView ivBg3, @NonNull ImageView ivBg4,
      @NonNull ImageView ivFrame) {
    this.rootView = rootView;
    this.cvImage = cvImage;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.iv3 = iv3;
    this.iv4 = iv4;
    this.ivBg1 = ivBg1;
    this.ivBg2 = ivBg2;
    this.ivBg3 = ivBg3;
    this.ivBg4 = ivBg4;
    this.ivFrame = ivFrame;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater ignores the root's layout_ attributes, so the root has no
   * layout params until it is added somewhere.
   */
  @NonNull
  public static FragmentIntroCase4Tab2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent even when not attaching lets the inflater build the root's layout params from
   * that parent's type.
   */
  @NonNull
  public static FragmentIntroCase4Tab2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then added only on request. Parent must be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.fragment_intro_case_4_tab_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIntroCase4Tab2Binding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing ID is reported.
    int id;
    // The labeled block lets any of the ten failed lookups jump past the return to the shared
    // error code with a single break.
    missingId: {
      id = R.id.cvImage;
      CardView cvImage = ViewBindings.findChildViewById(rootView, id);
      if (cvImage == null) {
        break missingId;
      }

      id = R.id.iv1;
      ScrollImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv2;
      ScrollImageView iv2 = ViewBindings.findChildViewById(rootView, id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.iv3;
      ScrollImageView iv3 = ViewBindings.findChildViewById(rootView, id);
      if (iv3 == null) {
        break missingId;
      }

      id = R.id.iv4;
      ImageView iv4 = ViewBindings.findChildViewById(rootView, id);
      if (iv4 == null) {
        break missingId;
      }

      id = R.id.ivBg1;
      ImageView ivBg1 = ViewBindings.findChildViewById(rootView, id);
      if (ivBg1 == null) {
        break missingId;
      }

      id = R.id.ivBg2;
      ImageView ivBg2 = ViewBindings.findChildViewById(rootView, id);
      if (ivBg2 == null) {
        break missingId;
      }

      id = R.id.ivBg3;
      ImageView ivBg3 = ViewBindings.findChildViewById(rootView, id);
      if (ivBg3 == null) {
        break missingId;
      }

      id = R.id.ivBg4;
      ImageView ivBg4 = ViewBindings.findChildViewById(rootView, id);
      if (ivBg4 == null) {
        break missingId;
      }

      id = R.id.ivFrame;
      ImageView ivFrame = ViewBindings.findChildViewById(rootView, id);
      if (ivFrame == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new FragmentIntroCase4Tab2Binding((ConstraintLayout) rootView, cvImage, iv1, iv2, iv3,
          iv4, ivBg1, ivBg2, ivBg3, ivBg4, ivFrame);
    }
    // id still holds the ID of the lookup that failed, because each break happens right after id
    // is set; for example, a layout without ivBg3 gets past cvImage to ivBg2 and reports a name of
    // the form package:id/ivBg3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
