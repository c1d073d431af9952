/*
 * Gives typed access to the item_gpt_chat_suggest layout: its ConstraintLayout root and the
 * suggestButton text view. Both inflate overloads hand the inflated root to bind, which finds the
 * view by ID and only then calls the private constructor, so no instance exists with an unset
 * field.
 */
package com.caldetec.chat.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.caldetec.chat.bot.R;

public final class ItemGptChatSuggestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView suggestButton;

  private ItemGptChatSuggestBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView suggestButton) {
    this.rootView = rootView;
    this.suggestButton = suggestButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGptChatSuggestBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout_ attributes unresolved, so the returned root carries
    // no container-specific layout params until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGptChatSuggestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false builds matching LayoutParams without adding
    // the view; the add happens below, and a null parent with attachToParent true fails in
    // addView.
    View root = inflater.inflate(R.layout.item_gpt_chat_suggest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGptChatSuggestBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.suggest_button;
      AppCompatTextView suggestButton = ViewBindings.findChildViewById(rootView, id);
      if (suggestButton == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout.
      return new ItemGptChatSuggestBinding((ConstraintLayout) rootView, suggestButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
