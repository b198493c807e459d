/*
 * Binds the fragment_settings layout, whose root is a ScrollView, to typed references for
 * twenty-two views: one Group, one image view, one LinearLayout, three SwitchCompat toggles and
 * sixteen text views. inflate creates the view tree and always finishes in bind. bind resolves
 * every ID beneath the root in a fixed order and builds the instance only when none is missing.
 * Otherwise it throws a NullPointerException that names the first absent ID. The fields are final
 * and set once, so the binding holds no state that changes after construction.
 */
package com.valledex.fontskeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valledex.fontskeyboard.R;
import com.valledex.fontskeyboard.ui.customview.GlideIntegrateImageView;
import com.valledex.fontskeyboard.ui.customview.TransparentTextview;

/**
 * The class is final, and bind is the only path to an instance.
 */
public final class FragmentSettingsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * In ConstraintLayout, a Group applies its visibility to every view it references, so changing
   * this one field can show or hide several views at once.
   */
  @NonNull
  public final Group groupBannerPremium;

  @NonNull
  public final GlideIntegrateImageView ivBanner;

  @NonNull
  public final LinearLayout llBannerContent;

  /**
   * The three switches share one type, so code that reads or sets them must keep number row, popup
   * and sound animation apart by field name alone.
   */
  @NonNull
  public final SwitchCompat swNumberRow;

  @NonNull
  public final SwitchCompat swShowPopup;

  @NonNull
  public final SwitchCompat swSoundAnimation;

  @NonNull
  public final TransparentTextview tvChangeKeyboard;

  @NonNull
  public final TransparentTextview tvContactUs;

  @NonNull
  public final TransparentTextview tvHowToGetCustomKeyboard;

  @NonNull
  public final TransparentTextview tvHowToGetFonts;

  @NonNull
  public final TransparentTextview tvKeyboardLanguage;

  @NonNull
  public final TransparentTextview tvLanguage;

  @NonNull
  public final TransparentTextview tvManageKeyboardLanguage;

  @NonNull
  public final TransparentTextview tvMoreApp;

  @NonNull
  public final TransparentTextview tvNumberRow;

  @NonNull
  public final TransparentTextview tvPrivacy;

  @NonNull
  public final TransparentTextview tvRateUs;

  @NonNull
  public final TransparentTextview tvShare;

  @NonNull
  public final TransparentTextview tvShowPopup;

  @NonNull
  public final TransparentTextview tvSoundAnimation;

  /**
   * This is the only text field typed as a plain TextView; every other text field is a
   * TransparentTextview.
   */
  @NonNull
  public final TextView tvTryNow;

  @NonNull
  public final TransparentTextview tvVersion;

  /**
   * There are twenty-two positional arguments, and fifteen of them share the TransparentTextview
   * type. Swapping two of those in a call still compiles and quietly puts the wrong view in a
   * field, so the order must match the field list exactly.
   */
  private FragmentSettingsBinding(@NonNull ScrollView rootView,
      @NonNull Group groupBannerPremium, @NonNull GlideIntegrateImageView ivBanner,
      @NonNull LinearLayout llBannerContent, @NonNull SwitchCompat swNumberRow,
      @NonNull SwitchCompat swShowPopup, @NonNull SwitchCompat swSoundAnimation,
      @NonNull TransparentTextview tvChangeKeyboard, @NonNull TransparentTextview tvContactUs,
      @NonNull TransparentTextview tvHowToGetCustomKeyboard,
      @NonNull TransparentTextview tvHowToGetFonts, @NonNull TransparentTextview tvKeyboardLanguage,
      @NonNull TransparentTextview tvLanguage,
      @NonNull TransparentTextview tvManageKeyboardLanguage, @NonNull TransparentTextview tvMoreApp,
      @NonNull TransparentTextview tvNumberRow, @NonNull TransparentTextview tvPrivacy,
      @NonNull TransparentTextview tvRateUs, @NonNull TransparentTextview tvShare,
      @NonNull TransparentTextview tvShowPopup, @NonNull TransparentTextview tvSoundAnimation,
      @NonNull TextView tvTryNow, @NonNull TransparentTextview tvVersion) {
    this.rootView = rootView;
    this.groupBannerPremium = groupBannerPremium;
    this.ivBanner = ivBanner;
    this.llBannerContent = llBannerContent;
    this.swNumberRow = swNumberRow;
    this.swShowPopup = swShowPopup;
    this.swSoundAnimation = swSoundAnimation;
    this.tvChangeKeyboard = tvChangeKeyboard;
    this.tvContactUs = tvContactUs;
    this.tvHowToGetCustomKeyboard = tvHowToGetCustomKeyboard;
    this.tvHowToGetFonts = tvHowToGetFonts;
    this.tvKeyboardLanguage = tvKeyboardLanguage;
    this.tvLanguage = tvLanguage;
    this.tvManageKeyboardLanguage = tvManageKeyboardLanguage;
    this.tvMoreApp = tvMoreApp;
    this.tvNumberRow = tvNumberRow;
    this.tvPrivacy = tvPrivacy;
    this.tvRateUs = tvRateUs;
    this.tvShare = tvShare;
    this.tvShowPopup = tvShowPopup;
    this.tvSoundAnimation = tvSoundAnimation;
    this.tvTryNow = tvTryNow;
    this.tvVersion = tvVersion;
  }

  /**
   * Returns the ScrollView type rather than View, so scroll methods can be called without a cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's XML layout_ attributes are not turned into LayoutParams at
    // this point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and attached afterwards only through addView. A null parent
    // with attachToParent set to true therefore throws at addView, after inflation has already
    // run.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // The labeled block gives every failed lookup one shared exit, so id is the only thing the
    // error path needs to report which view was missing.
    missingId: {
      // Setting id before each search is what lets the error path name the failing view. Adding a
      // view means adding the same three steps and a matching constructor argument.
      id = R.id.groupBannerPremium;
      Group groupBannerPremium = ViewBindings.findChildViewById(rootView, id);
      if (groupBannerPremium == null) {
        break missingId;
      }

      id = R.id.ivBanner;
      GlideIntegrateImageView ivBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.llBannerContent;
      LinearLayout llBannerContent = ViewBindings.findChildViewById(rootView, id);
      if (llBannerContent == null) {
        break missingId;
      }

      // The three switches are resolved together, after the banner views and before any text row.
      // If swShowPopup and tvShowPopup were both absent, the message would name swShowPopup.
      id = R.id.swNumberRow;
      SwitchCompat swNumberRow = ViewBindings.findChildViewById(rootView, id);
      if (swNumberRow == null) {
        break missingId;
      }

      id = R.id.swShowPopup;
      SwitchCompat swShowPopup = ViewBindings.findChildViewById(rootView, id);
      if (swShowPopup == null) {
        break missingId;
      }

      id = R.id.swSoundAnimation;
      SwitchCompat swSoundAnimation = ViewBindings.findChildViewById(rootView, id);
      if (swSoundAnimation == null) {
        break missingId;
      }

      // The text views are checked in alphabetical order of their IDs, so which missing view gets
      // reported depends on this sequence and not on where the view sits in the layout.
      id = R.id.tvChangeKeyboard;
      TransparentTextview tvChangeKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeKeyboard == null) {
        break missingId;
      }

      id = R.id.tvContactUs;
      TransparentTextview tvContactUs = ViewBindings.findChildViewById(rootView, id);
      if (tvContactUs == null) {
        break missingId;
      }

      id = R.id.tvHowToGetCustomKeyboard;
      TransparentTextview tvHowToGetCustomKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (tvHowToGetCustomKeyboard == null) {
        break missingId;
      }

      id = R.id.tvHowToGetFonts;
      TransparentTextview tvHowToGetFonts = ViewBindings.findChildViewById(rootView, id);
      if (tvHowToGetFonts == null) {
        break missingId;
      }

      id = R.id.tvKeyboardLanguage;
      TransparentTextview tvKeyboardLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvKeyboardLanguage == null) {
        break missingId;
      }

      id = R.id.tvLanguage;
      TransparentTextview tvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguage == null) {
        break missingId;
      }

      id = R.id.tvManageKeyboardLanguage;
      TransparentTextview tvManageKeyboardLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvManageKeyboardLanguage == null) {
        break missingId;
      }

      id = R.id.tvMoreApp;
      TransparentTextview tvMoreApp = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreApp == null) {
        break missingId;
      }

      id = R.id.tvNumberRow;
      TransparentTextview tvNumberRow = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberRow == null) {
        break missingId;
      }

      id = R.id.tvPrivacy;
      TransparentTextview tvPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacy == null) {
        break missingId;
      }

      id = R.id.tvRateUs;
      TransparentTextview tvRateUs = ViewBindings.findChildViewById(rootView, id);
      if (tvRateUs == null) {
        break missingId;
      }

      id = R.id.tvShare;
      TransparentTextview tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tvShowPopup;
      TransparentTextview tvShowPopup = ViewBindings.findChildViewById(rootView, id);
      if (tvShowPopup == null) {
        break missingId;
      }

      id = R.id.tvSoundAnimation;
      TransparentTextview tvSoundAnimation = ViewBindings.findChildViewById(rootView, id);
      if (tvSoundAnimation == null) {
        break missingId;
      }

      // The lookup is typed as TextView here to match the field. A view with this ID of some other
      // incompatible class would fail on the assignment instead of being reported as missing.
      id = R.id.tvTryNow;
      TextView tvTryNow = ViewBindings.findChildViewById(rootView, id);
      if (tvTryNow == null) {
        break missingId;
      }

      id = R.id.tvVersion;
      TransparentTextview tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // The cast to ScrollView happens only after all twenty-two views are found, so a root of a
      // different type raises ClassCastException rather than the missing-view error.
      return new FragmentSettingsBinding((ScrollView) rootView, groupBannerPremium, ivBanner,
          llBannerContent, swNumberRow, swShowPopup, swSoundAnimation, tvChangeKeyboard,
          tvContactUs, tvHowToGetCustomKeyboard, tvHowToGetFonts, tvKeyboardLanguage, tvLanguage,
          tvManageKeyboardLanguage, tvMoreApp, tvNumberRow, tvPrivacy, tvRateUs, tvShare,
          tvShowPopup, tvSoundAnimation, tvTryNow, tvVersion);
    }
    // The message carries the full resource name, for example
    // com.valledex.fontskeyboard:id/tvVersion when that last lookup is the one that fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
