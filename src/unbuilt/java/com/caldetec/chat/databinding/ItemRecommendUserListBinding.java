/*
 * Wraps the recommended-user list item, whose ConstraintLayout root carries seven required
 * children: a LinearLayout chat button, cover and lock images, a plain shadow view, a YoloTextView
 * chat label, and description and name text views. Creation through either inflate overload ends
 * in bind, which looks up the seven ids one after another and builds the binding only when none is
 * missing. Callers read the final fields instead of searching the view tree again.
 */
package com.caldetec.chat.databinding;

import DraftClearsMutability.ViewBinding;
import DraftClearsMutability.ViewBindings;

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

public final class ItemRecommendUserListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as LinearLayout, so the view with the id chat_button must be that class or a
   * subclass. Otherwise the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout chatButton;

  @NonNull
  public final AppCompatImageView cover;

  @NonNull
  public final AppCompatImageView ivLock;

  /**
   * Looked up as a plain View, so any view class with the id shadow_view is accepted.
   */
  @NonNull
  public final View shadowView;

  @NonNull
  public final YoloTextView tvChat;

  @NonNull
  public final AppCompatTextView tvDesc;

  @NonNull
  public final AppCompatTextView tvName;

  private ItemRecommendUserListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout chatButton, @NonNull AppCompatImageView cover,
      @NonNull AppCompatImageView ivLock, @NonNull View shadowView, @NonNull YoloTextView tvChat,
      @NonNull AppCompatTextView tvDesc, @NonNull AppCompatTextView tvName) {
    this.rootView = rootView;
    this.chatButton = chatButton;
    this.cover = cover;
    this.ivLock = ivLock;
    this.shadowView = shadowView;
    this.tvChat = tvChat;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommendUserListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendUserListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the value passed to bind is always the item's own root and
    // not the container; the flag alone decides the addView call.
    View root = inflater.inflate(R.layout.item_recommend_user_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendUserListBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id set.
    int id;
    // Lookups follow the field order, chat_button through tv_name. With seven checks, a layout
    // missing both iv_lock and tv_desc reports iv_lock, the earlier one.
    missingId: {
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

      id = R.id.shadow_view;
      View shadowView = ViewBindings.findChildViewById(rootView, id);
      if (shadowView == null) {
        break missingId;
      }

      id = R.id.tv_chat;
      YoloTextView tvChat = ViewBindings.findChildViewById(rootView, id);
      if (tvChat == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      AppCompatTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemRecommendUserListBinding((ConstraintLayout) rootView, chatButton, cover,
          ivLock, shadowView, tvChat, tvDesc, tvName);
    }
    // Only the first missing id is reported, so fixing one id can reveal the next missing one on
    // the following run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
