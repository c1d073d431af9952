/*
 * Wraps the item_feedback_question_list layout: inflate builds it and passes the root to bind,
 * which finds question_view, recycler_view, tab_layout and tv_question and stores them with the
 * root. The tab_layout id is bound as a FadingHorEdgeRecyclerView, so the view under that id must
 * be of that class or a subclass, or the assignment of the lookup's result throws
 * ClassCastException. If any id is absent, bind throws and no binding is created.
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
import androidx.recyclerview.widget.RecyclerView;

import com.caldetec.chat.bot.R;
import com.caldetec.chat.widgets.FadingHorEdgeRecyclerView;

public final class ItemFeedbackQuestionListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout questionView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FadingHorEdgeRecyclerView tabLayout;

  @NonNull
  public final AppCompatTextView tvQuestion;

  private ItemFeedbackQuestionListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout questionView, @NonNull RecyclerView recyclerView,
      @NonNull FadingHorEdgeRecyclerView tabLayout, @NonNull AppCompatTextView tvQuestion) {
    this.rootView = rootView;
    this.questionView = questionView;
    this.recyclerView = recyclerView;
    this.tabLayout = tabLayout;
    this.tvQuestion = tvQuestion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedbackQuestionListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is built without a container's layout params and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedbackQuestionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_feedback_question_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedbackQuestionListBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id.
    int id;
    // Each lookup runs only after the previous one succeeded; if both recycler_view and tab_layout
    // are absent, id is recycler_view, as it is checked first.
    missingId: {
      LinearLayout questionView = ViewBindings.findChildViewById(rootView, R.id.question_view);
      if (questionView == null) {
        id = R.id.question_view;
        break missingId;
      }

      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recycler_view);
      if (recyclerView == null) {
        id = R.id.recycler_view;
        break missingId;
      }

      FadingHorEdgeRecyclerView tabLayout = ViewBindings.findChildViewById(rootView, R.id.tab_layout);
      if (tabLayout == null) {
        id = R.id.tab_layout;
        break missingId;
      }

      AppCompatTextView tvQuestion = ViewBindings.findChildViewById(rootView, R.id.tv_question);
      if (tvQuestion == null) {
        id = R.id.tv_question;
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new ItemFeedbackQuestionListBinding((ConstraintLayout) rootView, questionView,
          recyclerView, tabLayout, tvQuestion);
    }
    // getResourceName turns the numeric id into its full resource name so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
