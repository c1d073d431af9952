/*
 * Gives typed access to the item_loop_banner layout: seven child views, from the chatButton
 * LinearLayout and three AppCompatImageViews to a FlexboxLayout, a YoloTextView and a name text
 * view, under a ConstraintLayout root. inflate builds the tree and hands it to bind, which looks
 * the children up one by one in declaration order. The private constructor runs only after all
 * seven lookups succeed, so every public field is non-null on any instance.
 */
package com.caldetec.chat.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.caldetec.chat.bot.R;
import com.caldetec.chat.widgets.YoloTextView;
import com.google.android.flexbox.FlexboxLayout;

public final class ItemLoopBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout chatButton;

  @NonNull
  public final AppCompatImageView cover;

  @NonNull
  public final AppCompatImageView ivLock;

  @NonNull
  public final AppCompatImageView ivNewFlag;

  @NonNull
  public final FlexboxLayout tagBoxLayout;

  @NonNull
  public final YoloTextView tvChat;

  @NonNull
  public final AppCompatTextView tvName;

  private ItemLoopBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout chatButton, @NonNull AppCompatImageView cover,
      @NonNull AppCompatImageView ivLock, @NonNull AppCompatImageView ivNewFlag,
      @NonNull FlexboxLayout tagBoxLayout, @NonNull YoloTextView tvChat,
      @NonNull AppCompatTextView tvName) {
    this.rootView = rootView;
    this.chatButton = chatButton;
    this.cover = cover;
    this.ivLock = ivLock;
    this.ivNewFlag = ivNewFlag;
    this.tagBoxLayout = tagBoxLayout;
    this.tvChat = tvChat;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLoopBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not applied; callers adding the view later
    // must supply params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLoopBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the item root, which bind needs; addView then
    // attaches it, and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_loop_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLoopBannerBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      // Lookups run from chat_button to tv_name and id keeps the last one tried; if cover and
      // tv_name are both absent, the break after cover reports cover and tv_name is never checked.
      id = R.id.chat_button;
      LinearLayout chatButton = ViewBindings.findChildViewById(rootView, id);
      if (chatButton == null) {
        break missingId;
      }

      id = R.id.cover;
      AppCompatImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.iv_lock;
      AppCompatImageView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.iv_new_flag;
      AppCompatImageView ivNewFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivNewFlag == null) {
        break missingId;
      }

      id = R.id.tag_box_layout;
      FlexboxLayout tagBoxLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagBoxLayout == null) {
        break missingId;
      }

      id = R.id.tv_chat;
      YoloTextView tvChat = ViewBindings.findChildViewById(rootView, id);
      if (tvChat == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Casting requires a ConstraintLayout root; otherwise ClassCastException is thrown before
      // any holder is built.
      return new ItemLoopBannerBinding((ConstraintLayout) rootView, chatButton, cover, ivLock,
          ivNewFlag, tagBoxLayout, tvChat, tvName);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message names
    // the view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
