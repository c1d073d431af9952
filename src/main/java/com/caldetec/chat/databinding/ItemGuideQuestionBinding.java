/*
 * Gives typed access to the item_guide_question layout, exposing a PageSnapRecyclerView as
 * recyclerView and a plain RecyclerView as tabLayout under a ConstraintLayout root. The inflate
 * overloads route through bind, which checks recycler_view first and tab_layout second and builds
 * the holder only when both are found.
 */
package com.caldetec.chat.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.caldetec.chat.bot.R;
import com.caldetec.chat.widgets.PageSnapRecyclerView;

public final class ItemGuideQuestionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PageSnapRecyclerView recyclerView;

  @NonNull
  public final RecyclerView tabLayout;

  private ItemGuideQuestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull PageSnapRecyclerView recyclerView, @NonNull RecyclerView tabLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGuideQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, leaving layout params for the caller or a later
    // addView to supply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGuideQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_guide_question, parent, false);
    if (attachToParent) {
      // Added here rather than by inflate, because inflating with attach true would return the
      // parent instead of the item root that bind expects.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGuideQuestionBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.recycler_view;
      PageSnapRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      RecyclerView tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a ConstraintLayout; any other root
      // view type throws ClassCastException here.
      return new ItemGuideQuestionBinding((ConstraintLayout) rootView, recyclerView, tabLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
