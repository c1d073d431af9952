/*
 * Wraps the item_feedback_question_item layout in typed references: inflate builds the view tree
 * and passes its root to bind, which finds divide_line and tv_question and stores them beside the
 * root. bind can also be called alone on a root inflated elsewhere. Any missing id makes bind
 * throw, so no binding ever holds a null view.
 */
package com.caldetec.chat.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.caldetec.chat.bot.R;
import com.caldetec.chat.widgets.YoloTextView;

public final class ItemFeedbackQuestionItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divideLine;

  @NonNull
  public final YoloTextView tvQuestion;

  private ItemFeedbackQuestionItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divideLine, @NonNull YoloTextView tvQuestion) {
    this.rootView = rootView;
    this.divideLine = divideLine;
    this.tvQuestion = tvQuestion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedbackQuestionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedbackQuestionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params; attaching is
    // left to the check below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_feedback_question_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedbackQuestionItemBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id.
    int id;
    // Checks run in field order, so with divide_line found and tv_question absent, id ends as
    // tv_question and the message names it.
    missingId: {
      View divideLine = ViewBindings.findChildViewById(rootView, R.id.divide_line);
      if (divideLine == null) {
        id = R.id.divide_line;
        break missingId;
      }

      YoloTextView tvQuestion = ViewBindings.findChildViewById(rootView, R.id.tv_question);
      if (tvQuestion == null) {
        id = R.id.tv_question;
        break missingId;
      }

      return new ItemFeedbackQuestionItemBinding((ConstraintLayout) rootView, divideLine,
          tvQuestion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
