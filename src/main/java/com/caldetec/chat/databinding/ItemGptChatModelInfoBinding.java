/*
 * Binds the item_gpt_chat_model_info layout, which has one required child, an AppCompatTextView,
 * under a ConstraintLayout root. inflate builds the tree and hands the root to bind, which finds
 * that single child by ID or throws.
 */
package com.caldetec.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldetec.chat.bot.R;

public final class ItemGptChatModelInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvSelectedModelName;

  private ItemGptChatModelInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvSelectedModelName) {
    this.rootView = rootView;
    this.tvSelectedModelName = tvSelectedModelName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGptChatModelInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGptChatModelInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the branch below so that the returned View is the item root, not the
    // parent; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_gpt_chat_model_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGptChatModelInfoBinding bind(@NonNull View rootView) {
    int id = R.id.tv_selected_model_name;
    AppCompatTextView tvSelectedModelName = ViewBindings.findChildViewById(rootView, id);
    // With only one view to find, a plain if replaces the labeled-break pattern used for several
    // lookups; the message carries the resource name of that ID.
    if (tvSelectedModelName == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The unchecked cast requires the layout root to be a ConstraintLayout.
    return new ItemGptChatModelInfoBinding((ConstraintLayout) rootView, tvSelectedModelName);
  }
}
