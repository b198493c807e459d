/*
 * Wraps the views of the activity_set_up_theme layout in typed public fields so callers reach each
 * one without repeated lookups. Either inflate overload builds the view tree and hands its root to
 * bind. bind finds each required child by id, stops at the first one that is absent and throws;
 * otherwise it passes all of them to the private constructor. The object keeps only final
 * references and never looks views up again, so it reflects the tree as it stood when bind ran.
 */
package com.valledex.fontskeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.valledex.fontskeyboard.R;
import com.zenlavo.ads.databinding.LayoutAdBannerBinding;

/**
 * The constructor is private, so instances come only from bind, after every view lookup has
 * succeeded.
 */
public final class ActivitySetUpThemeBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, as the ViewBinding interface requires; its type
   * means the layout's top element has to be a ConstraintLayout, because bind casts to it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adsContainer;

  /**
   * Holds a nested binding for an included layout rather than a plain view, so that layout's
   * children are reached through this object's own fields.
   */
  @NonNull
  public final LayoutAdBannerBinding bannerAd;

  @NonNull
  public final Barrier barrierSave;

  @NonNull
  public final EditText edtFocus;

  @NonNull
  public final ImageView ivEffectsArrow;

  @NonNull
  public final ImageView ivFontsArrow;

  @NonNull
  public final LinearLayout llEffects;

  @NonNull
  public final LinearLayout llFonts;

  @NonNull
  public final LinearLayout llSounds;

  @NonNull
  public final LinearLayout llTabs;

  @NonNull
  public final FrameLayout nativeBannerContainer;

  @NonNull
  public final FrameLayout nativeCollabContainer;

  @NonNull
  public final AppCompatSeekBar sbTabsProgress;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final View viewSaveHolder;

  @NonNull
  public final ViewPager2 vpSetupPages;

  /**
   * Only stores references; no checks are needed here because bind has already rejected any
   * missing view.
   */
  private ActivitySetUpThemeBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adsContainer, @NonNull LayoutAdBannerBinding bannerAd,
      @NonNull Barrier barrierSave, @NonNull EditText edtFocus, @NonNull ImageView ivEffectsArrow,
      @NonNull ImageView ivFontsArrow, @NonNull LinearLayout llEffects,
      @NonNull LinearLayout llFonts, @NonNull LinearLayout llSounds, @NonNull LinearLayout llTabs,
      @NonNull FrameLayout nativeBannerContainer, @NonNull FrameLayout nativeCollabContainer,
      @NonNull AppCompatSeekBar sbTabsProgress, @NonNull TextView title, @NonNull Toolbar toolbar,
      @NonNull TextView tvSave, @NonNull View viewSaveHolder, @NonNull ViewPager2 vpSetupPages) {
    this.rootView = rootView;
    this.adsContainer = adsContainer;
    this.bannerAd = bannerAd;
    this.barrierSave = barrierSave;
    this.edtFocus = edtFocus;
    this.ivEffectsArrow = ivEffectsArrow;
    this.ivFontsArrow = ivFontsArrow;
    this.llEffects = llEffects;
    this.llFonts = llFonts;
    this.llSounds = llSounds;
    this.llTabs = llTabs;
    this.nativeBannerContainer = nativeBannerContainer;
    this.nativeCollabContainer = nativeCollabContainer;
    this.sbTabsProgress = sbTabsProgress;
    this.title = title;
    this.toolbar = toolbar;
    this.tvSave = tvSave;
    this.viewSaveHolder = viewSaveHolder;
    this.vpSetupPages = vpSetupPages;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater cannot build layout params for the root from a parent type, and
   * the root stays detached for the caller to use, for example as an activity's content view.
   */
  @NonNull
  public static ActivitySetUpThemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetUpThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater derive layout params from the
    // parent while leaving the tree unattached; with true, inflate would return the parent instead
    // of the layout root, and bind would search the wrong view.
    View root = inflater.inflate(R.layout.activity_set_up_theme, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child of rootView by id in a fixed order and either returns a filled
   * binding or throws NullPointerException, so it never returns null.
   */
  @NonNull
  public static ActivitySetUpThemeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.adsContainer;
      // findChildViewById searches only below rootView, so an id carried by the root view itself
      // does not count as found.
      FrameLayout adsContainer = ViewBindings.findChildViewById(rootView, id);
      if (adsContainer == null) {
        break missingId;
      }

      id = R.id.bannerAd;
      // Fetched as a plain View because it is the top of an included layout; the next step wraps
      // it in that layout's own binding.
      View bannerAd = ViewBindings.findChildViewById(rootView, id);
      if (bannerAd == null) {
        break missingId;
      }
      LayoutAdBannerBinding binding_bannerAd = LayoutAdBannerBinding.bind(bannerAd);

      // The checks run in this order and the first failure wins: if barrierSave and tvSave are
      // both missing, id still holds R.id.barrierSave when the block is left, and the message
      // names that view.
      id = R.id.barrierSave;
      Barrier barrierSave = ViewBindings.findChildViewById(rootView, id);
      if (barrierSave == null) {
        break missingId;
      }

      id = R.id.edtFocus;
      EditText edtFocus = ViewBindings.findChildViewById(rootView, id);
      if (edtFocus == null) {
        break missingId;
      }

      id = R.id.ivEffectsArrow;
      ImageView ivEffectsArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivEffectsArrow == null) {
        break missingId;
      }

      id = R.id.ivFontsArrow;
      ImageView ivFontsArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivFontsArrow == null) {
        break missingId;
      }

      id = R.id.llEffects;
      LinearLayout llEffects = ViewBindings.findChildViewById(rootView, id);
      if (llEffects == null) {
        break missingId;
      }

      id = R.id.llFonts;
      LinearLayout llFonts = ViewBindings.findChildViewById(rootView, id);
      if (llFonts == null) {
        break missingId;
      }

      id = R.id.llSounds;
      LinearLayout llSounds = ViewBindings.findChildViewById(rootView, id);
      if (llSounds == null) {
        break missingId;
      }

      id = R.id.llTabs;
      LinearLayout llTabs = ViewBindings.findChildViewById(rootView, id);
      if (llTabs == null) {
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

      id = R.id.sbTabsProgress;
      AppCompatSeekBar sbTabsProgress = ViewBindings.findChildViewById(rootView, id);
      if (sbTabsProgress == null) {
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

      id = R.id.tvSave;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.viewSaveHolder;
      View viewSaveHolder = ViewBindings.findChildViewById(rootView, id);
      if (viewSaveHolder == null) {
        break missingId;
      }

      id = R.id.vpSetupPages;
      ViewPager2 vpSetupPages = ViewBindings.findChildViewById(rootView, id);
      if (vpSetupPages == null) {
        break missingId;
      }

      // The cast requires rootView to be a ConstraintLayout; any other root type ends in
      // ClassCastException here, even after every child was found.
      return new ActivitySetUpThemeBinding((ConstraintLayout) rootView, adsContainer,
          binding_bannerAd, barrierSave, edtFocus, ivEffectsArrow, ivFontsArrow, llEffects,
          llFonts, llSounds, llTabs, nativeBannerContainer, nativeCollabContainer, sbTabsProgress,
          title, toolbar, tvSave, viewSaveHolder, vpSetupPages);
    }
    // getResourceName gives the full name, for example "com.valledex.fontskeyboard:id/tvSave",
    // so the message points to the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so it needs no throws clause and reaches whoever called inflate
    // or bind unless they catch it; the message carries only the missing view's resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
