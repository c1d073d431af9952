/*
 * Binds item_chat_wait and exposes only its root ConstraintLayout through getRoot. bind still
 * looks up tv_content and builds the binding only when that child is found. Inflating a layout
 * without tv_content therefore throws a NullPointerException that names the id.
 */
package com.caldetec.chat.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.caldetec.chat.bot.R;

public final class ItemChatWaitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ItemChatWaitBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvContent) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatWaitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatWaitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so the returned view is the layout root, which bind needs; parent,
    // if given, only provides layout params.
    View root = inflater.inflate(R.layout.item_chat_wait, parent, false);
    // Needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatWaitBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // Reached only after tv_content is found; the root must be a ConstraintLayout or the cast
      // throws ClassCastException.
      return new ItemChatWaitBinding((ConstraintLayout) rootView, tvContent);
    }
    // tv_content is the only lookup, so id is always R.id.tv_content when this error path runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
