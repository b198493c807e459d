/*
 * Binds item_clip_on_keyboard: a RelativeLayout root with an ImageView icon and a TextView value.
 * bind casts the root first, then looks up clip_icon and clip_value in that order, throwing for
 * the first one absent; clipHolder and getRoot() refer to the same RelativeLayout.
 */
package com.valledex.fontskeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valledex.fontskeyboard.R;

public final class ItemClipOnKeyboardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout clipHolder;

  @NonNull
  public final ImageView clipIcon;

  @NonNull
  public final TextView clipValue;

  private ItemClipOnKeyboardBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout clipHolder, @NonNull ImageView clipIcon,
      @NonNull TextView clipValue) {
    this.rootView = rootView;
    this.clipHolder = clipHolder;
    this.clipIcon = clipIcon;
    this.clipValue = clipValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClipOnKeyboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClipOnKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params since attach is false; addView below attaches when
    // asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_clip_on_keyboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClipOnKeyboardBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the exception below.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root of another type fails with ClassCastException
      // even when both children exist.
      RelativeLayout clipHolder = (RelativeLayout) rootView;

      id = R.id.clip_icon;
      ImageView clipIcon = ViewBindings.findChildViewById(rootView, id);
      if (clipIcon == null) {
        break missingId;
      }

      // Reached only when clip_icon was found; if both are missing, the message names clip_icon,
      // not clip_value.
      id = R.id.clip_value;
      TextView clipValue = ViewBindings.findChildViewById(rootView, id);
      if (clipValue == null) {
        break missingId;
      }

      return new ItemClipOnKeyboardBinding((RelativeLayout) rootView, clipHolder, clipIcon,
          clipValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
