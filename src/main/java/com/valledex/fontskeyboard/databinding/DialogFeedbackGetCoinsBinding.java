/*
 * Gives typed access to the seven views in the dialog_feedback_get_coins layout, whose root is a
 * LinearLayout: an EditText, an ImageView and five SelectorTextView entries. The two inflate
 * overloads load the layout and pass its root to bind. bind resolves every child by id before it
 * constructs the object, so a returned binding never holds a null field. If any lookup fails, no
 * binding is made and the call throws instead.
 */
package com.valledex.fontskeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valledex.fontskeyboard.R;
import com.valledex.fontskeyboard.ui.customview.SelectorTextView;

public final class DialogFeedbackGetCoinsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtComment;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final SelectorTextView tvLowQuality;

  @NonNull
  public final SelectorTextView tvManyAds;

  @NonNull
  public final SelectorTextView tvNotWorking;

  @NonNull
  public final SelectorTextView tvOthers;

  @NonNull
  public final SelectorTextView tvSubmit;

  private DialogFeedbackGetCoinsBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edtComment, @NonNull ImageView ivClose,
      @NonNull SelectorTextView tvLowQuality, @NonNull SelectorTextView tvManyAds,
      @NonNull SelectorTextView tvNotWorking, @NonNull SelectorTextView tvOthers,
      @NonNull SelectorTextView tvSubmit) {
    this.rootView = rootView;
    this.edtComment = edtComment;
    this.ivClose = ivClose;
    this.tvLowQuality = tvLowQuality;
    this.tvManyAds = tvManyAds;
    this.tvNotWorking = tvNotWorking;
    this.tvOthers = tvOthers;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFeedbackGetCoinsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build layout params from, so the layout_
    // attributes on the root element are not applied until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFeedbackGetCoinsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_feedback_get_coins, parent, false);
    if (attachToParent) {
      // The inflater is called with attachToRoot false and the view is attached here instead. This
      // way root stays the inflated layout itself rather than the parent, which the inflater would
      // otherwise return. parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFeedbackGetCoinsBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block on a missing view, keeping its id for the error message.
    int id;
    missingId: {
      // Lookups run in the order below, so when several views are absent the error names only the
      // first one, edtComment before ivClose and so on.
      id = R.id.edtComment;
      EditText edtComment = ViewBindings.findChildViewById(rootView, id);
      if (edtComment == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvLowQuality;
      SelectorTextView tvLowQuality = ViewBindings.findChildViewById(rootView, id);
      if (tvLowQuality == null) {
        break missingId;
      }

      id = R.id.tvManyAds;
      SelectorTextView tvManyAds = ViewBindings.findChildViewById(rootView, id);
      if (tvManyAds == null) {
        break missingId;
      }

      id = R.id.tvNotWorking;
      SelectorTextView tvNotWorking = ViewBindings.findChildViewById(rootView, id);
      if (tvNotWorking == null) {
        break missingId;
      }

      id = R.id.tvOthers;
      SelectorTextView tvOthers = ViewBindings.findChildViewById(rootView, id);
      if (tvOthers == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      SelectorTextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // The LinearLayout cast assumes the layout's top element is a LinearLayout, the type that
      // getRoot declares.
      return new DialogFeedbackGetCoinsBinding((LinearLayout) rootView, edtComment, ivClose,
          tvLowQuality, tvManyAds, tvNotWorking, tvOthers, tvSubmit);
    }
    // getResourceName turns the saved id into its full resource name, so the message identifies
    // the exact view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
