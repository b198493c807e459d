/*
 * Binds the activity_set_up_theme_new layout to typed fields: three RecyclerView lists, two
 * TextSeekbar controls, text views, ad containers and a toolbar. The static inflate methods create
 * the tree and always finish in bind. bind fetches the required views one by one, records the id
 * it is currently checking, and builds the binding only when all of them exist. A failed lookup
 * turns into a NullPointerException that names the first absent view, so a layout that drifts from
 * this class is caught as soon as it is inflated.
 */
package com.valledex.fontskeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valledex.fontskeyboard.R;
import com.valledex.fontskeyboard.ui.customview.TextSeekbar;
import com.zenlavo.ads.databinding.LayoutAdBannerBinding;

/**
 * Every public field is final and set once in the private constructor, so a binding cannot be
 * repointed at other views after creation.
 */
public final class ActivitySetUpThemeNewBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind's cast means the layout must have a ConstraintLayout at its top.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adsContainer;

  /**
   * Refers to the binding of an included ad layout, not to a view, so its inner views are reached
   * through it.
   */
  @NonNull
  public final LayoutAdBannerBinding bannerAd;

  @NonNull
  public final EditText edtFocus;

  @NonNull
  public final LinearLayout llAdjustSize;

  @NonNull
  public final FrameLayout nativeBannerContainer;

  @NonNull
  public final FrameLayout nativeCollabContainer;

  @NonNull
  public final RecyclerView rvEffects;

  @NonNull
  public final RecyclerView rvFonts;

  @NonNull
  public final RecyclerView rvSounds;

  /**
   * Typed as the app's TextSeekbar, so the view in the layout under this id must be that class or
   * a subclass for the lookup result to fit.
   */
  @NonNull
  public final TextSeekbar sbFontSize;

  @NonNull
  public final TextSeekbar sbKeyboardSize;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvMoreEffects;

  @NonNull
  public final TextView tvMoreFonts;

  @NonNull
  public final TextView tvMoreSounds;

  @NonNull
  public final TextView tvSave;

  private ActivitySetUpThemeNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adsContainer, @NonNull LayoutAdBannerBinding bannerAd,
      @NonNull EditText edtFocus, @NonNull LinearLayout llAdjustSize,
      @NonNull FrameLayout nativeBannerContainer, @NonNull FrameLayout nativeCollabContainer,
      @NonNull RecyclerView rvEffects, @NonNull RecyclerView rvFonts,
      @NonNull RecyclerView rvSounds, @NonNull TextSeekbar sbFontSize,
      @NonNull TextSeekbar sbKeyboardSize, @NonNull TextView title, @NonNull Toolbar toolbar,
      @NonNull TextView tvMoreEffects, @NonNull TextView tvMoreFonts,
      @NonNull TextView tvMoreSounds, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.adsContainer = adsContainer;
    this.bannerAd = bannerAd;
    this.edtFocus = edtFocus;
    this.llAdjustSize = llAdjustSize;
    this.nativeBannerContainer = nativeBannerContainer;
    this.nativeCollabContainer = nativeCollabContainer;
    this.rvEffects = rvEffects;
    this.rvFonts = rvFonts;
    this.rvSounds = rvSounds;
    this.sbFontSize = sbFontSize;
    this.sbKeyboardSize = sbKeyboardSize;
    this.title = title;
    this.toolbar = toolbar;
    this.tvMoreEffects = tvMoreEffects;
    this.tvMoreFonts = tvMoreFonts;
    this.tvMoreSounds = tvMoreSounds;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetUpThemeNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attaching, which leaves the returned root free
    // for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetUpThemeNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done separately below, so bind
    // always receives the layout root rather than the parent.
    View root = inflater.inflate(R.layout.activity_set_up_theme_new, parent, false);
    // A true attachToParent with a null parent fails at addView, so callers that attach must pass
    // a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetUpThemeNewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.adsContainer;
      FrameLayout adsContainer = ViewBindings.findChildViewById(rootView, id);
      if (adsContainer == null) {
        break missingId;
      }

      // The included ad layout is found by its id like any other view, then converted with
      // LayoutAdBannerBinding.bind before the remaining lookups continue.
      id = R.id.bannerAd;
      View bannerAd = ViewBindings.findChildViewById(rootView, id);
      if (bannerAd == null) {
        break missingId;
      }
      LayoutAdBannerBinding binding_bannerAd = LayoutAdBannerBinding.bind(bannerAd);

      id = R.id.edtFocus;
      EditText edtFocus = ViewBindings.findChildViewById(rootView, id);
      if (edtFocus == null) {
        break missingId;
      }

      id = R.id.llAdjustSize;
      LinearLayout llAdjustSize = ViewBindings.findChildViewById(rootView, id);
      if (llAdjustSize == null) {
        break missingId;
      }

      id = R.id.nativeBannerContainer;
      FrameLayout nativeBannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (nativeBannerContainer == null) {
        break missingId;
      }

      id = R.id.nativeCollabContainer;
      FrameLayout nativeCollabContainer = ViewBindings.findChildViewById(rootView, id);
      if (nativeCollabContainer == null) {
        break missingId;
      }

      id = R.id.rvEffects;
      RecyclerView rvEffects = ViewBindings.findChildViewById(rootView, id);
      if (rvEffects == null) {
        break missingId;
      }

      id = R.id.rvFonts;
      RecyclerView rvFonts = ViewBindings.findChildViewById(rootView, id);
      if (rvFonts == null) {
        break missingId;
      }

      id = R.id.rvSounds;
      RecyclerView rvSounds = ViewBindings.findChildViewById(rootView, id);
      if (rvSounds == null) {
        break missingId;
      }

      // Lookups follow the order written here: with both sbFontSize and tvSave missing, the loop
      // of checks stops at sbFontSize first, so only that name appears in the error.
      id = R.id.sbFontSize;
      TextSeekbar sbFontSize = ViewBindings.findChildViewById(rootView, id);
      if (sbFontSize == null) {
        break missingId;
      }

      id = R.id.sbKeyboardSize;
      TextSeekbar sbKeyboardSize = ViewBindings.findChildViewById(rootView, id);
      if (sbKeyboardSize == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvMoreEffects;
      TextView tvMoreEffects = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreEffects == null) {
        break missingId;
      }

      id = R.id.tvMoreFonts;
      TextView tvMoreFonts = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreFonts == null) {
        break missingId;
      }

      id = R.id.tvMoreSounds;
      TextView tvMoreSounds = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreSounds == null) {
        break missingId;
      }

      id = R.id.tvSave;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // All lookups succeeded at this point; the cast to ConstraintLayout throws
      // ClassCastException if the layout's root is of another type.
      return new ActivitySetUpThemeNewBinding((ConstraintLayout) rootView, adsContainer,
          binding_bannerAd, edtFocus, llAdjustSize, nativeBannerContainer, nativeCollabContainer,
          rvEffects, rvFonts, rvSounds, sbFontSize, sbKeyboardSize, title, toolbar, tvMoreEffects,
          tvMoreFonts, tvMoreSounds, tvSave);
    }
    // Turns the numeric id of the failed lookup into its full resource name, package and type
    // included, so the message identifies the view in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
