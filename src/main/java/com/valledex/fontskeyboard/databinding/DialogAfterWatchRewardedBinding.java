/*
 * Binds the dialog_after_watch_rewarded layout, whose root is a LinearLayout holding an image view
 * and three text views. inflate creates the tree and bind resolves ivGift, tvCoins, tvGotIt and
 * tvGrab in that order. It returns a binding only when all four exist.
 */
package com.valledex.fontskeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valledex.fontskeyboard.R;

public final class DialogAfterWatchRewardedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final TextView tvCoins;

  @NonNull
  public final TextView tvGotIt;

  @NonNull
  public final TextView tvGrab;

  /**
   * Private, so bind is the only caller. bind passes in the LinearLayout root and the four views
   * it found.
   */
  private DialogAfterWatchRewardedBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivGift,
      @NonNull TextView tvCoins, @NonNull TextView tvGotIt, @NonNull TextView tvGrab) {
    this.rootView = rootView;
    this.ivGift = ivGift;
    this.tvCoins = tvCoins;
    this.tvGotIt = tvGotIt;
    this.tvGrab = tvGrab;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAfterWatchRewardedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAfterWatchRewardedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, the root stays detached and the caller places getRoot(). With
    // true, parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.dialog_after_watch_rewarded, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAfterWatchRewardedBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // This is the first check. If ivGift is missing, nothing else is looked up, and the
      // exception names ivGift even when the text views are also absent.
      id = R.id.ivGift;
      ImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.tvCoins;
      TextView tvCoins = ViewBindings.findChildViewById(rootView, id);
      if (tvCoins == null) {
        break missingId;
      }

      id = R.id.tvGotIt;
      TextView tvGotIt = ViewBindings.findChildViewById(rootView, id);
      if (tvGotIt == null) {
        break missingId;
      }

      id = R.id.tvGrab;
      TextView tvGrab = ViewBindings.findChildViewById(rootView, id);
      if (tvGrab == null) {
        break missingId;
      }

      // The root is cast to LinearLayout. A layout whose root is another ViewGroup fails here with
      // ClassCastException after all four lookups pass.
      return new DialogAfterWatchRewardedBinding((LinearLayout) rootView, ivGift, tvCoins, tvGotIt,
          tvGrab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
