/*
 * Holds the two rating choices of the feedback answer item: an image and a layout for each.
 * inflate creates the layout and calls bind, which finds all four views below the root in a fixed
 * order. bind then returns a binding whose fields the private constructor sets once. If any of the
 * four views is absent, bind throws and returns no binding.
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
import androidx.appcompat.widget.AppCompatImageView;

import com.caldetec.chat.bot.R;

/**
 * Binding for item_feedback_answer_rate (written in the generated form: the layout is part of the feedback screens).
 */
public final class ItemFeedbackAnswerRateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivBad;

  @NonNull
  public final AppCompatImageView ivGood;

  @NonNull
  public final LinearLayout layoutBad;

  @NonNull
  public final LinearLayout layoutGood;

  private ItemFeedbackAnswerRateBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView ivBad, @NonNull AppCompatImageView ivGood, @NonNull LinearLayout layoutBad, @NonNull LinearLayout layoutGood) {
    this.rootView = rootView;
    this.ivBad = ivBad;
    this.ivGood = ivGood;
    this.layoutBad = layoutBad;
    this.layoutGood = layoutGood;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedbackAnswerRateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedbackAnswerRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, the parent only supplies layout params. attachToParent true then adds the
    // view by hand, so that case needs a non-null parent.
    View root = inflater.inflate(R.layout.item_feedback_answer_rate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedbackAnswerRateBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run iv_bad, iv_good, layout_bad, layout_good and stop at the first null. For
    // example, if both layout views were missing, the exception would name layout_bad only,
    // because id still holds that id when the block breaks.
    missingId: {
      id = R.id.iv_bad;
      AppCompatImageView ivBad = ViewBindings.findChildViewById(rootView, id);
      if (ivBad == null) {
        break missingId;
      }

      id = R.id.iv_good;
      AppCompatImageView ivGood = ViewBindings.findChildViewById(rootView, id);
      if (ivGood == null) {
        break missingId;
      }

      id = R.id.layout_bad;
      LinearLayout layoutBad = ViewBindings.findChildViewById(rootView, id);
      if (layoutBad == null) {
        break missingId;
      }

      id = R.id.layout_good;
      LinearLayout layoutGood = ViewBindings.findChildViewById(rootView, id);
      if (layoutGood == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws.
      return new ItemFeedbackAnswerRateBinding((LinearLayout) rootView, ivBad, ivGood, layoutBad, layoutGood);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
