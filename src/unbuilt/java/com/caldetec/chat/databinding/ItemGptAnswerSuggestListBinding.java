/*
 * Gives typed access to the item_gpt_answer_suggest_list layout: a ConstraintLayout root and the
 * tvGptSuggest text view. inflate feeds the inflated root to bind, which resolves tv_gpt_suggest
 * and passes it with the root to the private constructor, so a returned instance always holds
 * both.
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

public final class ItemGptAnswerSuggestListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvGptSuggest;

  private ItemGptAnswerSuggestListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvGptSuggest) {
    this.rootView = rootView;
    this.tvGptSuggest = tvGptSuggest;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGptAnswerSuggestListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so layout params from a container are not generated for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGptAnswerSuggestListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach so it returns the item root; the parent, required non-null
    // when attaching, receives it through addView.
    View root = inflater.inflate(R.layout.item_gpt_answer_suggest_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGptAnswerSuggestListBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.tv_gpt_suggest;
      AppCompatTextView tvGptSuggest = ViewBindings.findChildViewById(rootView, id);
      if (tvGptSuggest == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout.
      return new ItemGptAnswerSuggestListBinding((ConstraintLayout) rootView, tvGptSuggest);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
