/*
 * Wraps the item_change_role tree: a ConstraintLayout root with a role image, a role name text
 * view and a plain View named viewSel. inflate creates the tree, and bind checks the three
 * children in order before building the binding.
 */
package com.caldetec.chat.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.caldetec.chat.bot.R;

/**
 * Binding for item_change_role: one role of the role-switch popup (image, name, selection mark).
 */
public final class ItemChangeRoleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView roleImage;

  @NonNull
  public final TextView roleName;

  /**
   * Typed as a plain View, so any view class under view_sel passes the lookup without a cast
   * failure.
   */
  @NonNull
  public final View viewSel;

  private ItemChangeRoleBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView roleImage,
      @NonNull TextView roleName, @NonNull View viewSel) {
    this.rootView = rootView;
    this.roleImage = roleImage;
    this.roleName = roleName;
    this.viewSel = viewSel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChangeRoleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChangeRoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false gives the root layout params from parent without
    // adding it. addView below runs only when attachToParent is true, and then it needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_change_role, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChangeRoleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.role_image;
      ImageView roleImage = ViewBindings.findChildViewById(rootView, id);
      if (roleImage == null) {
        break missingId;
      }

      id = R.id.role_name;
      TextView roleName = ViewBindings.findChildViewById(rootView, id);
      if (roleName == null) {
        break missingId;
      }

      id = R.id.view_sel;
      View viewSel = ViewBindings.findChildViewById(rootView, id);
      if (viewSel == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the cast requires the inflated root to be a
      // ConstraintLayout.
      return new ItemChangeRoleBinding((ConstraintLayout) rootView, roleImage, roleName, viewSel);
    }
    // id holds the last id tried, so the message names the first missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
