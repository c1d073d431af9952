/*
 * Binds the view_chat_record layout, exposing its root ConstraintLayout and ten children: a
 * CircleProgressBar, two DecibelViews, three ImageViews and four YoloTextViews. Callers either
 * inflate the layout, which then calls bind, or pass an already inflated root straight to bind.
 * bind looks up each child in a fixed order and stops at the first missing one, so it either
 * returns an instance with every field set or throws naming that id. All fields are final, so the
 * binding holds the same views for its whole life.
 */
package com.caldetec.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldetec.chat.bot.R;
import com.caldetec.chat.ui.chat.record.DecibelView;
import com.caldetec.chat.widgets.CircleProgressBar;
import com.caldetec.chat.widgets.YoloTextView;

public final class ViewChatRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleProgressBar circleBar;

  @NonNull
  public final DecibelView decibel;

  @NonNull
  public final DecibelView decibel2;

  @NonNull
  public final ImageView ivRecord;

  @NonNull
  public final ImageView ivRecordComplete;

  @NonNull
  public final ImageView ivRecordingRipple;

  @NonNull
  public final YoloTextView tvCancel;

  @NonNull
  public final YoloTextView tvCountdownTime;

  @NonNull
  public final YoloTextView tvRecordTips;

  @NonNull
  public final YoloTextView tvSend;

  private ViewChatRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleProgressBar circleBar, @NonNull DecibelView decibel,
      @NonNull DecibelView decibel2, @NonNull ImageView ivRecord,
      @NonNull ImageView ivRecordComplete, @NonNull ImageView ivRecordingRipple,
      @NonNull YoloTextView tvCancel, @NonNull YoloTextView tvCountdownTime,
      @NonNull YoloTextView tvRecordTips, @NonNull YoloTextView tvSend) {
    this.rootView = rootView;
    this.circleBar = circleBar;
    this.decibel = decibel;
    this.decibel2 = decibel2;
    this.ivRecord = ivRecord;
    this.ivRecordComplete = ivRecordComplete;
    this.ivRecordingRipple = ivRecordingRipple;
    this.tvCancel = tvCancel;
    this.tvCountdownTime = tvCountdownTime;
    this.tvRecordTips = tvRecordTips;
    this.tvSend = tvSend;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChatRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is detached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewChatRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, even when a parent is given; the parent only supplies layout
    // params. A true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.view_chat_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChatRecordBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Lookups run in the order the constructor takes its arguments, and that order decides which
    // id is reported when more than one view is absent.
    missingId: {
      id = R.id.circle_bar;
      CircleProgressBar circleBar = ViewBindings.findChildViewById(rootView, id);
      if (circleBar == null) {
        break missingId;
      }

      id = R.id.decibel;
      // decibel and decibel2 are the same view type under separate ids, and each must be present
      // on its own for bind to succeed.
      DecibelView decibel = ViewBindings.findChildViewById(rootView, id);
      if (decibel == null) {
        break missingId;
      }

      id = R.id.decibel2;
      DecibelView decibel2 = ViewBindings.findChildViewById(rootView, id);
      if (decibel2 == null) {
        break missingId;
      }

      id = R.id.iv_record;
      ImageView ivRecord = ViewBindings.findChildViewById(rootView, id);
      if (ivRecord == null) {
        break missingId;
      }

      id = R.id.iv_record_complete;
      ImageView ivRecordComplete = ViewBindings.findChildViewById(rootView, id);
      if (ivRecordComplete == null) {
        break missingId;
      }

      id = R.id.iv_recording_ripple;
      ImageView ivRecordingRipple = ViewBindings.findChildViewById(rootView, id);
      if (ivRecordingRipple == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      YoloTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_countdown_time;
      YoloTextView tvCountdownTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdownTime == null) {
        break missingId;
      }

      id = R.id.tv_record_tips;
      YoloTextView tvRecordTips = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordTips == null) {
        break missingId;
      }

      id = R.id.tv_send;
      YoloTextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      // Reached only when all ten lookups found a view. The cast requires the layout's root to be
      // a ConstraintLayout, or ClassCastException is thrown.
      return new ViewChatRecordBinding((ConstraintLayout) rootView, circleBar, decibel, decibel2,
          ivRecord, ivRecordComplete, ivRecordingRipple, tvCancel, tvCountdownTime, tvRecordTips,
          tvSend);
    }
    // id holds the failed lookup. For example, if the first five views are found and
    // iv_recording_ripple is not, the message names R.id.iv_recording_ripple and no later view is
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
