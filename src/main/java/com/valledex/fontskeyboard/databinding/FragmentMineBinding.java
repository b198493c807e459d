/*
 * Gives typed access to the views of fragment_mine, including a nested binding for the included
 * banner layout. Both inflate overloads hand the inflated root to bind, which looks up the banner
 * include, the empty-state image, the list and the text in that order. The include's root view is
 * bound with LayoutAdBannerBinding before the remaining lookups, and the constructor runs only
 * when all four views are found.
 */
package com.valledex.fontskeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valledex.fontskeyboard.R;
import com.zenlavo.ads.databinding.LayoutAdBannerBinding;

/**
 * Holds the views of fragment_mine: the saved themes, their empty state and the banner include.
 */
public final class FragmentMineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the nested binding of the included banner layout rather than its root view, so callers
   * reach the banner's own views through it.
   */
  @NonNull
  public final LayoutAdBannerBinding bannerAd;

  @NonNull
  public final ImageView ivNone;

  @NonNull
  public final RecyclerView rvMine;

  @NonNull
  public final TextView tvCustomNow;

  /**
   * Private, so bind is its only caller and each argument has already passed a null check.
   */
  private FragmentMineBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutAdBannerBinding bannerAd, @NonNull ImageView ivNone,
      @NonNull RecyclerView rvMine, @NonNull TextView tvCustomNow) {
    this.rootView = rootView;
    this.bannerAd = bannerAd;
    this.ivNone = ivNone;
    this.rvMine = rvMine;
    this.tvCustomNow = tvCustomNow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then added only on request. Parent must be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing ID is reported.
    int id;
    missingId: {
      id = R.id.bannerAd;
      // Found as a plain View because only its nested binding is stored; the included layout's
      // root must carry the bannerAd ID for this lookup to succeed.
      View bannerAd = ViewBindings.findChildViewById(rootView, id);
      if (bannerAd == null) {
        break missingId;
      }
      // The include is bound as soon as it is found, before ivNone is looked up, so bind uses the
      // include's root as that layout's root view.
      LayoutAdBannerBinding binding_bannerAd = LayoutAdBannerBinding.bind(bannerAd);

      id = R.id.ivNone;
      ImageView ivNone = ViewBindings.findChildViewById(rootView, id);
      if (ivNone == null) {
        break missingId;
      }

      id = R.id.rvMine;
      RecyclerView rvMine = ViewBindings.findChildViewById(rootView, id);
      if (rvMine == null) {
        break missingId;
      }

      id = R.id.tvCustomNow;
      TextView tvCustomNow = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomNow == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new FragmentMineBinding((ConstraintLayout) rootView, binding_bannerAd, ivNone, rvMine,
          tvCustomNow);
    }
    // Each break leaves id at the failing lookup's ID, so a missing tvCustomNow, for example, is
    // reported by a name of the form package:id/tvCustomNow.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
