/*
 * Gives typed access to the item_loop_role_background layout: a ConstraintLayout root holding a
 * VideoPlayerView. inflate hands the inflated root to bind, which resolves video_player_view and
 * constructs the holder only once it is found, so the public field is never null.
 */
package com.caldetec.chat.databinding;

import DraftClearsMutability.ViewBinding;
import DraftClearsMutability.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.caldetec.chat.bot.R;
import com.caldetec.chat.widgets.VideoPlayerView;

public final class ItemLoopRoleBackgroundBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final VideoPlayerView videoPlayerView;

  private ItemLoopRoleBackgroundBinding(@NonNull ConstraintLayout rootView,
      @NonNull VideoPlayerView videoPlayerView) {
    this.rootView = rootView;
    this.videoPlayerView = videoPlayerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLoopRoleBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root without container-specific layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLoopRoleBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the inflated root as the value given to bind; attaching then goes
    // through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_loop_role_background, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLoopRoleBackgroundBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.video_player_view;
      VideoPlayerView videoPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayerView == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout.
      return new ItemLoopRoleBackgroundBinding((ConstraintLayout) rootView, videoPlayerView);
    }
    // The failed ID is converted to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
