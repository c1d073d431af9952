/*
 * Binds the topic recommendation message item, whose ConstraintLayout root contains a
 * RealtimeBlurView, a topic image and a message text view. Each inflate path ends in bind, and
 * bind returns only after all three children are found, so every public field is non-null for the
 * binding's lifetime. getRoot exposes the root for insertion into a list or container.
 */
package com.caldetec.chat.databinding;

import DraftClearsMutability.ViewBinding;
import DraftClearsMutability.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.caldetec.chat.bot.R;
import com.github.mmin18.widget.RealtimeBlurView;

public final class ItemRecommendTopicMsgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RealtimeBlurView blurView;

  @NonNull
  public final AppCompatImageView ivTopic;

  @NonNull
  public final AppCompatTextView tvMessage;

  private ItemRecommendTopicMsgBinding(@NonNull ConstraintLayout rootView,
      @NonNull RealtimeBlurView blurView, @NonNull AppCompatImageView ivTopic,
      @NonNull AppCompatTextView tvMessage) {
    this.rootView = rootView;
    this.blurView = blurView;
    this.ivTopic = ivTopic;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommendTopicMsgBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attach; use it when the caller adds the view
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendTopicMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_recommend_topic_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendTopicMsgBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id set.
    int id;
    // Children are checked in the order blur_view, iv_topic, tv_message; a layout lacking the
    // topic image stops after the second lookup with id set to R.id.iv_topic.
    missingId: {
      id = R.id.blur_view;
      RealtimeBlurView blurView = ViewBindings.findChildViewById(rootView, id);
      if (blurView == null) {
        break missingId;
      }

      id = R.id.iv_topic;
      AppCompatImageView ivTopic = ViewBindings.findChildViewById(rootView, id);
      if (ivTopic == null) {
        break missingId;
      }

      id = R.id.tv_message;
      AppCompatTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      return new ItemRecommendTopicMsgBinding((ConstraintLayout) rootView, blurView, ivTopic,
          tvMessage);
    }
    // The name is resolved from the root's own Resources, giving text such as
    // package:id/tv_message when the message view is the one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
