/*
 * Wraps the item_feedback_question_tab layout: inflate builds it and hands the root to bind, which
 * finds the single tv_tab view and stores it with the root. With only one view to check, bind
 * tests it directly instead of using a labeled block.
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

public final class ItemFeedbackQuestionTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final YoloTextView tvTab;

  private ItemFeedbackQuestionTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull YoloTextView tvTab) {
    this.rootView = rootView;
    this.tvTab = tvTab;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedbackQuestionTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedbackQuestionTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_feedback_question_tab, parent, false);
    // attachToParent true needs a non-null parent; the inflate call above uses the parent only for
    // layout params and does not attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedbackQuestionTabBinding bind(@NonNull View rootView) {
    YoloTextView tvTab = ViewBindings.findChildViewById(rootView, R.id.tv_tab);
    if (tvTab == null) {
      int missingId = R.id.tv_tab;
      // The numeric id is converted to its resource name for the message.
      String missingIdName = rootView.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }

    // Reached only when tv_tab was found; a root that is not a ConstraintLayout throws
    // ClassCastException here.
    return new ItemFeedbackQuestionTabBinding((ConstraintLayout) rootView, tvTab);
  }
}
