/*
 * Gives typed access to the close icon, image, loading progress bar, claim text and coin value
 * views of the dialog_back_coins_screen layout. Callers use one of the inflate methods, which
 * inflate the layout and pass its root to bind, or call bind directly on a root already inflated
 * from this layout. bind looks up the five children in a fixed order and builds the binding only
 * when all are found, so every public field is non-null afterward.
 */
package com.valledex.fontskeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valledex.fontskeyboard.R;
import com.valledex.fontskeyboard.ui.customview.GlideIntegrateImageView;
import com.valledex.fontskeyboard.ui.customview.StrokedTextView;

public final class DialogBackCoinsScreenBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and handed out by getRoot typed as ConstraintLayout
   * rather than plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final GlideIntegrateImageView ivImage;

  @NonNull
  public final ProgressBar pbLoadingAds;

  @NonNull
  public final TextView tvClaim;

  @NonNull
  public final StrokedTextView tvCoinsValue;

  private DialogBackCoinsScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull GlideIntegrateImageView ivImage,
      @NonNull ProgressBar pbLoadingAds, @NonNull TextView tvClaim,
      @NonNull StrokedTextView tvCoinsValue) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivImage = ivImage;
    this.pbLoadingAds = pbLoadingAds;
    this.tvClaim = tvClaim;
    this.tvCoinsValue = tvCoinsValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBackCoinsScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a
    // container and the caller must add it somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBackCoinsScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout root itself, which is what
    // bind needs. With true it would return the parent instead. The parent still supplies layout
    // params during inflation.
    View root = inflater.inflate(R.layout.dialog_back_coins_screen, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails at this call. The one-argument inflate passes
      // null and false, so it never reaches this line.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBackCoinsScreenBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup, so after a break it still holds the ID that failed. If
    // ivClose is found but ivImage is not, the exception below names ivImage and the last three
    // lookups never run.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivImage;
      GlideIntegrateImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.pbLoadingAds;
      ProgressBar pbLoadingAds = ViewBindings.findChildViewById(rootView, id);
      if (pbLoadingAds == null) {
        break missingId;
      }

      id = R.id.tvClaim;
      TextView tvClaim = ViewBindings.findChildViewById(rootView, id);
      if (tvClaim == null) {
        break missingId;
      }

      id = R.id.tvCoinsValue;
      StrokedTextView tvCoinsValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinsValue == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root given to bind is not a ConstraintLayout.
      return new DialogBackCoinsScreenBinding((ConstraintLayout) rootView, ivClose, ivImage,
          pbLoadingAds, tvClaim, tvCoinsValue);
    }
    // Converts the numeric ID to its resource name so the message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
