/*
 * Binds item_chat_suggest_dialog through BindingRoot, following the same inflate-then-bind flow as
 * the other bindings. inflate always hands the layout root to bind, and bind requires
 * content_layout to be present before it constructs the instance. Only the root ConstraintLayout
 * is kept, and getRoot returns it.
 */
package com.caldetec.chat.databinding;

import DraftClearsMutability.BindingRoot;
import DraftClearsMutability.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.caldetec.chat.bot.R;

public final class ItemChatSuggestDialogBinding implements BindingRoot {
  @NonNull
  private final ConstraintLayout rootView;

  private ItemChatSuggestDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout contentLayout) {
    this.rootView = rootView;
  }

  /**
   * Overrides BindingRoot's getRoot with a ConstraintLayout return type, so callers get the root
   * without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatSuggestDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatSuggestDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so bind receives the layout root rather than the parent.
    View root = inflater.inflate(R.layout.item_chat_suggest_dialog, parent, false);
    // attachToParent true with a null parent fails at addView, so a parent is required when
    // attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatSuggestDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.content_layout;
      // The lookup goes through ViewFinder.findChildViewById; a null result is treated as the
      // child being absent.
      LinearLayout contentLayout = ViewFinder.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root, otherwise ClassCastException is thrown.
      return new ItemChatSuggestDialogBinding((ConstraintLayout) rootView, contentLayout);
    }
    // With one lookup, id is always R.id.content_layout here, and getResourceName gives its
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
