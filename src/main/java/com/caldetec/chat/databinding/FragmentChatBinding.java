/*
 * Holds typed references to the chat screen layout's root and its thirty-four named views, so
 * fragment code can reach each widget without its own lookups. An instance comes only from bind.
 * Callers either use bind directly on a view tree that is already inflated, or use an inflate
 * overload, which inflates fragment_chat and passes the root to bind. bind resolves every id in a
 * fixed order and stops at the first one that is absent, so a binding never exists with a missing
 * view. All references are final and stay tied to the one tree the binding was made from.
 */
package com.caldetec.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldetec.chat.bot.R;
import com.caldetec.chat.ui.chat.record.ChatRecordView;
import com.caldetec.chat.widgets.AutoTintEditView;
import com.caldetec.chat.widgets.NetworkErrorView;
import com.caldetec.chat.widgets.YoloSurfaceView;
import com.caldetec.chat.widgets.YoloTextView;

/**
 * Final, with only a private constructor, so bind is the single place that can create an instance
 * and check every public field for null.
 */
public final class FragmentChatBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is typed ConstraintLayout because bind casts the
   * passed view to that class, so a layout whose top element is another class fails with
   * ClassCastException instead of producing a binding.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field matches one id looked up in bind, and the NonNull marks hold because bind
   * returns only after every lookup has found a view.
   */
  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final FrameLayout chatContainer;

  @NonNull
  public final ChatRecordView chatRecord;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ConstraintLayout clGetVip;

  @NonNull
  public final ConstraintLayout conTop;

  /**
   * etContent and several later fields use project widget classes, so the view found for that id
   * must be an instance of the declared class, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final AutoTintEditView etContent;

  @NonNull
  public final ImageView ivCloseMore;

  @NonNull
  public final ImageView ivDiscordButton;

  @NonNull
  public final AppCompatImageView ivMessageSend;

  @NonNull
  public final ImageView ivRecordVoice;

  @NonNull
  public final ImageView ivRoleImage;

  @NonNull
  public final ImageView ivShowMore;

  @NonNull
  public final ImageView ivSwitch;

  @NonNull
  public final ImageView ivSwitchShow;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final LinearLayout llEditContent;

  @NonNull
  public final NetworkErrorView networkError;

  @NonNull
  public final View roleShadowBottomBg;

  @NonNull
  public final RecyclerView rvChat;

  @NonNull
  public final AppCompatImageView scrollBottomButton;

  @NonNull
  public final YoloSurfaceView sfAvatarOpen;

  @NonNull
  public final YoloTextView tvAiChat;

  @NonNull
  public final YoloTextView tvChatTimesLeft;

  @NonNull
  public final YoloTextView tvChatTimesTitle;

  @NonNull
  public final YoloTextView tvGetPremium;

  @NonNull
  public final TextView tvMaxLength;

  @NonNull
  public final YoloTextView tvNameShow;

  @NonNull
  public final YoloTextView tvRoleName;

  @NonNull
  public final YoloTextView tvRoleType;

  @NonNull
  public final AppCompatTextView tvTip;

  @NonNull
  public final View viewHead;

  @NonNull
  public final View viewHideKeyboard;

  @NonNull
  public final View viewNetworkPoint;

  /**
   * The parameter order must match the argument order in the call at the end of bind. Many
   * neighbouring parameters share a type, such as the eight plain ImageView slots and the
   * YoloTextView run, so a swap would still compile but wire fields to the wrong views.
   */
  private FragmentChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backButton, @NonNull FrameLayout chatContainer,
      @NonNull ChatRecordView chatRecord, @NonNull ConstraintLayout clBottom,
      @NonNull ConstraintLayout clGetVip, @NonNull ConstraintLayout conTop,
      @NonNull AutoTintEditView etContent, @NonNull ImageView ivCloseMore,
      @NonNull ImageView ivDiscordButton, @NonNull AppCompatImageView ivMessageSend,
      @NonNull ImageView ivRecordVoice, @NonNull ImageView ivRoleImage,
      @NonNull ImageView ivShowMore, @NonNull ImageView ivSwitch, @NonNull ImageView ivSwitchShow,
      @NonNull ImageView ivVip, @NonNull LinearLayout llEditContent,
      @NonNull NetworkErrorView networkError, @NonNull View roleShadowBottomBg,
      @NonNull RecyclerView rvChat, @NonNull AppCompatImageView scrollBottomButton,
      @NonNull YoloSurfaceView sfAvatarOpen, @NonNull YoloTextView tvAiChat,
      @NonNull YoloTextView tvChatTimesLeft, @NonNull YoloTextView tvChatTimesTitle,
      @NonNull YoloTextView tvGetPremium, @NonNull TextView tvMaxLength,
      @NonNull YoloTextView tvNameShow, @NonNull YoloTextView tvRoleName,
      @NonNull YoloTextView tvRoleType, @NonNull AppCompatTextView tvTip, @NonNull View viewHead,
      @NonNull View viewHideKeyboard, @NonNull View viewNetworkPoint) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.chatContainer = chatContainer;
    this.chatRecord = chatRecord;
    this.clBottom = clBottom;
    this.clGetVip = clGetVip;
    this.conTop = conTop;
    this.etContent = etContent;
    this.ivCloseMore = ivCloseMore;
    this.ivDiscordButton = ivDiscordButton;
    this.ivMessageSend = ivMessageSend;
    this.ivRecordVoice = ivRecordVoice;
    this.ivRoleImage = ivRoleImage;
    this.ivShowMore = ivShowMore;
    this.ivSwitch = ivSwitch;
    this.ivSwitchShow = ivSwitchShow;
    this.ivVip = ivVip;
    this.llEditContent = llEditContent;
    this.networkError = networkError;
    this.roleShadowBottomBg = roleShadowBottomBg;
    this.rvChat = rvChat;
    this.scrollBottomButton = scrollBottomButton;
    this.sfAvatarOpen = sfAvatarOpen;
    this.tvAiChat = tvAiChat;
    this.tvChatTimesLeft = tvChatTimesLeft;
    this.tvChatTimesTitle = tvChatTimesTitle;
    this.tvGetPremium = tvGetPremium;
    this.tvMaxLength = tvMaxLength;
    this.tvNameShow = tvNameShow;
    this.tvRoleName = tvRoleName;
    this.tvRoleType = tvRoleType;
    this.tvTip = tvTip;
    this.viewHead = viewHead;
    this.viewHideKeyboard = viewHideKeyboard;
    this.viewNetworkPoint = viewNetworkPoint;
  }

  /**
   * Returns the view passed to bind; on the inflate paths this is the top of the freshly inflated
   * fragment_chat tree.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root gets no parent-derived layout parameters and stays
   * detached until the caller adds getRoot to a container.
   */
  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false and attaches by hand afterwards, so the inflater
   * returns the layout root itself rather than the parent, which is what bind needs.
   */
  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent here, even with false, lets the inflater build the root's layout
    // parameters from the parent's type.
    View root = inflater.inflate(R.layout.fragment_chat, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attachment, so a missing id throws with the root already added to the
    // parent.
    return bind(root);
  }

  /**
   * Accepts any view tree, not only one from inflate, but it throws unless the view is a
   * ConstraintLayout holding all thirty-four ids.
   */
  @NonNull
  public static FragmentChatBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a failure can report which view is missing.
    int id;
    // The labelled block has a single exit for failures: a failed lookup breaks out with id still
    // holding the failing id, and only a run where every lookup succeeds reaches the return inside
    // the block.
    missingId: {
      id = R.id.back_button;
      // findChildViewById searches below rootView and returns null when no view carries this id.
      AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.chat_container;
      FrameLayout chatContainer = ViewBindings.findChildViewById(rootView, id);
      if (chatContainer == null) {
        break missingId;
      }

      // For example, if chat_record is absent, backButton and chatContainer are found, id becomes
      // R.id.chat_record, the check breaks out, and the message names chat_record; later ids such
      // as cl_bottom are never searched.
      id = R.id.chat_record;
      ChatRecordView chatRecord = ViewBindings.findChildViewById(rootView, id);
      if (chatRecord == null) {
        break missingId;
      }

      id = R.id.cl_bottom;
      ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.cl_get_vip;
      ConstraintLayout clGetVip = ViewBindings.findChildViewById(rootView, id);
      if (clGetVip == null) {
        break missingId;
      }

      id = R.id.con_top;
      ConstraintLayout conTop = ViewBindings.findChildViewById(rootView, id);
      if (conTop == null) {
        break missingId;
      }

      id = R.id.et_content;
      AutoTintEditView etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.iv_close_more;
      ImageView ivCloseMore = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseMore == null) {
        break missingId;
      }

      id = R.id.iv_discord_button;
      ImageView ivDiscordButton = ViewBindings.findChildViewById(rootView, id);
      if (ivDiscordButton == null) {
        break missingId;
      }

      id = R.id.iv_message_send;
      AppCompatImageView ivMessageSend = ViewBindings.findChildViewById(rootView, id);
      if (ivMessageSend == null) {
        break missingId;
      }

      id = R.id.iv_record_voice;
      ImageView ivRecordVoice = ViewBindings.findChildViewById(rootView, id);
      if (ivRecordVoice == null) {
        break missingId;
      }

      id = R.id.iv_role_image;
      ImageView ivRoleImage = ViewBindings.findChildViewById(rootView, id);
      if (ivRoleImage == null) {
        break missingId;
      }

      id = R.id.iv_show_more;
      ImageView ivShowMore = ViewBindings.findChildViewById(rootView, id);
      if (ivShowMore == null) {
        break missingId;
      }

      id = R.id.iv_switch;
      ImageView ivSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitch == null) {
        break missingId;
      }

      id = R.id.iv_switch_show;
      ImageView ivSwitchShow = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitchShow == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.ll_edit_content;
      LinearLayout llEditContent = ViewBindings.findChildViewById(rootView, id);
      if (llEditContent == null) {
        break missingId;
      }

      id = R.id.network_error;
      NetworkErrorView networkError = ViewBindings.findChildViewById(rootView, id);
      if (networkError == null) {
        break missingId;
      }

      id = R.id.role_shadow_bottom_bg;
      View roleShadowBottomBg = ViewBindings.findChildViewById(rootView, id);
      if (roleShadowBottomBg == null) {
        break missingId;
      }

      id = R.id.rv_chat;
      RecyclerView rvChat = ViewBindings.findChildViewById(rootView, id);
      if (rvChat == null) {
        break missingId;
      }

      id = R.id.scroll_bottom_button;
      AppCompatImageView scrollBottomButton = ViewBindings.findChildViewById(rootView, id);
      if (scrollBottomButton == null) {
        break missingId;
      }

      id = R.id.sf_avatar_open;
      YoloSurfaceView sfAvatarOpen = ViewBindings.findChildViewById(rootView, id);
      if (sfAvatarOpen == null) {
        break missingId;
      }

      id = R.id.tv_ai_chat;
      YoloTextView tvAiChat = ViewBindings.findChildViewById(rootView, id);
      if (tvAiChat == null) {
        break missingId;
      }

      id = R.id.tv_chat_times_left;
      YoloTextView tvChatTimesLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvChatTimesLeft == null) {
        break missingId;
      }

      id = R.id.tv_chat_times_title;
      YoloTextView tvChatTimesTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvChatTimesTitle == null) {
        break missingId;
      }

      id = R.id.tv_get_premium;
      YoloTextView tvGetPremium = ViewBindings.findChildViewById(rootView, id);
      if (tvGetPremium == null) {
        break missingId;
      }

      id = R.id.tv_max_length;
      TextView tvMaxLength = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxLength == null) {
        break missingId;
      }

      id = R.id.tv_name_show;
      YoloTextView tvNameShow = ViewBindings.findChildViewById(rootView, id);
      if (tvNameShow == null) {
        break missingId;
      }

      id = R.id.tv_role_name;
      YoloTextView tvRoleName = ViewBindings.findChildViewById(rootView, id);
      if (tvRoleName == null) {
        break missingId;
      }

      id = R.id.tv_role_type;
      YoloTextView tvRoleType = ViewBindings.findChildViewById(rootView, id);
      if (tvRoleType == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      AppCompatTextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.view_head;
      View viewHead = ViewBindings.findChildViewById(rootView, id);
      if (viewHead == null) {
        break missingId;
      }

      id = R.id.view_hide_keyboard;
      View viewHideKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (viewHideKeyboard == null) {
        break missingId;
      }

      // This is the last lookup, so getting past its check means all thirty-four views exist.
      id = R.id.view_network_point;
      View viewNetworkPoint = ViewBindings.findChildViewById(rootView, id);
      if (viewNetworkPoint == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout, and the found views are
      // passed in the constructor's parameter order.
      return new FragmentChatBinding((ConstraintLayout) rootView, backButton, chatContainer,
          chatRecord, clBottom, clGetVip, conTop, etContent, ivCloseMore, ivDiscordButton,
          ivMessageSend, ivRecordVoice, ivRoleImage, ivShowMore, ivSwitch, ivSwitchShow, ivVip,
          llEditContent, networkError, roleShadowBottomBg, rvChat, scrollBottomButton, sfAvatarOpen,
          tvAiChat, tvChatTimesLeft, tvChatTimesTitle, tvGetPremium, tvMaxLength, tvNameShow,
          tvRoleName, tvRoleType, tvTip, viewHead, viewHideKeyboard, viewNetworkPoint);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name, so the message reads as a readable name such as one ending in
    // id/chat_record.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported as a NullPointerException, so callers that want to catch it
    // must catch that type; no partial binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
