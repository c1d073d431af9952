/*
 * Binds the activity_feed_back layout: a ConstraintLayout root with a submit text button, email
 * and problem EditTexts, an image RecyclerView and four text views for the contact email, the two
 * titles and the text count. inflate creates the tree and passes it to bind, which finds the eight
 * views by ID in order; the first one missing ends the search with a NullPointerException naming
 * it, otherwise the private constructor stores them. The result is a fixed set of references, so a
 * caller can keep the binding and read the views from it.
 */
package com.caldetec.chat.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.caldetec.chat.bot.R;

/**
 * Binding for activity_feed_back (written in the generated form: the layout is part of the feedback screens).
 */
public final class ActivityFeedBackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnSubmit;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etProblemContent;

  @NonNull
  public final RecyclerView rvImages;

  @NonNull
  public final AppCompatTextView tvContactEmail;

  @NonNull
  public final AppCompatTextView tvImagesTitle;

  @NonNull
  public final AppCompatTextView tvProblemTitle;

  @NonNull
  public final AppCompatTextView tvTextCount;

  private ActivityFeedBackBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView btnSubmit, @NonNull EditText etEmail, @NonNull EditText etProblemContent, @NonNull RecyclerView rvImages, @NonNull AppCompatTextView tvContactEmail, @NonNull AppCompatTextView tvImagesTitle, @NonNull AppCompatTextView tvProblemTitle, @NonNull AppCompatTextView tvTextCount) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etEmail = etEmail;
    this.etProblemContent = etProblemContent;
    this.rvImages = rvImages;
    this.tvContactEmail = tvContactEmail;
    this.tvImagesTitle = tvImagesTitle;
    this.tvProblemTitle = tvProblemTitle;
    this.tvTextCount = tvTextCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so layout params come from parent if one is given; attaching is
    // done below by addView, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_feed_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedBackBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup so the code after the block can name the failed one: if
    // et_problem_content is absent, id equals R.id.et_problem_content at the break.
    missingId: {
      id = R.id.btn_submit;
      AppCompatTextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_email;
      // The plain EditText type here is what the found view is cast to; a view of an unrelated
      // class under et_email fails with ClassCastException.
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.et_problem_content;
      EditText etProblemContent = ViewBindings.findChildViewById(rootView, id);
      if (etProblemContent == null) {
        break missingId;
      }

      id = R.id.rv_images;
      RecyclerView rvImages = ViewBindings.findChildViewById(rootView, id);
      if (rvImages == null) {
        break missingId;
      }

      id = R.id.tv_contact_email;
      AppCompatTextView tvContactEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvContactEmail == null) {
        break missingId;
      }

      id = R.id.tv_images_title;
      AppCompatTextView tvImagesTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvImagesTitle == null) {
        break missingId;
      }

      id = R.id.tv_problem_title;
      AppCompatTextView tvProblemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProblemTitle == null) {
        break missingId;
      }

      id = R.id.tv_text_count;
      AppCompatTextView tvTextCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTextCount == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed in is not a ConstraintLayout.
      return new ActivityFeedBackBinding((ConstraintLayout) rootView, btnSubmit, etEmail, etProblemContent, rvImages, tvContactEmail, tvImagesTitle, tvProblemTitle, tvTextCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
