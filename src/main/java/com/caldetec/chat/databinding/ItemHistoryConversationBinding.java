/*
 * Binds the item_history_conversation layout to four typed fields under a ConstraintLayout root:
 * an ImageView, an AppCompatImageView and two YoloTextViews. Both inflate overloads inflate the
 * layout detached, optionally add it to a parent, and pass the root to bind. bind resolves
 * iv_more, role_avatar, tv_content_name and tv_role_name in that order. The first ID it cannot
 * find ends the search with a NullPointerException naming it, so any instance it returns has all
 * four references non-null.
 */
package com.caldetec.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldetec.chat.bot.R;
import com.caldetec.chat.widgets.YoloTextView;

public final class ItemHistoryConversationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final AppCompatImageView roleAvatar;

  @NonNull
  public final YoloTextView tvContentName;

  @NonNull
  public final YoloTextView tvRoleName;

  private ItemHistoryConversationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivMore, @NonNull AppCompatImageView roleAvatar,
      @NonNull YoloTextView tvContentName, @NonNull YoloTextView tvRoleName) {
    this.rootView = rootView;
    this.ivMore = ivMore;
    this.roleAvatar = roleAvatar;
    this.tvContentName = tvContentName;
    this.tvRoleName = tvRoleName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHistoryConversationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistoryConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the row's own root; attaching here instead would return
    // the parent and hand bind the wrong view. A true attachToParent with a null parent fails on
    // addView.
    View root = inflater.inflate(R.layout.item_history_conversation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistoryConversationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each assignment to id comes just before its lookup, so a break out of this block leaves id
    // equal to the view that was not found. For example, if tv_content_name is absent, the first
    // two lookups succeed and the error names tv_content_name.
    missingId: {
      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.role_avatar;
      AppCompatImageView roleAvatar = ViewBindings.findChildViewById(rootView, id);
      if (roleAvatar == null) {
        break missingId;
      }

      id = R.id.tv_content_name;
      YoloTextView tvContentName = ViewBindings.findChildViewById(rootView, id);
      if (tvContentName == null) {
        break missingId;
      }

      id = R.id.tv_role_name;
      YoloTextView tvRoleName = ViewBindings.findChildViewById(rootView, id);
      if (tvRoleName == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout unchecked; a different root type throws
      // ClassCastException.
      return new ItemHistoryConversationBinding((ConstraintLayout) rootView, ivMore, roleAvatar,
          tvContentName, tvRoleName);
    }
    // Builds the message from the resource name of the ID that failed, not from its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
