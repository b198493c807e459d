/*
 * Collects the twenty-four child views of the dialog_guide_keyboard layout, whose root is a
 * ConstraintLayout, into final fields. These are five Group views, nine ImageView keys and
 * pointers, five tvGotIt TextViews and five tvGuide texts. Most names end in one of the suffixes
 * Clipboard, FontStyle, Language, Special or SpecialForP, and ivKey images exist only for the
 * first four. inflate loads the layout and passes the root to bind, which resolves every child in
 * a fixed order and constructs the binding only after all of them are found.
 */
package com.valledex.fontskeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valledex.fontskeyboard.R;

public final class DialogGuideKeyboardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group applies its own visibility to every view it references, so a single
   * setVisibility call on one of these five shows or hides all of the views it lists together.
   */
  @NonNull
  public final Group groupGuiClipboard;

  @NonNull
  public final Group groupGuiFontStyle;

  @NonNull
  public final Group groupGuiLanguage;

  @NonNull
  public final Group groupGuiSpecial;

  @NonNull
  public final Group groupGuiSpecialForP;

  /**
   * The four ivKey images cover Clipboard, FontStyle, Language and Special; there is no ivKey
   * field for the SpecialForP set.
   */
  @NonNull
  public final ImageView ivKeyClipboard;

  @NonNull
  public final ImageView ivKeyFontStyle;

  @NonNull
  public final ImageView ivKeyLanguage;

  @NonNull
  public final ImageView ivKeySpecial;

  @NonNull
  public final ImageView ivPointerClipboard;

  @NonNull
  public final ImageView ivPointerFontStyle;

  @NonNull
  public final ImageView ivPointerSpecial;

  @NonNull
  public final ImageView ivPointerSpecialForP;

  /**
   * This pointer's name differs from the other four ivPointer fields, so a search for the Language
   * suffix alone finds ivPointerSwitchLanguage only through its full name.
   */
  @NonNull
  public final ImageView ivPointerSwitchLanguage;

  @NonNull
  public final TextView tvGotItClipboard;

  @NonNull
  public final TextView tvGotItFontStyle;

  @NonNull
  public final TextView tvGotItLanguage;

  @NonNull
  public final TextView tvGotItSpecial;

  @NonNull
  public final TextView tvGotItSpecialForP;

  /**
   * Typed as AppCompatTextView, as is tvGuideFontStyle, while the other three guide texts are
   * plain TextView, so AppCompat-specific text methods are only reachable on these two without a
   * cast.
   */
  @NonNull
  public final AppCompatTextView tvGuideClipboard;

  @NonNull
  public final AppCompatTextView tvGuideFontStyle;

  @NonNull
  public final TextView tvGuideLanguage;

  @NonNull
  public final TextView tvGuideSpecial;

  @NonNull
  public final TextView tvGuideSpecialForP;

  /**
   * The constructor is private, so instances come only from bind, which passes a view it has
   * actually found for every parameter.
   */
  private DialogGuideKeyboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupGuiClipboard, @NonNull Group groupGuiFontStyle,
      @NonNull Group groupGuiLanguage, @NonNull Group groupGuiSpecial,
      @NonNull Group groupGuiSpecialForP, @NonNull ImageView ivKeyClipboard,
      @NonNull ImageView ivKeyFontStyle, @NonNull ImageView ivKeyLanguage,
      @NonNull ImageView ivKeySpecial, @NonNull ImageView ivPointerClipboard,
      @NonNull ImageView ivPointerFontStyle, @NonNull ImageView ivPointerSpecial,
      @NonNull ImageView ivPointerSpecialForP, @NonNull ImageView ivPointerSwitchLanguage,
      @NonNull TextView tvGotItClipboard, @NonNull TextView tvGotItFontStyle,
      @NonNull TextView tvGotItLanguage, @NonNull TextView tvGotItSpecial,
      @NonNull TextView tvGotItSpecialForP, @NonNull AppCompatTextView tvGuideClipboard,
      @NonNull AppCompatTextView tvGuideFontStyle, @NonNull TextView tvGuideLanguage,
      @NonNull TextView tvGuideSpecial, @NonNull TextView tvGuideSpecialForP) {
    this.rootView = rootView;
    this.groupGuiClipboard = groupGuiClipboard;
    this.groupGuiFontStyle = groupGuiFontStyle;
    this.groupGuiLanguage = groupGuiLanguage;
    this.groupGuiSpecial = groupGuiSpecial;
    this.groupGuiSpecialForP = groupGuiSpecialForP;
    this.ivKeyClipboard = ivKeyClipboard;
    this.ivKeyFontStyle = ivKeyFontStyle;
    this.ivKeyLanguage = ivKeyLanguage;
    this.ivKeySpecial = ivKeySpecial;
    this.ivPointerClipboard = ivPointerClipboard;
    this.ivPointerFontStyle = ivPointerFontStyle;
    this.ivPointerSpecial = ivPointerSpecial;
    this.ivPointerSpecialForP = ivPointerSpecialForP;
    this.ivPointerSwitchLanguage = ivPointerSwitchLanguage;
    this.tvGotItClipboard = tvGotItClipboard;
    this.tvGotItFontStyle = tvGotItFontStyle;
    this.tvGotItLanguage = tvGotItLanguage;
    this.tvGotItSpecial = tvGotItSpecial;
    this.tvGotItSpecialForP = tvGotItSpecialForP;
    this.tvGuideClipboard = tvGuideClipboard;
    this.tvGuideFontStyle = tvGuideFontStyle;
    this.tvGuideLanguage = tvGuideLanguage;
    this.tvGuideSpecial = tvGuideSpecial;
    this.tvGuideSpecialForP = tvGuideSpecialForP;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGuideKeyboardBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the layout_ attributes on the root element are not applied, so the root
    // gets its layout params from wherever it is later added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGuideKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is called with attachToRoot false so that it returns the layout's own root, not
    // the parent. Attaching happens separately below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_guide_keyboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGuideKeyboardBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block on a missing view, keeping its id for the error message.
    int id;
    missingId: {
      // Lookups go in the same order as the fields. When more than one view is absent, id still
      // holds the first missing one at the break, so the error names that view and none after it.
      id = R.id.groupGuiClipboard;
      // Group is itself a View subclass, so findChildViewById finds it among the descendants of
      // rootView like any other child, even though it draws nothing.
      Group groupGuiClipboard = ViewBindings.findChildViewById(rootView, id);
      if (groupGuiClipboard == null) {
        break missingId;
      }

      id = R.id.groupGuiFontStyle;
      Group groupGuiFontStyle = ViewBindings.findChildViewById(rootView, id);
      if (groupGuiFontStyle == null) {
        break missingId;
      }

      id = R.id.groupGuiLanguage;
      Group groupGuiLanguage = ViewBindings.findChildViewById(rootView, id);
      if (groupGuiLanguage == null) {
        break missingId;
      }

      id = R.id.groupGuiSpecial;
      Group groupGuiSpecial = ViewBindings.findChildViewById(rootView, id);
      if (groupGuiSpecial == null) {
        break missingId;
      }

      id = R.id.groupGuiSpecialForP;
      Group groupGuiSpecialForP = ViewBindings.findChildViewById(rootView, id);
      if (groupGuiSpecialForP == null) {
        break missingId;
      }

      id = R.id.ivKeyClipboard;
      ImageView ivKeyClipboard = ViewBindings.findChildViewById(rootView, id);
      if (ivKeyClipboard == null) {
        break missingId;
      }

      id = R.id.ivKeyFontStyle;
      ImageView ivKeyFontStyle = ViewBindings.findChildViewById(rootView, id);
      if (ivKeyFontStyle == null) {
        break missingId;
      }

      id = R.id.ivKeyLanguage;
      ImageView ivKeyLanguage = ViewBindings.findChildViewById(rootView, id);
      if (ivKeyLanguage == null) {
        break missingId;
      }

      id = R.id.ivKeySpecial;
      ImageView ivKeySpecial = ViewBindings.findChildViewById(rootView, id);
      if (ivKeySpecial == null) {
        break missingId;
      }

      id = R.id.ivPointerClipboard;
      ImageView ivPointerClipboard = ViewBindings.findChildViewById(rootView, id);
      if (ivPointerClipboard == null) {
        break missingId;
      }

      id = R.id.ivPointerFontStyle;
      ImageView ivPointerFontStyle = ViewBindings.findChildViewById(rootView, id);
      if (ivPointerFontStyle == null) {
        break missingId;
      }

      id = R.id.ivPointerSpecial;
      ImageView ivPointerSpecial = ViewBindings.findChildViewById(rootView, id);
      if (ivPointerSpecial == null) {
        break missingId;
      }

      id = R.id.ivPointerSpecialForP;
      ImageView ivPointerSpecialForP = ViewBindings.findChildViewById(rootView, id);
      if (ivPointerSpecialForP == null) {
        break missingId;
      }

      // ivPointerSwitchLanguage is resolved after ivPointerSpecialForP, so its position in the
      // order decides which id is reported when it and an earlier view are both missing.
      id = R.id.ivPointerSwitchLanguage;
      ImageView ivPointerSwitchLanguage = ViewBindings.findChildViewById(rootView, id);
      if (ivPointerSwitchLanguage == null) {
        break missingId;
      }

      id = R.id.tvGotItClipboard;
      TextView tvGotItClipboard = ViewBindings.findChildViewById(rootView, id);
      if (tvGotItClipboard == null) {
        break missingId;
      }

      id = R.id.tvGotItFontStyle;
      TextView tvGotItFontStyle = ViewBindings.findChildViewById(rootView, id);
      if (tvGotItFontStyle == null) {
        break missingId;
      }

      id = R.id.tvGotItLanguage;
      TextView tvGotItLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvGotItLanguage == null) {
        break missingId;
      }

      id = R.id.tvGotItSpecial;
      TextView tvGotItSpecial = ViewBindings.findChildViewById(rootView, id);
      if (tvGotItSpecial == null) {
        break missingId;
      }

      id = R.id.tvGotItSpecialForP;
      TextView tvGotItSpecialForP = ViewBindings.findChildViewById(rootView, id);
      if (tvGotItSpecialForP == null) {
        break missingId;
      }

      // The declared type must be the view's layout class or a supertype. The generic result of
      // findChildViewById is cast on assignment, so a mismatch throws ClassCastException here
      // rather than taking the missing-view break.
      id = R.id.tvGuideClipboard;
      AppCompatTextView tvGuideClipboard = ViewBindings.findChildViewById(rootView, id);
      if (tvGuideClipboard == null) {
        break missingId;
      }

      id = R.id.tvGuideFontStyle;
      AppCompatTextView tvGuideFontStyle = ViewBindings.findChildViewById(rootView, id);
      if (tvGuideFontStyle == null) {
        break missingId;
      }

      id = R.id.tvGuideLanguage;
      TextView tvGuideLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvGuideLanguage == null) {
        break missingId;
      }

      id = R.id.tvGuideSpecial;
      TextView tvGuideSpecial = ViewBindings.findChildViewById(rootView, id);
      if (tvGuideSpecial == null) {
        break missingId;
      }

      id = R.id.tvGuideSpecialForP;
      TextView tvGuideSpecialForP = ViewBindings.findChildViewById(rootView, id);
      if (tvGuideSpecialForP == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly. Many share a type, so two
      // same-typed views passed in swapped positions would still compile and leave fields pointing
      // at the wrong views. The cast also requires a ConstraintLayout root.
      return new DialogGuideKeyboardBinding((ConstraintLayout) rootView, groupGuiClipboard,
          groupGuiFontStyle, groupGuiLanguage, groupGuiSpecial, groupGuiSpecialForP, ivKeyClipboard,
          ivKeyFontStyle, ivKeyLanguage, ivKeySpecial, ivPointerClipboard, ivPointerFontStyle,
          ivPointerSpecial, ivPointerSpecialForP, ivPointerSwitchLanguage, tvGotItClipboard,
          tvGotItFontStyle, tvGotItLanguage, tvGotItSpecial, tvGotItSpecialForP, tvGuideClipboard,
          tvGuideFontStyle, tvGuideLanguage, tvGuideSpecial, tvGuideSpecialForP);
    }
    // Reached only through a break, so id names the first missing view, and getResourceName
    // expands it to the full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
