/*
 * Gives typed access to the ten child views of the dialog_color_picker layout: a ColorPickerView,
 * an EditText, a save icon, a LinearLayout named llRGBA and six text views. inflate creates the
 * view tree and passes its root to bind. bind searches for each child in a fixed order and throws
 * on the first that is absent, so a returned binding has all ten fields non-null. The root must be
 * a ConstraintLayout, which getRoot returns with that type.
 */
package com.valledex.fontskeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valledex.equalizer.bassbooster.ui.customview.color_picker.ColorPickerView;
import com.valledex.fontskeyboard.R;

public final class DialogColorPickerBinding implements ViewBinding {
  /**
   * Root of the layout, exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Its type comes from a package outside com.valledex.fontskeyboard, so changing that class
   * affects this binding's field and lookup.
   */
  @NonNull
  public final ColorPickerView colorPicker;

  @NonNull
  public final EditText edtFocus;

  @NonNull
  public final ImageView ivSave;

  @NonNull
  public final LinearLayout llRGBA;

  @NonNull
  public final TextView tvA;

  @NonNull
  public final TextView tvB;

  @NonNull
  public final TextView tvChooseColor;

  @NonNull
  public final TextView tvG;

  @NonNull
  public final TextView tvR;

  @NonNull
  public final TextView tvRBG;

  private DialogColorPickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ColorPickerView colorPicker, @NonNull EditText edtFocus, @NonNull ImageView ivSave,
      @NonNull LinearLayout llRGBA, @NonNull TextView tvA, @NonNull TextView tvB,
      @NonNull TextView tvChooseColor, @NonNull TextView tvG, @NonNull TextView tvR,
      @NonNull TextView tvRBG) {
    this.rootView = rootView;
    this.colorPicker = colorPicker;
    this.edtFocus = edtFocus;
    this.ivSave = ivSave;
    this.llRGBA = llRGBA;
    this.tvA = tvA;
    this.tvB = tvB;
    this.tvChooseColor = tvChooseColor;
    this.tvG = tvG;
    this.tvR = tvR;
    this.tvRBG = tvRBG;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogColorPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogColorPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so inflate returns the layout root. If it returned the parent,
    // the cast in bind would be applied to the wrong view.
    View root = inflater.inflate(R.layout.dialog_color_picker, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true. The one-argument inflate avoids
      // this by passing false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogColorPickerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run colorPicker, edtFocus, ivSave, llRGBA, tvA, tvB, tvChooseColor, tvG, tvR, tvRBG.
    // If tvG is the first one missing, id equals R.id.tvG at the break, tvR and tvRBG are skipped,
    // and the message names tvG. Reordering these blocks changes which missing view gets reported
    // when several are absent.
    missingId: {
      id = R.id.colorPicker;
      ColorPickerView colorPicker = ViewBindings.findChildViewById(rootView, id);
      if (colorPicker == null) {
        break missingId;
      }

      id = R.id.edtFocus;
      EditText edtFocus = ViewBindings.findChildViewById(rootView, id);
      if (edtFocus == null) {
        break missingId;
      }

      id = R.id.ivSave;
      ImageView ivSave = ViewBindings.findChildViewById(rootView, id);
      if (ivSave == null) {
        break missingId;
      }

      id = R.id.llRGBA;
      LinearLayout llRGBA = ViewBindings.findChildViewById(rootView, id);
      if (llRGBA == null) {
        break missingId;
      }

      id = R.id.tvA;
      TextView tvA = ViewBindings.findChildViewById(rootView, id);
      if (tvA == null) {
        break missingId;
      }

      id = R.id.tvB;
      TextView tvB = ViewBindings.findChildViewById(rootView, id);
      if (tvB == null) {
        break missingId;
      }

      id = R.id.tvChooseColor;
      TextView tvChooseColor = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseColor == null) {
        break missingId;
      }

      id = R.id.tvG;
      TextView tvG = ViewBindings.findChildViewById(rootView, id);
      if (tvG == null) {
        break missingId;
      }

      id = R.id.tvR;
      TextView tvR = ViewBindings.findChildViewById(rootView, id);
      if (tvR == null) {
        break missingId;
      }

      id = R.id.tvRBG;
      TextView tvRBG = ViewBindings.findChildViewById(rootView, id);
      if (tvRBG == null) {
        break missingId;
      }

      // The constructor receives the children in declaration order. The cast throws
      // ClassCastException if rootView is not a ConstraintLayout.
      return new DialogColorPickerBinding((ConstraintLayout) rootView, colorPicker, edtFocus, ivSave,
          llRGBA, tvA, tvB, tvChooseColor, tvG, tvR, tvRBG);
    }
    // Resolves the failed numeric ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
