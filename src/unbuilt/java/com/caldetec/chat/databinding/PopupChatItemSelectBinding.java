/*
 * Wraps the popup_chat_item_select layout, a ConstraintLayout root that must contain a
 * RecyclerView under select_list. bind checks for that single child and throws naming it if
 * absent, otherwise wraps the root; getRoot returns it for use as popup content. The inflate
 * overloads inflate the layout and delegate to bind.
 */
package com.caldetec.chat.databinding;

import DraftClearsMutability.ViewBinding;
import DraftClearsMutability.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.caldetec.chat.bot.R;

public final class PopupChatItemSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private PopupChatItemSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView selectList) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupChatItemSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupChatItemSelectBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Parent is used for layout params only; attachToParent true with a null parent throws from
    // addView.
    View root = inflater.inflate(R.layout.popup_chat_item_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupChatItemSelectBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.select_list;
      // The cast fails with a ClassCastException if select_list is not a RecyclerView.
      RecyclerView selectList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (selectList == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast.
      return new PopupChatItemSelectBinding((ConstraintLayout) rootView, selectList);
    }
    // With a single lookup, this always names select_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
