/*
 * Binds the item_chat_code layout, whose ConstraintLayout root holds an ImageView, a plain View
 * and a WebView, to typed fields. Both inflate overloads end in bind. bind resolves the three
 * children by ID in a fixed order and throws a NullPointerException naming the first one it cannot
 * find; otherwise it builds an instance whose fields are set once in the private constructor.
 */
package com.caldetec.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldetec.chat.bot.R;

public final class ItemChatCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMoreCode;

  @NonNull
  public final View viewContainer;

  @NonNull
  public final WebView webView;

  private ItemChatCodeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivMoreCode,
      @NonNull View viewContainer, @NonNull WebView webView) {
    this.rootView = rootView;
    this.ivMoreCode = ivMoreCode;
    this.viewContainer = viewContainer;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and added afterwards, so bind always receives the item's own
    // root and not the parent. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_chat_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatCodeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A break out of this block skips the return below and falls through to the error path, with
    // id holding the ID that failed.
    missingId: {
      id = R.id.iv_more_code;
      ImageView ivMoreCode = ViewBindings.findChildViewById(rootView, id);
      if (ivMoreCode == null) {
        break missingId;
      }

      id = R.id.view_container;
      View viewContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewContainer == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root is cast without a check, so the layout's top element must be a ConstraintLayout.
      return new ItemChatCodeBinding((ConstraintLayout) rootView, ivMoreCode, viewContainer,
          webView);
    }
    // The numeric ID is turned back into its resource name so that the exception names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
