/*
 * Binds the inspiration screen layout by looking up a RecyclerView and a YoloTextView in the
 * fragment_inspiration tree and keeping them with the ConstraintLayout root. Both inflate
 * overloads inflate that layout, optionally add it to a parent, and hand the root to bind, the
 * only way to obtain an instance.
 */
package com.caldetec.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldetec.chat.bot.R;
import com.caldetec.chat.widgets.YoloTextView;

public final class FragmentInspirationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvInspirationList;

  @NonNull
  public final YoloTextView tvInspirationTitle;

  private FragmentInspirationBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvInspirationList, @NonNull YoloTextView tvInspirationTitle) {
    this.rootView = rootView;
    this.rvInspirationList = rvInspirationList;
    this.tvInspirationTitle = tvInspirationTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInspirationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so the returned view is the layout root, then adds it to
   * parent only on request; parent must be non-null in that case.
   */
  @NonNull
  public static FragmentInspirationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_inspiration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInspirationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a failure can report which view is missing.
    int id;
    // The lookups run in order, rv_inspiration_list then tv_inspiration_title. If the list is
    // missing, the title is never searched and the message names rv_inspiration_list.
    missingId: {
      id = R.id.rv_inspiration_list;
      RecyclerView rvInspirationList = ViewBindings.findChildViewById(rootView, id);
      if (rvInspirationList == null) {
        break missingId;
      }

      id = R.id.tv_inspiration_title;
      YoloTextView tvInspirationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInspirationTitle == null) {
        break missingId;
      }

      // Reached only when both views exist; rootView must be a ConstraintLayout, or the cast
      // throws ClassCastException.
      return new FragmentInspirationBinding((ConstraintLayout) rootView, rvInspirationList,
          tvInspirationTitle);
    }
    // getResourceName gives the full package:type/entry name of the id that broke out of the
    // block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
