/*
 * Binds the fragment_diy_icons layout. inflate creates the tree under an optional parent and
 * passes the root to bind. bind looks up the recycler view and title by ID and wraps them with the
 * root. Only bind constructs a binding, so a returned object always holds both views.
 */
package com.valledex.fontskeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valledex.fontskeyboard.R;

public final class FragmentDiyIconsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvIcons;

  @NonNull
  public final TextView tvTitle;

  private FragmentDiyIconsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvIcons, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rvIcons = rvIcons;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDiyIconsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root stays detached and has no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiyIconsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root itself; attaching, when
    // asked, happens through addView.
    View root = inflater.inflate(R.layout.fragment_diy_icons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiyIconsBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing ID is reported.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path below, with id
    // naming the view that was not found.
    missingId: {
      id = R.id.rvIcons;
      RecyclerView rvIcons = ViewBindings.findChildViewById(rootView, id);
      if (rvIcons == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Needs the layout root to be a ConstraintLayout; otherwise the cast throws.
      return new FragmentDiyIconsBinding((ConstraintLayout) rootView, rvIcons, tvTitle);
    }
    // getResourceName turns the numeric ID into its full resource name for the message. If the ID
    // is unknown to these resources, it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
