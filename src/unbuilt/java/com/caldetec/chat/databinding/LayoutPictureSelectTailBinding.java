/*
 * Wraps the layout_picture_select_tail layout, whose ConstraintLayout root must contain an
 * ImageView under iv_add and a TextView under tv_add. bind takes the root itself as the layout
 * view, then looks up the two children in order and throws naming the first one absent. The
 * binding keeps only the root; the inflate overloads inflate the layout and delegate to bind.
 */
package com.caldetec.chat.databinding;

import DraftClearsMutability.ViewBinding;
import DraftClearsMutability.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.caldetec.chat.bot.R;

public final class LayoutPictureSelectTailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private LayoutPictureSelectTailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutPictureSelectTail, @NonNull ImageView ivAdd,
      @NonNull TextView tvAdd) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPictureSelectTailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPictureSelectTailBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Parent gives layout params; attaching is separate and throws from addView if the parent is
    // null.
    View root = inflater.inflate(R.layout.layout_picture_select_tail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPictureSelectTailBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // The root itself is the layout view, so it is cast rather than looked up; a root that is
      // not a ConstraintLayout throws ClassCastException here, before any id lookup runs.
      ConstraintLayout layoutPictureSelectTail = (ConstraintLayout) rootView;

      id = R.id.iv_add;
      // iv_add is checked before tv_add, so iv_add is named when both are absent.
      ImageView ivAdd = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      return new LayoutPictureSelectTailBinding((ConstraintLayout) rootView,
          layoutPictureSelectTail, ivAdd, tvAdd);
    }
    // id holds whichever lookup came back null; the root cast cannot reach this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
