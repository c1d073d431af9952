/*
 * Wraps a list row layout whose root is a ConstraintLayout holding two YoloTextView children, a
 * title and a subtitle, so callers reach them as typed fields. Both inflate overloads build the
 * view from R.layout.item_tool_list and pass it to bind. bind can also be called on a view
 * inflated elsewhere. It resolves each child by ID and builds the immutable holder only when every
 * lookup succeeds.
 */
package com.caldetec.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldetec.chat.bot.R;
import com.caldetec.chat.widgets.YoloTextView;

public final class ItemToolListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final YoloTextView tvSubTitle;

  @NonNull
  public final YoloTextView tvTitle;

  private ItemToolListBinding(@NonNull ConstraintLayout rootView, @NonNull YoloTextView tvSubTitle,
      @NonNull YoloTextView tvTitle) {
    this.root = rootView;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemToolListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container resolves the root's layout attributes and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemToolListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so the root's layout attributes are resolved against
    // it. Attaching is done separately so that the return value stays the row itself rather than
    // the parent.
    View root = inflater.inflate(R.layout.item_tool_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemToolListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.tv_subTitle;
      YoloTextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      YoloTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemToolListBinding((ConstraintLayout) rootView, tvSubTitle, tvTitle);
    }
    // id still holds the ID whose lookup failed, so if tv_subTitle is found but tv_title is not,
    // the message names tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
