/*
 * Wraps the fragment_chat_role_photo tree: a FrameLayout root holding a Lottie animation view and
 * a PhotoView. inflate delegates to bind, which finds lottie_loading and then photo_view, and
 * returns a binding only when both are present.
 */
package com.caldetec.chat.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.widget.FrameLayout;
import com.airbnb.lottie.LottieAnimationView;
import com.caldetec.chat.widgets.PhotoView;

import com.caldetec.chat.bot.R;

/**
 * Holds the views of the fragment_chat_role_photo layout (written in the generated form).
 */
public final class FragmentChatRolePhotoBinding implements ViewBinding {

  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LottieAnimationView lottieLoading;

  @NonNull
  public final PhotoView photoView;

  /**
   * Private; bind is the only caller, and only once both views have been found.
   */
  private FragmentChatRolePhotoBinding(@NonNull FrameLayout rootView, @NonNull LottieAnimationView lottieLoading, @NonNull PhotoView photoView) {
    this.rootView = rootView;
    this.lottieLoading = lottieLoading;
    this.photoView = photoView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatRolePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatRolePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is not left to the inflater; the root is added to parent just below, only when
    // attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.fragment_chat_role_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatRolePhotoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.lottie_loading;
      LottieAnimationView lottieLoading = ViewBindings.findChildViewById(rootView, id);
      if (lottieLoading == null) {
        break missingId;
      }

      id = R.id.photo_view;
      // PhotoView is checked last, so if both views are missing the message names lottie_loading,
      // the first lookup that failed.
      PhotoView photoView = ViewBindings.findChildViewById(rootView, id);
      if (photoView == null) {
        break missingId;
      }

      // This cast assumes the root of the layout is a FrameLayout.
      return new FragmentChatRolePhotoBinding((FrameLayout) rootView, lottieLoading, photoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
