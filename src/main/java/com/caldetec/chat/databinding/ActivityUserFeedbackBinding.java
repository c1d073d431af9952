/*
 * Binds the activity_user_feedback layout: a ConstraintLayout root with an input EditText, back,
 * pick-image and send icons, a FrameLayout and a TextView for an app entry, a bottom LinearLayout,
 * a RecyclerView, a status-bar view and a title. inflate builds the tree and bind resolves the ten
 * views by ID in declaration order, throwing a NullPointerException that names the first one
 * missing; otherwise the private constructor stores them in final public fields. getRoot returns
 * the ConstraintLayout so a caller can attach the whole tree, for instance with setContentView.
 */
package com.caldetec.chat.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.caldetec.chat.bot.R;

/**
 * Binding for activity_user_feedback (written in the generated form: the layout is part of the feedback screens).
 */
public final class ActivityUserFeedbackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivPickImage;

  @NonNull
  public final AppCompatImageView ivSend;

  @NonNull
  public final FrameLayout layoutAppEntry;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * A plain View, so any view class is accepted under status_bar_view.
   */
  @NonNull
  public final View statusBarView;

  @NonNull
  public final AppCompatTextView tvAppEntry;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Argument order matches the lookup order in bind, its only caller.
   */
  private ActivityUserFeedbackBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etInput, @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivPickImage, @NonNull AppCompatImageView ivSend, @NonNull FrameLayout layoutAppEntry, @NonNull LinearLayout layoutBottom, @NonNull RecyclerView recyclerView, @NonNull View statusBarView, @NonNull AppCompatTextView tvAppEntry, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.ivBack = ivBack;
    this.ivPickImage = ivPickImage;
    this.ivSend = ivSend;
    this.layoutAppEntry = layoutAppEntry;
    this.layoutBottom = layoutBottom;
    this.recyclerView = recyclerView;
    this.statusBarView = statusBarView;
    this.tvAppEntry = tvAppEntry;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so parent, if present, only shapes layout params; the
    // conditional addView below attaches it and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_user_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserFeedbackBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves id on the missing view; for instance an absent
    // iv_send stops the search with id equal to R.id.iv_send, before layout_app_entry and later
    // views are looked up.
    missingId: {
      id = R.id.et_input;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_pick_image;
      AppCompatImageView ivPickImage = ViewBindings.findChildViewById(rootView, id);
      if (ivPickImage == null) {
        break missingId;
      }

      id = R.id.iv_send;
      AppCompatImageView ivSend = ViewBindings.findChildViewById(rootView, id);
      if (ivSend == null) {
        break missingId;
      }

      id = R.id.layout_app_entry;
      FrameLayout layoutAppEntry = ViewBindings.findChildViewById(rootView, id);
      if (layoutAppEntry == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.status_bar_view;
      // findChildViewById searches the children of rootView and their subtrees, not rootView
      // itself, so a root carrying this ID does not count.
      View statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }

      id = R.id.tv_app_entry;
      AppCompatTextView tvAppEntry = ViewBindings.findChildViewById(rootView, id);
      if (tvAppEntry == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ActivityUserFeedbackBinding((ConstraintLayout) rootView, etInput, ivBack, ivPickImage, ivSend, layoutAppEntry, layoutBottom, recyclerView, statusBarView, tvAppEntry, tvTitle);
    }
    // The full resource name, in package:id/name form, makes the message identify the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
