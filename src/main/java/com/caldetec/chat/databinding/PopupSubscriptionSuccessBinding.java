/*
 * Gives typed access to the popup_subscription_success layout: its root ConstraintLayout, a nested
 * ConstraintLayout, two ImageViews and a YoloTextView. The inflate overloads create the view tree
 * and hand it to bind. bind checks the four children in a fixed order and throws on the first one
 * absent, so a constructed instance never has a null field.
 */
package com.caldetec.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldetec.chat.bot.R;
import com.caldetec.chat.widgets.YoloTextView;

public final class PopupSubscriptionSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clSubSuccessMain;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView successIcon;

  @NonNull
  public final YoloTextView tvAction;

  private PopupSubscriptionSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clSubSuccessMain, @NonNull ImageView ivClose,
      @NonNull ImageView successIcon, @NonNull YoloTextView tvAction) {
    this.rootView = rootView;
    this.clSubSuccessMain = clSubSuccessMain;
    this.ivClose = ivClose;
    this.successIcon = successIcon;
    this.tvAction = tvAction;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupSubscriptionSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent, leaving the root unattached and without container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupSubscriptionSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached during inflation; attaching is done below only on request, and
    // then parent must be non-null.
    View root = inflater.inflate(R.layout.popup_subscription_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupSubscriptionSuccessBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      // The nested ConstraintLayout is looked up by its own id like any other child and is stored
      // separately from the root passed to the constructor.
      id = R.id.cl_sub_success_main;
      ConstraintLayout clSubSuccessMain = ViewBindings.findChildViewById(rootView, id);
      if (clSubSuccessMain == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.success_icon;
      ImageView successIcon = ViewBindings.findChildViewById(rootView, id);
      if (successIcon == null) {
        break missingId;
      }

      id = R.id.tv_action;
      YoloTextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout for this cast to succeed.
      return new PopupSubscriptionSuccessBinding((ConstraintLayout) rootView, clSubSuccessMain,
          ivClose, successIcon, tvAction);
    }
    // If several children are missing, only the first in lookup order is reported, because each
    // break leaves id at the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
