/*
 * Binds the activity_conversation_chat layout to 23 typed view fields plus its ConstraintLayout
 * root. inflate builds the view tree and hands its root to bind. bind looks up each required ID in
 * a fixed order and stops at the first one that is missing; only when every lookup succeeds does
 * it call the private constructor with all the views it found. Callers reach the views through the
 * public final fields and the whole tree through getRoot. Since bind is the only code that calls
 * the constructor, no field of an instance is null.
 */
package com.caldetec.chat.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.caldetec.chat.bot.R;
import com.caldetec.chat.widgets.ClipFrameLayout;
import com.caldetec.chat.widgets.VideoPlayerView;
import com.caldetec.chat.widgets.YoloTextView;
import com.github.mmin18.widget.RealtimeBlurView;

public final class ActivityConversationChatBinding implements ViewBinding {

  /**
   * The layout's top-level view; each public field below refers to a view that bind found inside
   * it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout avatarView;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final RealtimeBlurView blurView;

  @NonNull
  public final VideoPlayerView chatBackground;

  @NonNull
  public final ClipFrameLayout clipView;

  /**
   * Declared as plain View, so any view class under full_screen_shadow satisfies the lookup; the
   * more specific fields need the matching class, or the assignment in bind fails with a
   * ClassCastException.
   */
  @NonNull
  public final View fullScreenShadow;

  /**
   * Many fields share a type, such as the four ConstraintLayout fields; only their IDs tell them
   * apart, so two IDs of the same type swapped in the layout would still bind without error.
   */
  @NonNull
  public final ConstraintLayout inputLayout;

  @NonNull
  public final ConstraintLayout inputView;

  @NonNull
  public final AppCompatImageView ivUserAvatar;

  @NonNull
  public final ClipFrameLayout listLayout;

  @NonNull
  public final AppCompatEditText messageInput;

  @NonNull
  public final AppCompatImageView moreButton;

  @NonNull
  public final ConstraintLayout recommendTipLayout;

  @NonNull
  public final RecyclerView recommendTipList;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LottieAnimationView ringView;

  @NonNull
  public final AppCompatImageView sendButton;

  @NonNull
  public final ConstraintLayout titleBar;

  @NonNull
  public final FrameLayout toolView;

  @NonNull
  public final View toolbarShadow;

  @NonNull
  public final YoloTextView tvRoleName;

  @NonNull
  public final AppCompatTextView tvUnreadCount;

  @NonNull
  public final LottieAnimationView vipButton;

  /**
   * Private, so every instance comes from bind after all 23 lookups have returned non-null. The
   * parameter order must match the argument list in bind's return statement, since adjacent
   * parameters of the same type would be swapped silently.
   */
  private ActivityConversationChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout avatarView, @NonNull AppCompatImageView backButton,
      @NonNull RealtimeBlurView blurView, @NonNull VideoPlayerView chatBackground,
      @NonNull ClipFrameLayout clipView, @NonNull View fullScreenShadow,
      @NonNull ConstraintLayout inputLayout, @NonNull ConstraintLayout inputView,
      @NonNull AppCompatImageView ivUserAvatar, @NonNull ClipFrameLayout listLayout,
      @NonNull AppCompatEditText messageInput, @NonNull AppCompatImageView moreButton,
      @NonNull ConstraintLayout recommendTipLayout, @NonNull RecyclerView recommendTipList,
      @NonNull RecyclerView recyclerView, @NonNull LottieAnimationView ringView,
      @NonNull AppCompatImageView sendButton, @NonNull ConstraintLayout titleBar,
      @NonNull FrameLayout toolView, @NonNull View toolbarShadow,
      @NonNull YoloTextView tvRoleName, @NonNull AppCompatTextView tvUnreadCount,
      @NonNull LottieAnimationView vipButton) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.backButton = backButton;
    this.blurView = blurView;
    this.chatBackground = chatBackground;
    this.clipView = clipView;
    this.fullScreenShadow = fullScreenShadow;
    this.inputLayout = inputLayout;
    this.inputView = inputView;
    this.ivUserAvatar = ivUserAvatar;
    this.listLayout = listLayout;
    this.messageInput = messageInput;
    this.moreButton = moreButton;
    this.recommendTipLayout = recommendTipLayout;
    this.recommendTipList = recommendTipList;
    this.recyclerView = recyclerView;
    this.ringView = ringView;
    this.sendButton = sendButton;
    this.titleBar = titleBar;
    this.toolView = toolView;
    this.toolbarShadow = toolbarShadow;
    this.tvRoleName = tvRoleName;
    this.tvUnreadCount = tvUnreadCount;
    this.vipButton = vipButton;
  }

  /**
   * Narrows the return type to ConstraintLayout, which holds because bind casts the root before
   * constructing.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConversationChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConversationChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so inflate returns the layout's root, not the parent,
    // which bind needs; the parent still supplies layout params. When attachToParent is true,
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_conversation_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so if a view is missing the root has already been added to
    // the parent when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static ActivityConversationChatBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // A labeled block: each failed lookup breaks out with id still holding that view's ID, and the
    // code after the block reports it. Reaching the return means all 23 lookups succeeded.
    missingId: {
      // Lookups run in field order, so when several views are missing only the first is reported;
      // for example, if both ring_view and vip_button are absent, the message names ring_view and
      // vip_button is never checked.
      id = R.id.avatar_view;
      FrameLayout avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.back_button;
      AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.blur_view;
      RealtimeBlurView blurView = ViewBindings.findChildViewById(rootView, id);
      if (blurView == null) {
        break missingId;
      }

      id = R.id.chat_background;
      VideoPlayerView chatBackground = ViewBindings.findChildViewById(rootView, id);
      if (chatBackground == null) {
        break missingId;
      }

      id = R.id.clip_view;
      ClipFrameLayout clipView = ViewBindings.findChildViewById(rootView, id);
      if (clipView == null) {
        break missingId;
      }

      id = R.id.full_screen_shadow;
      View fullScreenShadow = ViewBindings.findChildViewById(rootView, id);
      if (fullScreenShadow == null) {
        break missingId;
      }

      id = R.id.input_layout;
      ConstraintLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.input_view;
      ConstraintLayout inputView = ViewBindings.findChildViewById(rootView, id);
      if (inputView == null) {
        break missingId;
      }

      id = R.id.iv_user_avatar;
      AppCompatImageView ivUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.id.list_layout;
      ClipFrameLayout listLayout = ViewBindings.findChildViewById(rootView, id);
      if (listLayout == null) {
        break missingId;
      }

      id = R.id.message_input;
      AppCompatEditText messageInput = ViewBindings.findChildViewById(rootView, id);
      if (messageInput == null) {
        break missingId;
      }

      id = R.id.more_button;
      AppCompatImageView moreButton = ViewBindings.findChildViewById(rootView, id);
      if (moreButton == null) {
        break missingId;
      }

      id = R.id.recommend_tip_layout;
      ConstraintLayout recommendTipLayout = ViewBindings.findChildViewById(rootView, id);
      if (recommendTipLayout == null) {
        break missingId;
      }

      id = R.id.recommend_tip_list;
      RecyclerView recommendTipList = ViewBindings.findChildViewById(rootView, id);
      if (recommendTipList == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.ring_view;
      LottieAnimationView ringView = ViewBindings.findChildViewById(rootView, id);
      if (ringView == null) {
        break missingId;
      }

      id = R.id.send_button;
      AppCompatImageView sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      id = R.id.title_bar;
      ConstraintLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tool_view;
      FrameLayout toolView = ViewBindings.findChildViewById(rootView, id);
      if (toolView == null) {
        break missingId;
      }

      id = R.id.toolbar_shadow;
      View toolbarShadow = ViewBindings.findChildViewById(rootView, id);
      if (toolbarShadow == null) {
        break missingId;
      }

      id = R.id.tv_role_name;
      YoloTextView tvRoleName = ViewBindings.findChildViewById(rootView, id);
      if (tvRoleName == null) {
        break missingId;
      }

      id = R.id.tv_unread_count;
      AppCompatTextView tvUnreadCount = ViewBindings.findChildViewById(rootView, id);
      if (tvUnreadCount == null) {
        break missingId;
      }

      id = R.id.vip_button;
      LottieAnimationView vipButton = ViewBindings.findChildViewById(rootView, id);
      if (vipButton == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a ConstraintLayout, even when every
      // child was found.
      return new ActivityConversationChatBinding((ConstraintLayout) rootView, avatarView,
          backButton, blurView, chatBackground, clipView, fullScreenShadow, inputLayout, inputView,
          ivUserAvatar, listLayout, messageInput, moreButton, recommendTipLayout, recommendTipList,
          recyclerView, ringView, sendButton, titleBar, toolView, toolbarShadow, tvRoleName,
          tvUnreadCount, vipButton);
    }
    // Turns the numeric ID into its full package:id/name form for the message, so the report names
    // the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
