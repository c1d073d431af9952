/*
 * Wraps the item_gallery_photo layout: inflate builds it and passes the root to bind, which finds
 * blur_view, typed as RealtimeBlurView, and cover, typed as ConstraintLayout's ImageFilterView,
 * and stores them with the root. If either is absent, bind throws instead of returning a binding.
 */
package com.caldetec.chat.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.caldetec.chat.bot.R;
import com.github.mmin18.widget.RealtimeBlurView;

public final class ItemGalleryPhotoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RealtimeBlurView blurView;

  @NonNull
  public final ImageFilterView cover;

  private ItemGalleryPhotoBinding(@NonNull ConstraintLayout rootView,
      @NonNull RealtimeBlurView blurView, @NonNull ImageFilterView cover) {
    this.rootView = rootView;
    this.blurView = blurView;
    this.cover = cover;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGalleryPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGalleryPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the add below runs when attachToParent is true,
    // which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_gallery_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGalleryPhotoBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id.
    int id;
    // blur_view is checked first, so if both ids are absent the message names blur_view.
    missingId: {
      RealtimeBlurView blurView = ViewBindings.findChildViewById(rootView, R.id.blur_view);
      if (blurView == null) {
        id = R.id.blur_view;
        break missingId;
      }

      ImageFilterView cover = ViewBindings.findChildViewById(rootView, R.id.cover);
      if (cover == null) {
        id = R.id.cover;
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemGalleryPhotoBinding((ConstraintLayout) rootView, blurView, cover);
    }
    // getResourceName converts the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
