/*
 * Binds the activity_tutorial layout, which embeds two sub-layouts that get their own binding
 * objects, plus a toolbar and two text views. inflate creates the tree and passes it to bind. bind
 * resolves each id in field order and wraps the two included containers with
 * LayoutTutorialHowToChangeBinding.bind and LayoutTutorialHowToGetBinding.bind. It constructs this
 * binding only after all five lookups succeed.
 */
package com.valledex.fontskeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valledex.fontskeyboard.R;

public final class ActivityTutorialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding rather than a View. Its own fields reach the views inside the container found
   * under the layoutHowToChange id.
   */
  @NonNull
  public final LayoutTutorialHowToChangeBinding layoutHowToChange;

  @NonNull
  public final LayoutTutorialHowToGetBinding layoutHowToGet;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView tvTitle;

  private ActivityTutorialBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutTutorialHowToChangeBinding layoutHowToChange,
      @NonNull LayoutTutorialHowToGetBinding layoutHowToGet, @NonNull Toolbar toolbar,
      @NonNull TextView tvStart, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.layoutHowToChange = layoutHowToChange;
    this.layoutHowToGet = layoutHowToGet;
    this.toolbar = toolbar;
    this.tvStart = tvStart;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true and parent is null, addView throws NullPointerException. If it is
    // false, the inflated root is left detached for the caller to place.
    View root = inflater.inflate(R.layout.activity_tutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTutorialBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.layoutHowToChange;
      View layoutHowToChange = ViewBindings.findChildViewById(rootView, id);
      if (layoutHowToChange == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups. So a view missing inside this
      // sub-layout raises that binding's own exception, naming its id, before toolbar, tvStart or
      // tvTitle are checked.
      LayoutTutorialHowToChangeBinding binding_layoutHowToChange = LayoutTutorialHowToChangeBinding.bind(layoutHowToChange);

      id = R.id.layoutHowToGet;
      View layoutHowToGet = ViewBindings.findChildViewById(rootView, id);
      if (layoutHowToGet == null) {
        break missingId;
      }
      LayoutTutorialHowToGetBinding binding_layoutHowToGet = LayoutTutorialHowToGetBinding.bind(layoutHowToGet);

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvStart;
      TextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout. Otherwise ClassCastException
      // is thrown even though every view was found.
      return new ActivityTutorialBinding((ConstraintLayout) rootView, binding_layoutHowToChange,
          binding_layoutHowToGet, toolbar, tvStart, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
