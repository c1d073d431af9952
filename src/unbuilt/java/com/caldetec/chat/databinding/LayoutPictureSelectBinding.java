/*
 * Wraps the layout_picture_select layout, a FrameLayout root that must contain two ImageViews,
 * iv_delete_image and iv_picture. bind checks them in that order and throws naming the first one
 * absent; the binding then keeps only the FrameLayout root. Both inflate overloads inflate the
 * layout and pass it to bind.
 */
package com.caldetec.chat.databinding;

import DraftClearsMutability.ViewBinding;
import DraftClearsMutability.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.caldetec.chat.bot.R;

public final class LayoutPictureSelectBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private LayoutPictureSelectBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivDeleteImage, @NonNull ImageView ivPicture) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPictureSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPictureSelectBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params; attaching is done by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_picture_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPictureSelectBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // iv_delete_image is tried first, so it is the one named when both are missing.
      id = R.id.iv_delete_image;
      ImageView ivDeleteImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteImage == null) {
        break missingId;
      }

      id = R.id.iv_picture;
      ImageView ivPicture = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPicture == null) {
        break missingId;
      }

      // Unlike most bindings in this package the root here is a FrameLayout; a root of any other
      // type throws ClassCastException.
      return new LayoutPictureSelectBinding((FrameLayout) rootView, ivDeleteImage, ivPicture);
    }
    // The message uses the resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
