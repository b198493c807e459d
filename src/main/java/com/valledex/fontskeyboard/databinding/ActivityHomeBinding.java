/*
 * Binds activity_home to final, typed fields, including a nested binding for the included banner
 * layout. inflate inflates detached and passes the root to bind. bind resolves each ID in a fixed
 * order, builds the banner's binding as soon as its root is found, and constructs this binding
 * only after every lookup succeeded. The instance then just exposes the stored references and
 * keeps no other state.
 */
package com.valledex.fontskeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.valledex.fontskeyboard.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.zenlavo.ads.databinding.LayoutAdBannerBinding;

import eightbitlab.com.blurview.BlurView;

/**
 * Holds the views of activity_home: the toolbar, the tab pager with its bottom navigation, the
 * banner include and the DIY tutorial overlay.
 */
public final class ActivityHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a binding built over the included view found under R.id.bannerAd, not that view itself.
   */
  @NonNull
  public final LayoutAdBannerBinding bannerAd;

  @NonNull
  public final BlurView blurDiy;

  @NonNull
  public final BottomNavigationView btvHome;

  /**
   * A ConstraintLayout Group: visibility set on it is applied to the views it references, so those
   * views can be shown or hidden as one.
   */
  @NonNull
  public final Group groupDiyTutorial;

  @NonNull
  public final ImageView ivDiy;

  @NonNull
  public final ImageView ivTutorial;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvClickDiy;

  @NonNull
  public final TextView tvCoins;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTrial3Day;

  @NonNull
  public final ViewPager2 vpHome;

  /**
   * Private; bind passes the nested banner binding and the views in lookup order. With four
   * TextViews and two ImageViews among them, swapping two arguments of the same type would compile
   * unnoticed.
   */
  private ActivityHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutAdBannerBinding bannerAd, @NonNull BlurView blurDiy,
      @NonNull BottomNavigationView btvHome, @NonNull Group groupDiyTutorial,
      @NonNull ImageView ivDiy, @NonNull ImageView ivTutorial, @NonNull Toolbar toolbar,
      @NonNull TextView tvClickDiy, @NonNull TextView tvCoins, @NonNull TextView tvTitle,
      @NonNull TextView tvTrial3Day, @NonNull ViewPager2 vpHome) {
    this.rootView = rootView;
    this.bannerAd = bannerAd;
    this.blurDiy = blurDiy;
    this.btvHome = btvHome;
    this.groupDiyTutorial = groupDiyTutorial;
    this.ivDiy = ivDiy;
    this.ivTutorial = ivTutorial;
    this.toolbar = toolbar;
    this.tvClickDiy = tvClickDiy;
    this.tvCoins = tvCoins;
    this.tvTitle = tvTitle;
    this.tvTrial3Day = tvTrial3Day;
    this.vpHome = vpHome;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent, so the root receives no LayoutParams during inflation.
   */
  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then added only on request. Parent must be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    // Adding the root here keeps it as bind's input; letting the inflater attach would return the
    // parent instead.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches only the views below rootView. If rootView is not a ViewGroup, the first lookup,
   * bannerAd, already fails.
   */
  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing ID is reported.
    int id;
    missingId: {
      id = R.id.bannerAd;
      // Looked up as a plain View, since only the nested binding below needs its concrete type.
      View bannerAd = ViewBindings.findChildViewById(rootView, id);
      if (bannerAd == null) {
        break missingId;
      }
      // Runs before any later lookup, so whatever this nested bind does with the included view
      // happens even if blurDiy or a later view turns out to be missing, and a failure inside it
      // surfaces before those lookups.
      LayoutAdBannerBinding binding_bannerAd = LayoutAdBannerBinding.bind(bannerAd);

      id = R.id.blurDiy;
      BlurView blurDiy = ViewBindings.findChildViewById(rootView, id);
      if (blurDiy == null) {
        break missingId;
      }

      id = R.id.btvHome;
      BottomNavigationView btvHome = ViewBindings.findChildViewById(rootView, id);
      if (btvHome == null) {
        break missingId;
      }

      id = R.id.groupDiyTutorial;
      Group groupDiyTutorial = ViewBindings.findChildViewById(rootView, id);
      if (groupDiyTutorial == null) {
        break missingId;
      }

      id = R.id.ivDiy;
      ImageView ivDiy = ViewBindings.findChildViewById(rootView, id);
      if (ivDiy == null) {
        break missingId;
      }

      id = R.id.ivTutorial;
      ImageView ivTutorial = ViewBindings.findChildViewById(rootView, id);
      if (ivTutorial == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvClickDiy;
      TextView tvClickDiy = ViewBindings.findChildViewById(rootView, id);
      if (tvClickDiy == null) {
        break missingId;
      }

      id = R.id.tvCoins;
      TextView tvCoins = ViewBindings.findChildViewById(rootView, id);
      if (tvCoins == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTrial3Day;
      TextView tvTrial3Day = ViewBindings.findChildViewById(rootView, id);
      if (tvTrial3Day == null) {
        break missingId;
      }

      // Last lookup; reaching the return means all twelve entries were found.
      id = R.id.vpHome;
      ViewPager2 vpHome = ViewBindings.findChildViewById(rootView, id);
      if (vpHome == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ActivityHomeBinding((ConstraintLayout) rootView, binding_bannerAd, blurDiy,
          btvHome, groupDiyTutorial, ivDiy, ivTutorial, toolbar, tvClickDiy, tvCoins, tvTitle,
          tvTrial3Day, vpHome);
    }
    // Names the first missing entry in package:id/name form, for example ending in id/btvHome when
    // only btvHome is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the earliest failure is reported, since a break skips every later lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
