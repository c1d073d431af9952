/*
 * Binds the item_inspiration layout to five typed fields under a ConstraintLayout root: a nested
 * ConstraintLayout, an ImageView, a spacer View and two YoloTextViews. inflate builds the tree
 * from the app's layout resource and passes the root to bind. bind resolves each child by ID in
 * declared order and throws a NullPointerException naming the first one it cannot find. The simple
 * name R here refers to the imported R class, so every app resource below is written with its full
 * package name.
 */
package com.caldetec.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldetec.chat.widgets.YoloTextView;
import com.facebook.R;

public final class ItemInspirationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout found inside the root, separate from rootView.
   */
  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final ImageView ivItemInspiration;

  @NonNull
  public final View spaceView;

  @NonNull
  public final YoloTextView tvInspirationItemContent;

  @NonNull
  public final YoloTextView tvInspirationItemTitle;

  private ItemInspirationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout content, @NonNull ImageView ivItemInspiration,
      @NonNull View spaceView, @NonNull YoloTextView tvInspirationItemContent,
      @NonNull YoloTextView tvInspirationItemTitle) {
    this.rootView = rootView;
    this.content = content;
    this.ivItemInspiration = ivItemInspiration;
    this.spaceView = spaceView;
    this.tvInspirationItemContent = tvInspirationItemContent;
    this.tvInspirationItemTitle = tvInspirationItemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInspirationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInspirationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so that the returned View is the item root; attachToParent
    // true requires a non-null parent for addView.
    View root = inflater.inflate(com.caldetec.chat.bot.R.layout.item_inspiration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInspirationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // This ID comes from the imported R class, while the four lookups after it use the app's
      // fully qualified R class.
      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = com.caldetec.chat.bot.R.id.iv_item_inspiration;
      ImageView ivItemInspiration = ViewBindings.findChildViewById(rootView, id);
      if (ivItemInspiration == null) {
        break missingId;
      }

      id = com.caldetec.chat.bot.R.id.space_view;
      View spaceView = ViewBindings.findChildViewById(rootView, id);
      if (spaceView == null) {
        break missingId;
      }

      id = com.caldetec.chat.bot.R.id.tv_inspiration_item_content;
      YoloTextView tvInspirationItemContent = ViewBindings.findChildViewById(rootView, id);
      if (tvInspirationItemContent == null) {
        break missingId;
      }

      id = com.caldetec.chat.bot.R.id.tv_inspiration_item_title;
      YoloTextView tvInspirationItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInspirationItemTitle == null) {
        break missingId;
      }

      // The root is cast unchecked, so the layout's top element must be a ConstraintLayout.
      return new ItemInspirationBinding((ConstraintLayout) rootView, content, ivItemInspiration,
          spaceView, tvInspirationItemContent, tvInspirationItemTitle);
    }
    // Because id is reassigned before each search, this names the first of the five views that was
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
