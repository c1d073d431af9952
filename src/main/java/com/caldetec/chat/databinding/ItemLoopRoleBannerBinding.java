/*
 * Wraps the banner item layout so callers get typed, non-null handles to its download button and
 * video player without calling findViewById themselves. Both inflate overloads build the view tree
 * and then pass it to bind, so bind is the one place where the children are looked up and checked.
 * Once built, the binding does not change, and getRoot returns the ConstraintLayout to hand to a
 * parent or list adapter.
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
import androidx.constraintlayout.widget.ConstraintLayout;

import com.caldetec.chat.bot.R;
import com.caldetec.chat.widgets.VideoPlayerView;

public final class ItemLoopRoleBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView downloadButton;

  @NonNull
  public final VideoPlayerView videoPlayerView;

  private ItemLoopRoleBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView downloadButton, @NonNull VideoPlayerView videoPlayerView) {
    this.rootView = rootView;
    this.downloadButton = downloadButton;
    this.videoPlayerView = videoPlayerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLoopRoleBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLoopRoleBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its layout parameters apply to the new root. Attaching is left
    // false here and done below, so calling with attachToParent true and a null parent fails at
    // addView with a NullPointerException.
    View root = inflater.inflate(R.layout.item_loop_role_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLoopRoleBannerBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id set.
    int id;
    missingId: {
      id = R.id.download_button;
      AppCompatImageView downloadButton = ViewBindings.findChildViewById(rootView, id);
      if (downloadButton == null) {
        break missingId;
      }

      id = R.id.video_player_view;
      VideoPlayerView videoPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayerView == null) {
        break missingId;
      }

      return new ItemLoopRoleBannerBinding((ConstraintLayout) rootView, downloadButton,
          videoPlayerView);
    }
    // Reached only after a break. For example, if the download button is found but the video
    // player is not, id still holds R.id.video_player_view and that id's full resource name goes
    // into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
