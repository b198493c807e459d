/*
 * Binds the dialog_rate_feedback layout, a LinearLayout root with an editable feedback field and
 * six text views, to typed final fields. inflate inflates the layout and passes its root to bind.
 * bind resolves the seven children in field order and creates the binding only when all seven
 * exist, otherwise throwing with the first missing id's resource name.
 */
package com.valledex.fontskeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valledex.fontskeyboard.R;

public final class DialogRateFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The declared type fixes the cast that bind applies to the view found under this id.
   */
  @NonNull
  public final AppCompatEditText edtFeedback;

  @NonNull
  public final TextView tvFeatureNotWorking;

  @NonNull
  public final TextView tvLowQuality;

  @NonNull
  public final TextView tvOthers;

  @NonNull
  public final TextView tvSendFeedback;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTooManyAds;

  /**
   * Private; all eight references, the root included, are set once here and never reassigned,
   * since every field is final.
   */
  private DialogRateFeedbackBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText edtFeedback, @NonNull TextView tvFeatureNotWorking,
      @NonNull TextView tvLowQuality, @NonNull TextView tvOthers, @NonNull TextView tvSendFeedback,
      @NonNull TextView tvTitle, @NonNull TextView tvTooManyAds) {
    this.rootView = rootView;
    this.edtFeedback = edtFeedback;
    this.tvFeatureNotWorking = tvFeatureNotWorking;
    this.tvLowQuality = tvLowQuality;
    this.tvOthers = tvOthers;
    this.tvSendFeedback = tvSendFeedback;
    this.tvTitle = tvTitle;
    this.tvTooManyAds = tvTooManyAds;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRateFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, so the root gets no parent layout params and no attachment;
    // the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRateFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always false here so the inflater returns the layout root, not the parent; attachment is
    // done by addView, which throws on a null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_rate_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRateFeedbackBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // Order matters only for which error is reported: with tvLowQuality and tvTitle both absent,
    // the break happens at tvLowQuality and the message names it.
    missingId: {
      id = R.id.edtFeedback;
      AppCompatEditText edtFeedback = ViewBindings.findChildViewById(rootView, id);
      if (edtFeedback == null) {
        break missingId;
      }

      id = R.id.tvFeatureNotWorking;
      TextView tvFeatureNotWorking = ViewBindings.findChildViewById(rootView, id);
      if (tvFeatureNotWorking == null) {
        break missingId;
      }

      id = R.id.tvLowQuality;
      TextView tvLowQuality = ViewBindings.findChildViewById(rootView, id);
      if (tvLowQuality == null) {
        break missingId;
      }

      id = R.id.tvOthers;
      TextView tvOthers = ViewBindings.findChildViewById(rootView, id);
      if (tvOthers == null) {
        break missingId;
      }

      id = R.id.tvSendFeedback;
      TextView tvSendFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvSendFeedback == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTooManyAds;
      TextView tvTooManyAds = ViewBindings.findChildViewById(rootView, id);
      if (tvTooManyAds == null) {
        break missingId;
      }

      return new DialogRateFeedbackBinding((LinearLayout) rootView, edtFeedback, tvFeatureNotWorking,
          tvLowQuality, tvOthers, tvSendFeedback, tvTitle, tvTooManyAds);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
