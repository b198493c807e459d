/*
 * Binds the unlock dialog's view tree, rooted at a LinearLayout, to typed fields, including three
 * nested bindings for layouts included in it. bind looks up the plain views by ID. For each
 * included layout it finds the include's root view and hands it to the matching item binding's
 * bind, and the dialog binding then holds those nested bindings as fields. Callers reach bind
 * directly or through inflate, and it either returns a binding with every field set or throws.
 */
package com.valledex.fontskeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valledex.fontskeyboard.R;
import com.valledex.fontskeyboard.ui.customview.DualStyleTextView;

/**
 * Holds the views of dialog_watch_video, the unlock dialog. One preview shows at a time: a theme
 * thumb, an effect, a sound, or one of the included background, font and icon items.
 */
public final class DialogWatchVideoBinding implements ViewBinding {
  /**
   * Typed LinearLayout, so getRoot returns one and the cast in bind needs the layout's root to be
   * a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flGetByCoins;

  @NonNull
  public final FrameLayout flReward;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivEffect;

  @NonNull
  public final ImageView ivPlaySound;

  @NonNull
  public final ImageView ivSound;

  @NonNull
  public final ImageView ivThemeThumb;

  /**
   * Nested binding for the included background item layout. Its views are reached through this
   * object, for example layoutBackground.getRoot() for the include's root.
   */
  @NonNull
  public final ItemRecyclerBackgroundBinding layoutBackground;

  @NonNull
  public final ItemRecyclerFontBinding layoutFont;

  @NonNull
  public final ItemRecyclerIconDiyBinding layoutIcon;

  @NonNull
  public final LinearLayout llPremium;

  /**
   * A project custom view type, so a layout that declared a plain TextView with this ID would make
   * the assignment in bind fail with ClassCastException.
   */
  @NonNull
  public final DualStyleTextView tvGetByCoins;

  @NonNull
  public final TextView tvMaybeLater;

  /**
   * Takes views that bind has already resolved and checks nothing itself, so the non-null
   * guarantee rests on bind's lookups.
   */
  private DialogWatchVideoBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flGetByCoins,
      @NonNull FrameLayout flReward, @NonNull ImageView ivClose, @NonNull ImageView ivEffect, @NonNull ImageView ivPlaySound,
      @NonNull ImageView ivSound, @NonNull ImageView ivThemeThumb,
      @NonNull ItemRecyclerBackgroundBinding layoutBackground,
      @NonNull ItemRecyclerFontBinding layoutFont, @NonNull ItemRecyclerIconDiyBinding layoutIcon,
      @NonNull LinearLayout llPremium, @NonNull DualStyleTextView tvGetByCoins,
      @NonNull TextView tvMaybeLater) {
    this.rootView = rootView;
    this.flGetByCoins = flGetByCoins;
    this.flReward = flReward;
    this.ivClose = ivClose;
    this.ivEffect = ivEffect;
    this.ivPlaySound = ivPlaySound;
    this.ivSound = ivSound;
    this.ivThemeThumb = ivThemeThumb;
    this.layoutBackground = layoutBackground;
    this.layoutFont = layoutFont;
    this.layoutIcon = layoutIcon;
    this.llPremium = llPremium;
    this.tvGetByCoins = tvGetByCoins;
    this.tvMaybeLater = tvMaybeLater;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWatchVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWatchVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then added only on request. Parent must be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.dialog_watch_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWatchVideoBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing ID is reported.
    int id;
    missingId: {
      // The ten plain lookups and three include lookups run in the same order as the fields are
      // declared, and the first null ends the search.
      id = R.id.flGetByCoins;
      FrameLayout flGetByCoins = ViewBindings.findChildViewById(rootView, id);
      if (flGetByCoins == null) {
        break missingId;
      }

      id = R.id.flReward;
      FrameLayout flReward = ViewBindings.findChildViewById(rootView, id);
      if (flReward == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivEffect;
      ImageView ivEffect = ViewBindings.findChildViewById(rootView, id);
      if (ivEffect == null) {
        break missingId;
      }

      id = R.id.ivPlaySound;
      ImageView ivPlaySound = ViewBindings.findChildViewById(rootView, id);
      if (ivPlaySound == null) {
        break missingId;
      }

      id = R.id.ivSound;
      ImageView ivSound = ViewBindings.findChildViewById(rootView, id);
      if (ivSound == null) {
        break missingId;
      }

      id = R.id.ivThemeThumb;
      ImageView ivThemeThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivThemeThumb == null) {
        break missingId;
      }

      // The ID uses the include's layout_background name while the field is camel-cased. The
      // include's root is fetched as a plain View because its concrete type is left to the nested
      // binding.
      id = R.id.layout_background;
      View layoutBackground = ViewBindings.findChildViewById(rootView, id);
      if (layoutBackground == null) {
        break missingId;
      }
      // Runs the nested bind at once, so any exception from inside it propagates out of this
      // method before the remaining outer views are checked.
      ItemRecyclerBackgroundBinding binding_layoutBackground = ItemRecyclerBackgroundBinding.bind(layoutBackground);

      id = R.id.layout_font;
      View layoutFont = ViewBindings.findChildViewById(rootView, id);
      if (layoutFont == null) {
        break missingId;
      }
      ItemRecyclerFontBinding binding_layoutFont = ItemRecyclerFontBinding.bind(layoutFont);

      id = R.id.layout_icon;
      View layoutIcon = ViewBindings.findChildViewById(rootView, id);
      if (layoutIcon == null) {
        break missingId;
      }
      // If a later lookup such as llPremium fails, the nested bindings already built are dropped
      // along with everything else.
      ItemRecyclerIconDiyBinding binding_layoutIcon = ItemRecyclerIconDiyBinding.bind(layoutIcon);

      id = R.id.llPremium;
      LinearLayout llPremium = ViewBindings.findChildViewById(rootView, id);
      if (llPremium == null) {
        break missingId;
      }

      id = R.id.tvGetByCoins;
      DualStyleTextView tvGetByCoins = ViewBindings.findChildViewById(rootView, id);
      if (tvGetByCoins == null) {
        break missingId;
      }

      id = R.id.tvMaybeLater;
      TextView tvMaybeLater = ViewBindings.findChildViewById(rootView, id);
      if (tvMaybeLater == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new DialogWatchVideoBinding((LinearLayout) rootView, flGetByCoins, flReward, ivClose, ivEffect,
          ivPlaySound, ivSound, ivThemeThumb, binding_layoutBackground, binding_layoutFont,
          binding_layoutIcon, llPremium, tvGetByCoins, tvMaybeLater);
    }
    // For a failed include lookup this names the include's ID, for example layout_font, and not
    // any view inside the included layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
