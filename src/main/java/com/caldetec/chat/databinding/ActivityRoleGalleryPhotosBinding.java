/*
 * Binds the activity_role_gallery_photos layout, a ConstraintLayout root holding a back image,
 * background and download text buttons, an index text view and a ViewPager2. Both inflate
 * overloads end in bind, which looks up the five views by ID in order and passes them to the
 * private constructor; the first absent view aborts with a NullPointerException carrying its
 * resource name. Every field is set once, so the binding can be kept and its views read directly.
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
import androidx.viewpager2.widget.ViewPager2;

import com.caldetec.chat.bot.R;

/**
 * Holds the views of the activity_role_gallery_photos layout (written in the generated form).
 */
public final class ActivityRoleGalleryPhotosBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final AppCompatTextView backgroundButton;

  @NonNull
  public final AppCompatTextView downloadButton;

  @NonNull
  public final AppCompatTextView tvIndex;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityRoleGalleryPhotosBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView backButton, @NonNull AppCompatTextView backgroundButton, @NonNull AppCompatTextView downloadButton, @NonNull AppCompatTextView tvIndex, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.backgroundButton = backgroundButton;
    this.downloadButton = downloadButton;
    this.tvIndex = tvIndex;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRoleGalleryPhotosBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument inflate with no parent, so the root carries no layout params from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRoleGalleryPhotosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and calling addView by hand keeps inflating and attaching separate; a null
    // parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_role_gallery_photos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRoleGalleryPhotosBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error code below, with id left
    // at that lookup's ID.
    missingId: {
      id = R.id.back_button;
      AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.background_button;
      AppCompatTextView backgroundButton = ViewBindings.findChildViewById(rootView, id);
      if (backgroundButton == null) {
        break missingId;
      }

      id = R.id.download_button;
      AppCompatTextView downloadButton = ViewBindings.findChildViewById(rootView, id);
      if (downloadButton == null) {
        break missingId;
      }

      id = R.id.tv_index;
      // Here tvIndex is an AppCompatTextView; the found view is cast to that type, so a different
      // view class under tv_index throws ClassCastException.
      AppCompatTextView tvIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvIndex == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // All five views were found; this throws ClassCastException if the root is not a
      // ConstraintLayout.
      return new ActivityRoleGalleryPhotosBinding((ConstraintLayout) rootView, backButton, backgroundButton, downloadButton, tvIndex, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
