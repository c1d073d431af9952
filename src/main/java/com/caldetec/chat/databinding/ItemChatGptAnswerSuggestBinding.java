/*
 * Holds the views of the answer-suggestion item. inflate builds the layout and hands its root to
 * bind, which looks up the suggestion container and the button and returns a binding that keeps
 * them with the root. The private constructor sets the fields once, so a binding always refers to
 * the views found when it was bound. If the layout lacks either view, bind throws rather than
 * return a partial binding.
 */
package com.caldetec.chat.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.caldetec.chat.bot.R;

/**
 * Binding for item_chat_gpt_answer_suggest: the container of the suggestion rows and the button
 * under them.
 */
public final class ItemChatGptAnswerSuggestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llAnswerSuggest;

  @NonNull
  public final AppCompatTextView tvAnswerSuggestMore;

  private ItemChatGptAnswerSuggestBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llAnswerSuggest, @NonNull AppCompatTextView tvAnswerSuggestMore) {
    this.rootView = rootView;
    this.llAnswerSuggest = llAnswerSuggest;
    this.tvAnswerSuggestMore = tvAnswerSuggestMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatGptAnswerSuggestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatGptAnswerSuggestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, because attach is false. The view is added by
    // hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_chat_gpt_answer_suggest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatGptAnswerSuggestBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last id tried, so on a break the message names the first missing view in lookup
    // order. findChildViewById searches the root's descendants, not the root itself.
    missingId: {
      id = R.id.ll_answer_suggest;
      LinearLayout llAnswerSuggest = ViewBindings.findChildViewById(rootView, id);
      if (llAnswerSuggest == null) {
        break missingId;
      }

      id = R.id.tv_answer_suggest_more;
      AppCompatTextView tvAnswerSuggestMore = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerSuggestMore == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws.
      return new ItemChatGptAnswerSuggestBinding((ConstraintLayout) rootView, llAnswerSuggest,
          tvAnswerSuggestMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
