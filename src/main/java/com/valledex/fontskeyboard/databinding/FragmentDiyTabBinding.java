/*
 * Binds the fragment_diy_tab layout, a recycler view plus a title, to typed fields. inflate
 * creates the tree and passes its root to bind. bind looks both views up by ID and either returns
 * a binding holding them with the root, or throws naming the first ID it could not find.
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

public final class FragmentDiyTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Non-null once bind returns; its value is whatever view carries R.id.rcRecyclerView in the
   * layout.
   */
  @NonNull
  public final RecyclerView rcRecyclerView;

  @NonNull
  public final TextView tvTitle;

  private FragmentDiyTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rcRecyclerView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rcRecyclerView = rcRecyclerView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDiyTabBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root stays detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiyTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root itself. The parent only supplies layout
    // params, and addView attaches the root when asked.
    View root = inflater.inflate(R.layout.fragment_diy_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiyTabBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing ID is reported.
    int id;
    // Breaking out of this block skips the constructor; id is left holding the lookup that failed,
    // so a missing rcRecyclerView is reported before tvTitle is ever checked.
    missingId: {
      id = R.id.rcRecyclerView;
      RecyclerView rcRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (rcRecyclerView == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast needs the layout's root element to be a ConstraintLayout; any other root throws
      // ClassCastException.
      return new FragmentDiyTabBinding((ConstraintLayout) rootView, rcRecyclerView, tvTitle);
    }
    // Resolves the numeric ID to its resource name so the exception message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
