/*
 * Gives typed access to the item_girl_list layout: two AppCompatImageViews, cover and selectBg,
 * and the selectView FrameLayout, under a ConstraintLayout root. The inflate overloads pass the
 * inflated root to bind, which looks up cover, select_bg and select_view in that order through
 * ViewBindings.findChildViewById and builds the holder only when all three are found.
 */
package com.caldetec.chat.databinding;

import DraftClearsMutability.ViewBinding;
import DraftClearsMutability.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.caldetec.chat.bot.R;

public final class ItemGirlListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView cover;

  @NonNull
  public final AppCompatImageView selectBg;

  @NonNull
  public final FrameLayout selectView;

  private ItemGirlListBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView cover,
      @NonNull AppCompatImageView selectBg, @NonNull FrameLayout selectView) {
    this.rootView = rootView;
    this.cover = cover;
    this.selectBg = selectBg;
    this.selectView = selectView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGirlListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, so the root gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGirlListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_girl_list, parent, false);
    // The view is attached here instead of through inflate so that the returned root, not the
    // parent, reaches bind; parent must be non-null on this path.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGirlListBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.cover;
      AppCompatImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.select_bg;
      AppCompatImageView selectBg = ViewBindings.findChildViewById(rootView, id);
      if (selectBg == null) {
        break missingId;
      }

      // A null select_view after the two image views succeeded still breaks out, leaving id on
      // select_view for the message.
      id = R.id.select_view;
      FrameLayout selectView = ViewBindings.findChildViewById(rootView, id);
      if (selectView == null) {
        break missingId;
      }

      return new ItemGirlListBinding((ConstraintLayout) rootView, cover, selectBg, selectView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
