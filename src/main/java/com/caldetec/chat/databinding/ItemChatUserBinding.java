/*
 * Resolves the item_chat_user layout into its root ConstraintLayout plus an ImageView, a
 * LottieAnimationView, a TextView and a plain View, each held in a final field. Either inflate
 * overload leads to bind, which looks the children up in a fixed order and constructs the binding
 * only when all of them are present. The first id that cannot be found is reported in a
 * NullPointerException.
 */
package com.caldetec.chat.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.caldetec.chat.bot.R;

/**
 * Binding for item_chat_user. Four children must exist.
 */
public final class ItemChatUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPlayVoice;

  @NonNull
  public final LottieAnimationView lottieSound;

  @NonNull
  public final TextView tvContent;

  /**
   * Typed as plain View, so any view class placed at view_position is accepted.
   */
  @NonNull
  public final View viewPosition;

  private ItemChatUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivPlayVoice, @NonNull LottieAnimationView lottieSound,
      @NonNull TextView tvContent, @NonNull View viewPosition) {
    this.rootView = rootView;
    this.ivPlayVoice = ivPlayVoice;
    this.lottieSound = lottieSound;
    this.tvContent = tvContent;
    this.viewPosition = viewPosition;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no container-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the inflater returns the layout root; the manual addView
    // below does the attaching, and bind still gets that root.
    View root = inflater.inflate(R.layout.item_chat_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatUserBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Lookups run iv_play_voice, lottie_sound, tv_content, view_position. If both lottie_sound and
    // tv_content are absent, the error names lottie_sound, because the block exits at the first
    // miss.
    missingId: {
      id = R.id.iv_play_voice;
      ImageView ivPlayVoice = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayVoice == null) {
        break missingId;
      }

      id = R.id.lottie_sound;
      LottieAnimationView lottieSound = ViewBindings.findChildViewById(rootView, id);
      if (lottieSound == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.view_position;
      View viewPosition = ViewBindings.findChildViewById(rootView, id);
      if (viewPosition == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, or ClassCastException is
      // thrown.
      return new ItemChatUserBinding((ConstraintLayout) rootView, ivPlayVoice, lottieSound,
          tvContent, viewPosition);
    }
    // getResourceName maps the failing id to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
