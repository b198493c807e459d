/*
 * Maps the daily gift dialog's layout to typed fields: a RecyclerView for the gift grid, a
 * separate ImageView for the seventh day, a claim text and a close icon. bind resolves the four
 * views in a fixed order. It either constructs the binding or throws, naming the first missing ID.
 * Both inflate overloads finish by calling it.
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

/**
 * Holds the views of fragment_dialog_daily_gift: the grid of days 1 to 6, day 7 apart, and the
 * claim and close buttons.
 */
public final class FragmentDialogDailyGiftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  /**
   * Sits outside rvDailyGift, so changes to the grid's adapter do not reach this view; callers
   * must update it separately.
   */
  @NonNull
  public final ImageView ivDay7;

  @NonNull
  public final RecyclerView rvDailyGift;

  @NonNull
  public final TextView tvClaim;

  private FragmentDialogDailyGiftBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull ImageView ivDay7, @NonNull RecyclerView rvDailyGift,
      @NonNull TextView tvClaim) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivDay7 = ivDay7;
    this.rvDailyGift = rvDailyGift;
    this.tvClaim = tvClaim;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogDailyGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogDailyGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then added only on request. Parent must be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.fragment_dialog_daily_gift, parent, false);
    // The parent was passed to inflate, so the root already carries layout params generated for
    // that parent before addView attaches it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogDailyGiftBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing ID is reported.
    int id;
    missingId: {
      // For example, if ivClose and tvClaim are both absent, id is R.id.ivClose at the break and
      // the message names ivClose alone.
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivDay7;
      ImageView ivDay7 = ViewBindings.findChildViewById(rootView, id);
      if (ivDay7 == null) {
        break missingId;
      }

      id = R.id.rvDailyGift;
      RecyclerView rvDailyGift = ViewBindings.findChildViewById(rootView, id);
      if (rvDailyGift == null) {
        break missingId;
      }

      id = R.id.tvClaim;
      TextView tvClaim = ViewBindings.findChildViewById(rootView, id);
      if (tvClaim == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new FragmentDialogDailyGiftBinding((ConstraintLayout) rootView, ivClose, ivDay7,
          rvDailyGift, tvClaim);
    }
    // A bare numeric ID would say little in a crash log, so getResourceName looks up its name in
    // the app's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
