/*
 * Binds the activity_chat_role_photo layout, whose ConstraintLayout root holds download and
 * set-background text buttons, a close icon, a Lottie loading animation and a PhotoView. inflate
 * builds the tree from the layout and hands it to bind, which looks up each of the five views by
 * ID in a fixed order and stops at the first that is absent. Only bind calls the private
 * constructor, so every field of a returned binding is non-null and stays fixed for its lifetime.
 */
package com.caldetec.chat.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.airbnb.lottie.LottieAnimationView;
import com.caldetec.chat.widgets.PhotoView;

import com.caldetec.chat.bot.R;

/**
 * Holds the views of the activity_chat_role_photo layout (written in the generated form).
 */
public final class ActivityChatRolePhotoBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnDownload;

  @NonNull
  public final AppCompatTextView btnSetBackground;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final LottieAnimationView lottieLoading;

  @NonNull
  public final PhotoView photoView;

  private ActivityChatRolePhotoBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView btnDownload, @NonNull AppCompatTextView btnSetBackground, @NonNull AppCompatImageView ivClose, @NonNull LottieAnimationView lottieLoading, @NonNull PhotoView photoView) {
    this.rootView = rootView;
    this.btnDownload = btnDownload;
    this.btnSetBackground = btnSetBackground;
    this.ivClose = ivClose;
    this.lottieLoading = lottieLoading;
    this.photoView = photoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatRolePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatRolePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false even when attaching: parent only supplies layout params here,
    // and addView below does the attach, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_chat_role_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatRolePhotoBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order listed; if iv_close is absent, id still holds R.id.iv_close when
    // the block breaks, so lottie_loading and photo_view are never searched.
    missingId: {
      id = R.id.btn_download;
      AppCompatTextView btnDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) {
        break missingId;
      }

      id = R.id.btn_set_background;
      AppCompatTextView btnSetBackground = ViewBindings.findChildViewById(rootView, id);
      if (btnSetBackground == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.lottie_loading;
      LottieAnimationView lottieLoading = ViewBindings.findChildViewById(rootView, id);
      if (lottieLoading == null) {
        break missingId;
      }

      id = R.id.photo_view;
      PhotoView photoView = ViewBindings.findChildViewById(rootView, id);
      if (photoView == null) {
        break missingId;
      }

      return new ActivityChatRolePhotoBinding((ConstraintLayout) rootView, btnDownload, btnSetBackground, ivClose, lottieLoading, photoView);
    }
    // getResourceName gives the full name in package:type/entry form, so the message reads like
    // "Missing required view with ID: <package>:id/iv_close"; the NullPointerException is thrown
    // instead of returning a binding with a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
