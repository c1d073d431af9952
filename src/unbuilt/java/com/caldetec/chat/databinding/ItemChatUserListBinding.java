/*
 * Binds item_chat_user_list, whose root is a LinearLayout, to nine child views: two image views,
 * two LinearLayouts, a nested ConstraintLayout and four text views. inflate delegates to bind,
 * which resolves the nine children through ViewFinder.findChildViewById in a fixed order. The
 * binding is constructed only after every child is found. The first child that cannot be found
 * stops binding with a NullPointerException carrying its resource name. The class implements
 * BindingRoot, and getRoot returns the LinearLayout.
 */
package com.caldetec.chat.databinding;

import DraftClearsMutability.BindingRoot;
import DraftClearsMutability.ViewFinder;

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

public final class ItemChatUserListBinding implements BindingRoot {
  /**
   * The root here is a LinearLayout, unlike the ConstraintLayout roots of the other bindings, so
   * getRoot and the cast in bind use that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView cover;

  @NonNull
  public final LinearLayout deleteButton;

  /**
   * A ConstraintLayout nested under the LinearLayout root; it is a separate view from rootView.
   */
  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final AppCompatImageView ivState;

  @NonNull
  public final LinearLayout topButton;

  @NonNull
  public final AppCompatTextView tvLastMessage;

  /**
   * Both tvMessageCount and tvTop are typed YoloTextView, and bind assigns their lookup results
   * straight to that type.
   */
  @NonNull
  public final YoloTextView tvMessageCount;

  @NonNull
  public final YoloTextView tvTop;

  @NonNull
  public final AppCompatTextView tvUserName;

  private ItemChatUserListBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView cover,
      @NonNull LinearLayout deleteButton, @NonNull ConstraintLayout itemLayout,
      @NonNull AppCompatImageView ivState, @NonNull LinearLayout topButton,
      @NonNull AppCompatTextView tvLastMessage, @NonNull YoloTextView tvMessageCount,
      @NonNull YoloTextView tvTop, @NonNull AppCompatTextView tvUserName) {
    this.rootView = rootView;
    this.cover = cover;
    this.deleteButton = deleteButton;
    this.itemLayout = itemLayout;
    this.ivState = ivState;
    this.topButton = topButton;
    this.tvLastMessage = tvLastMessage;
    this.tvMessageCount = tvMessageCount;
    this.tvTop = tvTop;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatUserListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatUserListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the returned view is the layout's LinearLayout root, which
    // bind expects.
    View root = inflater.inflate(R.layout.item_chat_user_list, parent, false);
    // addView is called on parent directly, so attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatUserListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Lookups run cover, delete_button, item_layout, iv_state, top_button, tv_last_message,
    // tv_message_count, tv_top, tv_user_name. If only tv_user_name is missing, all eight earlier
    // lookups succeed and the error names tv_user_name.
    missingId: {
      id = R.id.cover;
      AppCompatImageView cover = ViewFinder.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.delete_button;
      LinearLayout deleteButton = ViewFinder.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.item_layout;
      ConstraintLayout itemLayout = ViewFinder.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.iv_state;
      AppCompatImageView ivState = ViewFinder.findChildViewById(rootView, id);
      if (ivState == null) {
        break missingId;
      }

      id = R.id.top_button;
      LinearLayout topButton = ViewFinder.findChildViewById(rootView, id);
      if (topButton == null) {
        break missingId;
      }

      id = R.id.tv_last_message;
      AppCompatTextView tvLastMessage = ViewFinder.findChildViewById(rootView, id);
      if (tvLastMessage == null) {
        break missingId;
      }

      id = R.id.tv_message_count;
      YoloTextView tvMessageCount = ViewFinder.findChildViewById(rootView, id);
      if (tvMessageCount == null) {
        break missingId;
      }

      id = R.id.tv_top;
      YoloTextView tvTop = ViewFinder.findChildViewById(rootView, id);
      if (tvTop == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      AppCompatTextView tvUserName = ViewFinder.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // Reached only when all nine children were found; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new ItemChatUserListBinding((LinearLayout) rootView, cover, deleteButton, itemLayout,
          ivState, topButton, tvLastMessage, tvMessageCount, tvTop, tvUserName);
    }
    // id holds the first id whose lookup returned null, and getResourceName converts it to its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
