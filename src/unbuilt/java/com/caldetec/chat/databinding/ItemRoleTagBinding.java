/*
 * Binds the role tag item layout and exposes its ConstraintLayout root through getRoot. bind still
 * checks that a RealtimeBlurView with the id blur_view and a text view with the id tv_tag exist
 * under the root, so a layout missing either fails when it is bound rather than later.
 */
package com.caldetec.chat.databinding;

import DraftClearsMutability.ViewBinding;
import DraftClearsMutability.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.caldetec.chat.bot.R;
import com.github.mmin18.widget.RealtimeBlurView;

public final class ItemRoleTagBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ItemRoleTagBinding(@NonNull ConstraintLayout rootView, @NonNull RealtimeBlurView blurView,
      @NonNull AppCompatTextView tvTag) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoleTagBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates a detached view; the caller is responsible for adding the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoleTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_role_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoleTagBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id set.
    int id;
    // blur_view is checked before tv_tag, so if both are missing the message names blur_view.
    missingId: {
      id = R.id.blur_view;
      RealtimeBlurView blurView = ViewBindings.findChildViewById(rootView, id);
      if (blurView == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      AppCompatTextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      return new ItemRoleTagBinding((ConstraintLayout) rootView, blurView, tvTag);
    }
    // getResourceName returns text of the form package:id/name; if the id is not a resource at
    // all, it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
