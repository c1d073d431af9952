/*
 * Wraps the popup_operate layout, whose LinearLayout root doubles as the layout view and must
 * contain two ImageViews, iv_arrow and iv_arrow_up, and a RecyclerView, rv_content. bind casts the
 * root, then looks up the three children in that order, throwing on the first one absent. The
 * binding keeps only the root; the inflate overloads inflate the layout and hand it to bind.
 */
package com.caldetec.chat.databinding;

import DraftClearsMutability.ViewBinding;
import DraftClearsMutability.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.caldetec.chat.bot.R;

public final class PopupOperateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private PopupOperateBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutOperate,
      @NonNull ImageView ivArrow, @NonNull ImageView ivArrowUp, @NonNull RecyclerView rvContent) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupOperateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupOperateBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params; attaching is done by hand below and needs a non-null parent.
    View root = inflater.inflate(R.layout.popup_operate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupOperateBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // The root stands in for the layout view, so it is cast instead of looked up; a root that is
      // not a LinearLayout throws ClassCastException before any lookup.
      LinearLayout layoutOperate = (LinearLayout) rootView;

      // Order sets which id the error names: if iv_arrow exists but iv_arrow_up does not, id ends
      // at R.id.iv_arrow_up and rv_content is never looked up.
      id = R.id.iv_arrow;
      ImageView ivArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_arrow_up;
      ImageView ivArrowUp = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivArrowUp == null) {
        break missingId;
      }

      id = R.id.rv_content;
      // The cast fails with a ClassCastException if rv_content is not a RecyclerView.
      RecyclerView rvContent = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      return new PopupOperateBinding((LinearLayout) rootView, layoutOperate, ivArrow, ivArrowUp,
          rvContent);
    }
    // id holds the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
