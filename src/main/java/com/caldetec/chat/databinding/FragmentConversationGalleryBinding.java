/*
 * Wraps the fragment_conversation_gallery tree: a ConstraintLayout root with a chat text view, a
 * close image view, an empty-state text view and a RecyclerView. inflate creates the tree, and
 * bind fetches the four children in order, so a returned binding holds all of them.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.caldetec.chat.bot.R;

/**
 * Holds the views of the fragment_conversation_gallery layout (written in the generated form).
 */
public final class FragmentConversationGalleryBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView chatButton;

  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final AppCompatTextView emptyView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Only bind builds instances, so the four view fields are non-null by construction.
   */
  private FragmentConversationGalleryBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView chatButton, @NonNull AppCompatImageView closeButton, @NonNull AppCompatTextView emptyView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.chatButton = chatButton;
    this.closeButton = closeButton;
    this.emptyView = emptyView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConversationGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConversationGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done manually below rather than by the inflater, and only when requested;
    // passing parent here still gives the root its layout params.
    View root = inflater.inflate(R.layout.fragment_conversation_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConversationGalleryBinding bind(@NonNull View rootView) {
    // Declared before the labeled block so that the id of the failed lookup survives the break and
    // can be reported.
    int id;
    missingId: {
      id = R.id.chat_button;
      AppCompatTextView chatButton = ViewBindings.findChildViewById(rootView, id);
      if (chatButton == null) {
        break missingId;
      }

      id = R.id.close_button;
      AppCompatImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // emptyView and recyclerView are looked up independently; bind checks only that both exist,
      // not which one is visible.
      id = R.id.empty_view;
      AppCompatTextView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Reached only when every lookup has returned a view; the root cast still requires the
      // layout's root to be a ConstraintLayout.
      return new FragmentConversationGalleryBinding((ConstraintLayout) rootView, chatButton, closeButton, emptyView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
