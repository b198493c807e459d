/*
 * Looks up the views of the keyboard_view_keyboard layout by ID and keeps each one as a typed
 * final field, so callers can reach them without calling findViewById again. Control comes in
 * through inflate, which builds the view tree from R.layout.keyboard_view_keyboard, or through
 * bind when a tree already exists. Both paths end in bind, the only caller of the private
 * constructor. bind checks the IDs one at a time in a fixed order and stops at the first one that
 * is absent, throwing an exception that names it. Two entries are nested bindings built over
 * sub-layouts rather than plain views, and the root view also serves as keyboardHolder.
 */
package com.valledex.fontskeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valledex.fontskeyboard.R;
import com.valledex.fontskeyboard.ui.customview.CropCenterImageView;
import com.valledex.fontskeyboard.ui.keyboard.views.CustomVoiceButtonView;
import com.valledex.fontskeyboard.ui.keyboard.views.InlineContentViewHorizontalScrollView;
import com.valledex.fontskeyboard.ui.keyboard.views.MyKeyboardView;
import com.valledex.fontskeyboard.ui.keyboard.views.MyRecyclerView;

/**
 * Instances exist only after every lookup in bind has succeeded. Because of that, each public
 * field is non-null for the life of the object, and callers never need null checks. All fields are
 * final, so the set of views is fixed once the binding exists; binding a different tree means
 * calling bind again and getting a new object.
 */
public final class KeyboardViewKeyboardBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot(). It is declared as a ConstraintLayout because
   * bind casts the passed view to that type before building the object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout autofillSuggestionsHolder;

  @NonNull
  public final ImageView clipboardClear;

  @NonNull
  public final RelativeLayout clipboardContentHolder;

  @NonNull
  public final TextView clipboardContentPlaceholder1;

  @NonNull
  public final TextView clipboardContentPlaceholder2;

  @NonNull
  public final ImageView clipboardManagerClose;

  @NonNull
  public final RelativeLayout clipboardManagerHolder;

  @NonNull
  public final TextView clipboardManagerLabel;

  @NonNull
  public final ImageView clipboardManagerManage;

  @NonNull
  public final RelativeLayout clipboardManagerTopBar;

  @NonNull
  public final TextView clipboardValue;

  @NonNull
  public final MyRecyclerView clipsList;

  /**
   * A nested binding object, not a raw view. bind finds the container view for this ID and passes
   * it to DialogUnlockClipboardBinding.bind, so the dialog's inner views are reached through this
   * field's own members.
   */
  @NonNull
  public final DialogUnlockClipboardBinding dialogUnlockClipboard;

  /**
   * Built the same way as dialogUnlockClipboard: bind finds the view for the ID and hands it to
   * DialogUnlockFontStylesBinding.bind, then stores that result here.
   */
  @NonNull
  public final DialogUnlockFontStylesBinding dialogUnlockFontStyles;

  @NonNull
  public final LinearLayout emojiCategoriesStrip;

  @NonNull
  public final ImageButton emojiPaletteBackspace;

  @NonNull
  public final RelativeLayout emojiPaletteBottomBar;

  @NonNull
  public final ImageView emojiPaletteClose;

  @NonNull
  public final RelativeLayout emojiPaletteHolder;

  @NonNull
  public final TextView emojiPaletteLabel;

  @NonNull
  public final TextView emojiPaletteModeChange;

  @NonNull
  public final RelativeLayout emojiPaletteTopBar;

  @NonNull
  public final MyRecyclerView emojisList;

  @NonNull
  public final FrameLayout flDialogs;

  @NonNull
  public final ImageView fontStyleClose;

  @NonNull
  public final RelativeLayout fontStyleContentHolder;

  @NonNull
  public final RelativeLayout fontStyleHolder;

  @NonNull
  public final TextView fontStyleLabel;

  @NonNull
  public final MyRecyclerView fontStyleList;

  @NonNull
  public final RelativeLayout fontStyleTopBar;

  @NonNull
  public final CropCenterImageView ivBackground;

  @NonNull
  public final ImageView ivClipIcon;

  @NonNull
  public final ImageView ivClipboard;

  @NonNull
  public final ImageView ivFonts;

  @NonNull
  public final ImageView ivHeaderBackground;

  @NonNull
  public final ImageView ivHideKeyboard;

  @NonNull
  public final ImageView ivHome;

  /**
   * bind does not look this up by ID. It takes the root view itself, so this field and getRoot()
   * return the same ConstraintLayout object, and a change to one shows on the other.
   */
  @NonNull
  public final ConstraintLayout keyboardHolder;

  @NonNull
  public final ImageView keyboardLanguages;

  /**
   * Declared with the project's own MyKeyboardView type. bind assigns it straight from the ID
   * lookup, so the view under that ID must really be a MyKeyboardView, or the assignment fails
   * with a ClassCastException.
   */
  @NonNull
  public final MyKeyboardView keyboardView;

  @NonNull
  public final LinearLayout llClipboardValue;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final AppCompatImageView pinnedSpecialCharacters;

  @NonNull
  public final ImageButton specialCharactersBackspace;

  @NonNull
  public final RelativeLayout specialCharactersBottomBar;

  @NonNull
  public final LinearLayout specialCharactersCategoriesStrip;

  @NonNull
  public final ImageView specialCharactersClose;

  @NonNull
  public final RelativeLayout specialCharactersHolder;

  @NonNull
  public final TextView specialCharactersLabel;

  @NonNull
  public final MyRecyclerView specialCharactersList;

  @NonNull
  public final RelativeLayout specialCharactersTopBar;

  @NonNull
  public final InlineContentViewHorizontalScrollView suggestionsHolder;

  @NonNull
  public final LinearLayout suggestionsItemsHolder;

  @NonNull
  public final LinearLayout textSuggestionsHolder;

  @NonNull
  public final ConstraintLayout toolbarHolder;

  @NonNull
  public final ImageView topKeyboardDivider;

  @NonNull
  public final TextView tvRefreshKeyboard;

  @NonNull
  public final CustomVoiceButtonView voiceInputButton;

  /**
   * Only stores the arguments; it checks and computes nothing. It is private, so every instance
   * comes through bind, which has already confirmed each view exists. Parameter order must match
   * the argument order in bind's return statement exactly. Many parameters share a type
   * (ImageView, RelativeLayout, TextView), so swapping two of them would still compile but wire
   * the wrong view to a field.
   */
  private KeyboardViewKeyboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout autofillSuggestionsHolder, @NonNull ImageView clipboardClear,
      @NonNull RelativeLayout clipboardContentHolder,
      @NonNull TextView clipboardContentPlaceholder1,
      @NonNull TextView clipboardContentPlaceholder2, @NonNull ImageView clipboardManagerClose,
      @NonNull RelativeLayout clipboardManagerHolder, @NonNull TextView clipboardManagerLabel,
      @NonNull ImageView clipboardManagerManage, @NonNull RelativeLayout clipboardManagerTopBar,
      @NonNull TextView clipboardValue, @NonNull MyRecyclerView clipsList,
      @NonNull DialogUnlockClipboardBinding dialogUnlockClipboard,
      @NonNull DialogUnlockFontStylesBinding dialogUnlockFontStyles,
      @NonNull LinearLayout emojiCategoriesStrip, @NonNull ImageButton emojiPaletteBackspace,
      @NonNull RelativeLayout emojiPaletteBottomBar, @NonNull ImageView emojiPaletteClose,
      @NonNull RelativeLayout emojiPaletteHolder, @NonNull TextView emojiPaletteLabel,
      @NonNull TextView emojiPaletteModeChange, @NonNull RelativeLayout emojiPaletteTopBar,
      @NonNull MyRecyclerView emojisList, @NonNull FrameLayout flDialogs,
      @NonNull ImageView fontStyleClose, @NonNull RelativeLayout fontStyleContentHolder,
      @NonNull RelativeLayout fontStyleHolder, @NonNull TextView fontStyleLabel,
      @NonNull MyRecyclerView fontStyleList, @NonNull RelativeLayout fontStyleTopBar,
      @NonNull CropCenterImageView ivBackground, @NonNull ImageView ivClipIcon,
      @NonNull ImageView ivClipboard, @NonNull ImageView ivFonts,
      @NonNull ImageView ivHeaderBackground, @NonNull ImageView ivHideKeyboard,
      @NonNull ImageView ivHome, @NonNull ConstraintLayout keyboardHolder,
      @NonNull ImageView keyboardLanguages, @NonNull MyKeyboardView keyboardView,
      @NonNull LinearLayout llClipboardValue, @NonNull ProgressBar pbLoading,
      @NonNull AppCompatImageView pinnedSpecialCharacters,
      @NonNull ImageButton specialCharactersBackspace,
      @NonNull RelativeLayout specialCharactersBottomBar,
      @NonNull LinearLayout specialCharactersCategoriesStrip,
      @NonNull ImageView specialCharactersClose, @NonNull RelativeLayout specialCharactersHolder,
      @NonNull TextView specialCharactersLabel, @NonNull MyRecyclerView specialCharactersList,
      @NonNull RelativeLayout specialCharactersTopBar,
      @NonNull InlineContentViewHorizontalScrollView suggestionsHolder,
      @NonNull LinearLayout suggestionsItemsHolder, @NonNull LinearLayout textSuggestionsHolder,
      @NonNull ConstraintLayout toolbarHolder, @NonNull ImageView topKeyboardDivider,
      @NonNull TextView tvRefreshKeyboard, @NonNull CustomVoiceButtonView voiceInputButton) {
    this.rootView = rootView;
    this.autofillSuggestionsHolder = autofillSuggestionsHolder;
    this.clipboardClear = clipboardClear;
    this.clipboardContentHolder = clipboardContentHolder;
    this.clipboardContentPlaceholder1 = clipboardContentPlaceholder1;
    this.clipboardContentPlaceholder2 = clipboardContentPlaceholder2;
    this.clipboardManagerClose = clipboardManagerClose;
    this.clipboardManagerHolder = clipboardManagerHolder;
    this.clipboardManagerLabel = clipboardManagerLabel;
    this.clipboardManagerManage = clipboardManagerManage;
    this.clipboardManagerTopBar = clipboardManagerTopBar;
    this.clipboardValue = clipboardValue;
    this.clipsList = clipsList;
    this.dialogUnlockClipboard = dialogUnlockClipboard;
    this.dialogUnlockFontStyles = dialogUnlockFontStyles;
    this.emojiCategoriesStrip = emojiCategoriesStrip;
    this.emojiPaletteBackspace = emojiPaletteBackspace;
    this.emojiPaletteBottomBar = emojiPaletteBottomBar;
    this.emojiPaletteClose = emojiPaletteClose;
    this.emojiPaletteHolder = emojiPaletteHolder;
    this.emojiPaletteLabel = emojiPaletteLabel;
    this.emojiPaletteModeChange = emojiPaletteModeChange;
    this.emojiPaletteTopBar = emojiPaletteTopBar;
    this.emojisList = emojisList;
    this.flDialogs = flDialogs;
    this.fontStyleClose = fontStyleClose;
    this.fontStyleContentHolder = fontStyleContentHolder;
    this.fontStyleHolder = fontStyleHolder;
    this.fontStyleLabel = fontStyleLabel;
    this.fontStyleList = fontStyleList;
    this.fontStyleTopBar = fontStyleTopBar;
    this.ivBackground = ivBackground;
    this.ivClipIcon = ivClipIcon;
    this.ivClipboard = ivClipboard;
    this.ivFonts = ivFonts;
    this.ivHeaderBackground = ivHeaderBackground;
    this.ivHideKeyboard = ivHideKeyboard;
    this.ivHome = ivHome;
    this.keyboardHolder = keyboardHolder;
    this.keyboardLanguages = keyboardLanguages;
    this.keyboardView = keyboardView;
    this.llClipboardValue = llClipboardValue;
    this.pbLoading = pbLoading;
    this.pinnedSpecialCharacters = pinnedSpecialCharacters;
    this.specialCharactersBackspace = specialCharactersBackspace;
    this.specialCharactersBottomBar = specialCharactersBottomBar;
    this.specialCharactersCategoriesStrip = specialCharactersCategoriesStrip;
    this.specialCharactersClose = specialCharactersClose;
    this.specialCharactersHolder = specialCharactersHolder;
    this.specialCharactersLabel = specialCharactersLabel;
    this.specialCharactersList = specialCharactersList;
    this.specialCharactersTopBar = specialCharactersTopBar;
    this.suggestionsHolder = suggestionsHolder;
    this.suggestionsItemsHolder = suggestionsItemsHolder;
    this.textSuggestionsHolder = textSuggestionsHolder;
    this.toolbarHolder = toolbarHolder;
    this.topKeyboardDivider = topKeyboardDivider;
    this.tvRefreshKeyboard = tvRefreshKeyboard;
    this.voiceInputButton = voiceInputButton;
  }

  /**
   * Returns the same object bind received, cast to ConstraintLayout. For a binding made by
   * inflate, this is the newly inflated tree that the caller adds to a window or parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching by delegating to the three-argument overload with
   * null and false. Because no parent is given, layout parameters written on the layout's root
   * element are not turned into LayoutParams for it, and the caller must add the returned root to
   * a container itself.
   */
  @NonNull
  public static KeyboardViewKeyboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Builds a new view tree from R.layout.keyboard_view_keyboard and binds it. When attachToParent
   * is true, parent must be non-null, because the code calls parent.addView on it without a check.
   * When attachToParent is false, parent may be null, or it may be given only so the inflater can
   * create matching LayoutParams for the root.
   */
  @NonNull
  public static KeyboardViewKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when the caller asked for attaching. It then
    // returns the layout's own root rather than the parent, which bind needs in order to cast that
    // root to ConstraintLayout and look up its children.
    View root = inflater.inflate(R.layout.keyboard_view_keyboard, parent, false);
    // The attach step is done here by hand to replace the attaching skipped in the inflate call.
    // It adds the root as the last child of parent, using the LayoutParams the inflater created
    // from parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after the optional addView, so the new root is already in parent's hierarchy
    // when bind looks up its views. A missing ID still throws here, after the tree has been
    // attached.
    return bind(root);
  }

  /**
   * Works on a tree that already exists, such as one inflated elsewhere. Each ID is looked up in a
   * fixed order, and bind returns a binding only when all lookups succeed. rootView must be a
   * ConstraintLayout; it is cast to that type partway through the lookups, after the checks for
   * IDs up to ivHome have passed.
   */
  @NonNull
  public static KeyboardViewKeyboardBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up. It is set before each lookup, so when a lookup
    // returns null and control breaks out of the block, it still holds the failing ID for the
    // error message at the end.
    int id;
    // Labeled block used as an early exit. Any break missingId jumps past the return statement to
    // the code that throws, so the method either returns a full binding or throws; it never
    // returns a partial one. Only the first missing ID is reported, because the lookups after it
    // never run.
    missingId: {
      id = R.id.autofill_suggestions_holder;
      // ViewBindings.findChildViewById is generic, so the result is cast to the declared local
      // type here. If the view under this ID has a different class, for example a TextView, this
      // line throws ClassCastException rather than taking the null branch.
      LinearLayout autofillSuggestionsHolder = ViewBindings.findChildViewById(rootView, id);
      if (autofillSuggestionsHolder == null) {
        break missingId;
      }

      // Every block below repeats the same three steps: record the ID, look it up, and break if it
      // is absent. For example, if R.id.clipboard_clear is not in the tree, id is left at
      // R.id.clipboard_clear, the break skips the remaining lookups, and the exception message
      // names that ID.
      id = R.id.clipboard_clear;
      ImageView clipboardClear = ViewBindings.findChildViewById(rootView, id);
      if (clipboardClear == null) {
        break missingId;
      }

      id = R.id.clipboard_content_holder;
      RelativeLayout clipboardContentHolder = ViewBindings.findChildViewById(rootView, id);
      if (clipboardContentHolder == null) {
        break missingId;
      }

      id = R.id.clipboard_content_placeholder_1;
      TextView clipboardContentPlaceholder1 = ViewBindings.findChildViewById(rootView, id);
      if (clipboardContentPlaceholder1 == null) {
        break missingId;
      }

      id = R.id.clipboard_content_placeholder_2;
      TextView clipboardContentPlaceholder2 = ViewBindings.findChildViewById(rootView, id);
      if (clipboardContentPlaceholder2 == null) {
        break missingId;
      }

      id = R.id.clipboard_manager_close;
      ImageView clipboardManagerClose = ViewBindings.findChildViewById(rootView, id);
      if (clipboardManagerClose == null) {
        break missingId;
      }

      id = R.id.clipboard_manager_holder;
      RelativeLayout clipboardManagerHolder = ViewBindings.findChildViewById(rootView, id);
      if (clipboardManagerHolder == null) {
        break missingId;
      }

      id = R.id.clipboard_manager_label;
      TextView clipboardManagerLabel = ViewBindings.findChildViewById(rootView, id);
      if (clipboardManagerLabel == null) {
        break missingId;
      }

      id = R.id.clipboard_manager_manage;
      ImageView clipboardManagerManage = ViewBindings.findChildViewById(rootView, id);
      if (clipboardManagerManage == null) {
        break missingId;
      }

      id = R.id.clipboard_manager_top_bar;
      RelativeLayout clipboardManagerTopBar = ViewBindings.findChildViewById(rootView, id);
      if (clipboardManagerTopBar == null) {
        break missingId;
      }

      id = R.id.clipboard_value;
      TextView clipboardValue = ViewBindings.findChildViewById(rootView, id);
      if (clipboardValue == null) {
        break missingId;
      }

      id = R.id.clips_list;
      MyRecyclerView clipsList = ViewBindings.findChildViewById(rootView, id);
      if (clipsList == null) {
        break missingId;
      }

      // For this included layout, the container is fetched as a plain View. The null check on that
      // container must come before the nested bind call below, because the nested bind takes a
      // @NonNull view.
      id = R.id.dialog_unlock_clipboard;
      View dialogUnlockClipboard = ViewBindings.findChildViewById(rootView, id);
      if (dialogUnlockClipboard == null) {
        break missingId;
      }
      // Binds the included layout's own views and keeps that result for the constructor in place
      // of the raw container view. The raw View reference is used only as input to that nested
      // bind.
      DialogUnlockClipboardBinding binding_dialogUnlockClipboard = DialogUnlockClipboardBinding.bind(dialogUnlockClipboard);

      // Same pattern as the clipboard dialog above: the container must exist, and only then is it
      // passed to the font-styles dialog binding's bind.
      id = R.id.dialog_unlock_font_styles;
      View dialogUnlockFontStyles = ViewBindings.findChildViewById(rootView, id);
      if (dialogUnlockFontStyles == null) {
        break missingId;
      }
      DialogUnlockFontStylesBinding binding_dialogUnlockFontStyles = DialogUnlockFontStylesBinding.bind(dialogUnlockFontStyles);

      id = R.id.emoji_categories_strip;
      LinearLayout emojiCategoriesStrip = ViewBindings.findChildViewById(rootView, id);
      if (emojiCategoriesStrip == null) {
        break missingId;
      }

      id = R.id.emoji_palette_backspace;
      ImageButton emojiPaletteBackspace = ViewBindings.findChildViewById(rootView, id);
      if (emojiPaletteBackspace == null) {
        break missingId;
      }

      id = R.id.emoji_palette_bottom_bar;
      RelativeLayout emojiPaletteBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (emojiPaletteBottomBar == null) {
        break missingId;
      }

      id = R.id.emoji_palette_close;
      ImageView emojiPaletteClose = ViewBindings.findChildViewById(rootView, id);
      if (emojiPaletteClose == null) {
        break missingId;
      }

      id = R.id.emoji_palette_holder;
      RelativeLayout emojiPaletteHolder = ViewBindings.findChildViewById(rootView, id);
      if (emojiPaletteHolder == null) {
        break missingId;
      }

      id = R.id.emoji_palette_label;
      TextView emojiPaletteLabel = ViewBindings.findChildViewById(rootView, id);
      if (emojiPaletteLabel == null) {
        break missingId;
      }

      id = R.id.emoji_palette_mode_change;
      TextView emojiPaletteModeChange = ViewBindings.findChildViewById(rootView, id);
      if (emojiPaletteModeChange == null) {
        break missingId;
      }

      id = R.id.emoji_palette_top_bar;
      RelativeLayout emojiPaletteTopBar = ViewBindings.findChildViewById(rootView, id);
      if (emojiPaletteTopBar == null) {
        break missingId;
      }

      id = R.id.emojis_list;
      MyRecyclerView emojisList = ViewBindings.findChildViewById(rootView, id);
      if (emojisList == null) {
        break missingId;
      }

      id = R.id.flDialogs;
      FrameLayout flDialogs = ViewBindings.findChildViewById(rootView, id);
      if (flDialogs == null) {
        break missingId;
      }

      id = R.id.font_style_close;
      ImageView fontStyleClose = ViewBindings.findChildViewById(rootView, id);
      if (fontStyleClose == null) {
        break missingId;
      }

      id = R.id.font_style_content_holder;
      RelativeLayout fontStyleContentHolder = ViewBindings.findChildViewById(rootView, id);
      if (fontStyleContentHolder == null) {
        break missingId;
      }

      id = R.id.font_style_holder;
      RelativeLayout fontStyleHolder = ViewBindings.findChildViewById(rootView, id);
      if (fontStyleHolder == null) {
        break missingId;
      }

      id = R.id.font_style_label;
      TextView fontStyleLabel = ViewBindings.findChildViewById(rootView, id);
      if (fontStyleLabel == null) {
        break missingId;
      }

      id = R.id.font_style_list;
      MyRecyclerView fontStyleList = ViewBindings.findChildViewById(rootView, id);
      if (fontStyleList == null) {
        break missingId;
      }

      id = R.id.font_style_top_bar;
      RelativeLayout fontStyleTopBar = ViewBindings.findChildViewById(rootView, id);
      if (fontStyleTopBar == null) {
        break missingId;
      }

      id = R.id.ivBackground;
      CropCenterImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.ivClipIcon;
      ImageView ivClipIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivClipIcon == null) {
        break missingId;
      }

      id = R.id.ivClipboard;
      ImageView ivClipboard = ViewBindings.findChildViewById(rootView, id);
      if (ivClipboard == null) {
        break missingId;
      }

      id = R.id.ivFonts;
      ImageView ivFonts = ViewBindings.findChildViewById(rootView, id);
      if (ivFonts == null) {
        break missingId;
      }

      id = R.id.ivHeaderBackground;
      ImageView ivHeaderBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivHeaderBackground == null) {
        break missingId;
      }

      id = R.id.ivHideKeyboard;
      ImageView ivHideKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (ivHideKeyboard == null) {
        break missingId;
      }

      id = R.id.ivHome;
      ImageView ivHome = ViewBindings.findChildViewById(rootView, id);
      if (ivHome == null) {
        break missingId;
      }

      // Takes the root view itself instead of looking up an ID, so this step has no null check and
      // cannot break out of the block. If rootView is not a ConstraintLayout, this cast throws
      // ClassCastException, and the lookups from keyboard_languages onward never run.
      ConstraintLayout keyboardHolder = (ConstraintLayout) rootView;

      id = R.id.keyboard_languages;
      ImageView keyboardLanguages = ViewBindings.findChildViewById(rootView, id);
      if (keyboardLanguages == null) {
        break missingId;
      }

      id = R.id.keyboard_view;
      MyKeyboardView keyboardView = ViewBindings.findChildViewById(rootView, id);
      if (keyboardView == null) {
        break missingId;
      }

      id = R.id.llClipboardValue;
      LinearLayout llClipboardValue = ViewBindings.findChildViewById(rootView, id);
      if (llClipboardValue == null) {
        break missingId;
      }

      id = R.id.pbLoading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.pinned_special_characters;
      AppCompatImageView pinnedSpecialCharacters = ViewBindings.findChildViewById(rootView, id);
      if (pinnedSpecialCharacters == null) {
        break missingId;
      }

      id = R.id.special_characters_backspace;
      ImageButton specialCharactersBackspace = ViewBindings.findChildViewById(rootView, id);
      if (specialCharactersBackspace == null) {
        break missingId;
      }

      id = R.id.special_characters_bottom_bar;
      RelativeLayout specialCharactersBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (specialCharactersBottomBar == null) {
        break missingId;
      }

      id = R.id.special_characters_categories_strip;
      LinearLayout specialCharactersCategoriesStrip = ViewBindings.findChildViewById(rootView, id);
      if (specialCharactersCategoriesStrip == null) {
        break missingId;
      }

      id = R.id.special_characters_close;
      ImageView specialCharactersClose = ViewBindings.findChildViewById(rootView, id);
      if (specialCharactersClose == null) {
        break missingId;
      }

      id = R.id.special_characters_holder;
      RelativeLayout specialCharactersHolder = ViewBindings.findChildViewById(rootView, id);
      if (specialCharactersHolder == null) {
        break missingId;
      }

      id = R.id.special_characters_label;
      TextView specialCharactersLabel = ViewBindings.findChildViewById(rootView, id);
      if (specialCharactersLabel == null) {
        break missingId;
      }

      id = R.id.special_characters_list;
      MyRecyclerView specialCharactersList = ViewBindings.findChildViewById(rootView, id);
      if (specialCharactersList == null) {
        break missingId;
      }

      id = R.id.special_characters_top_bar;
      RelativeLayout specialCharactersTopBar = ViewBindings.findChildViewById(rootView, id);
      if (specialCharactersTopBar == null) {
        break missingId;
      }

      id = R.id.suggestions_holder;
      InlineContentViewHorizontalScrollView suggestionsHolder = ViewBindings.findChildViewById(rootView, id);
      if (suggestionsHolder == null) {
        break missingId;
      }

      id = R.id.suggestions_items_holder;
      LinearLayout suggestionsItemsHolder = ViewBindings.findChildViewById(rootView, id);
      if (suggestionsItemsHolder == null) {
        break missingId;
      }

      id = R.id.text_suggestions_holder;
      LinearLayout textSuggestionsHolder = ViewBindings.findChildViewById(rootView, id);
      if (textSuggestionsHolder == null) {
        break missingId;
      }

      id = R.id.toolbar_holder;
      ConstraintLayout toolbarHolder = ViewBindings.findChildViewById(rootView, id);
      if (toolbarHolder == null) {
        break missingId;
      }

      id = R.id.top_keyboard_divider;
      ImageView topKeyboardDivider = ViewBindings.findChildViewById(rootView, id);
      if (topKeyboardDivider == null) {
        break missingId;
      }

      id = R.id.tvRefreshKeyboard;
      TextView tvRefreshKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (tvRefreshKeyboard == null) {
        break missingId;
      }

      // Last of the lookups. Reaching the return statement below means every check above found a
      // non-null view of a matching type.
      id = R.id.voiceInputButton;
      CustomVoiceButtonView voiceInputButton = ViewBindings.findChildViewById(rootView, id);
      if (voiceInputButton == null) {
        break missingId;
      }

      // Casts rootView again for the root field, so the root and keyboardHolder refer to one
      // object. The arguments follow the constructor's parameter order exactly, and the two dialog
      // arguments are the nested binding objects, not the raw container views.
      return new KeyboardViewKeyboardBinding((ConstraintLayout) rootView, autofillSuggestionsHolder,
          clipboardClear, clipboardContentHolder, clipboardContentPlaceholder1,
          clipboardContentPlaceholder2, clipboardManagerClose, clipboardManagerHolder,
          clipboardManagerLabel, clipboardManagerManage, clipboardManagerTopBar, clipboardValue,
          clipsList, binding_dialogUnlockClipboard, binding_dialogUnlockFontStyles,
          emojiCategoriesStrip, emojiPaletteBackspace, emojiPaletteBottomBar, emojiPaletteClose,
          emojiPaletteHolder, emojiPaletteLabel, emojiPaletteModeChange, emojiPaletteTopBar,
          emojisList, flDialogs, fontStyleClose, fontStyleContentHolder, fontStyleHolder,
          fontStyleLabel, fontStyleList, fontStyleTopBar, ivBackground, ivClipIcon, ivClipboard,
          ivFonts, ivHeaderBackground, ivHideKeyboard, ivHome, keyboardHolder, keyboardLanguages,
          keyboardView, llClipboardValue, pbLoading, pinnedSpecialCharacters,
          specialCharactersBackspace, specialCharactersBottomBar, specialCharactersCategoriesStrip,
          specialCharactersClose, specialCharactersHolder, specialCharactersLabel,
          specialCharactersList, specialCharactersTopBar, suggestionsHolder, suggestionsItemsHolder,
          textSuggestionsHolder, toolbarHolder, topKeyboardDivider, tvRefreshKeyboard,
          voiceInputButton);
    }
    // Reached only through a break, so id is the first ID whose lookup returned null.
    // getResourceName converts that integer into its resource name, so the message shows a
    // readable name rather than a raw number. If the ID were not a valid resource, this call would
    // itself throw Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails fast with a NullPointerException that names the absent view, rather than returning a
    // binding with a null field. Any caller of bind or inflate therefore gets this exception when
    // the tree lacks one of the required IDs.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
