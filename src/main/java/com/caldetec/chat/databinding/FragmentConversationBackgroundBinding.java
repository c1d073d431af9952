/*
 * Wraps the fragment_conversation_background tree: a ConstraintLayout root with an image view, two
 * text views, a Banner, two LinearLayouts and a SwitchButton. inflate creates the tree and hands
 * it to bind, which resolves the seven children by id in a fixed order. bind then passes them to
 * the constructor, which stores each one in its public field. The fields are final and are checked
 * non-null up front, so callers can use them without null checks.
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
import com.caldetec.chat.widgets.SwitchButton;
import com.youth.banner.Banner;

/**
 * Binding for fragment_conversation_background (ConversationBackgroundFragment): the root and 7
 * required child views.
 * The fields keep the names ConversationBackgroundFragment uses; the view ids are:
 * HomeBundleGranularity = close_button (close button),
 * FormsIterateEnumeration = gallery_button (gallery page button),
 * GramsTransitFeedback = role_banner (banner of the role's avatars),
 * IdiomIssuingKilocalorie = indicator_layout (page indicators),
 * SpinPostalDiscretionary = video_mode_switch (video-mode switch),
 * TrashConfirmClusters = save_button (save button),
 * UnionUnknownSubstitute = video_mode_layout (video-mode row).
 */
public final class FragmentConversationBackgroundBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView HomeBundleGranularity;

  @NonNull
  public final AppCompatTextView FormsIterateEnumeration;

  @NonNull
  public final Banner GramsTransitFeedback;

  @NonNull
  public final LinearLayout IdiomIssuingKilocalorie;

  @NonNull
  public final SwitchButton SpinPostalDiscretionary;

  @NonNull
  public final AppCompatTextView TrashConfirmClusters;

  @NonNull
  public final LinearLayout UnionUnknownSubstitute;

  /**
   * Parameter names follow the view ids, while the fields keep the names listed above. Two pairs
   * share a type: galleryButton and saveButton are both AppCompatTextView, and indicatorLayout and
   * videoModeLayout are both LinearLayout. A swapped argument would therefore compile and silently
   * bind the wrong view.
   */
  private FragmentConversationBackgroundBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView closeButton,
      @NonNull AppCompatTextView galleryButton,
      @NonNull Banner roleBanner,
      @NonNull LinearLayout indicatorLayout,
      @NonNull SwitchButton videoModeSwitch,
      @NonNull AppCompatTextView saveButton,
      @NonNull LinearLayout videoModeLayout) {
    this.rootView = rootView;
    // Each assignment pairs one parameter with one field; keep these in step with the class
    // comment's mapping when a view is added or renamed.
    this.HomeBundleGranularity = closeButton;
    this.FormsIterateEnumeration = galleryButton;
    this.GramsTransitFeedback = roleBanner;
    this.IdiomIssuingKilocalorie = indicatorLayout;
    this.SpinPostalDiscretionary = videoModeSwitch;
    this.TrashConfirmClusters = saveButton;
    this.UnionUnknownSubstitute = videoModeLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConversationBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConversationBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater create the root's layout params, while attachToRoot false
    // stops it from adding the view. The addView below does the adding, and it needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_conversation_background, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConversationBackgroundBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Example: if role_banner is absent, close_button and gallery_button resolve, id is set to
    // role_banner, and that lookup returns null. The break then lands after the block with id
    // still holding role_banner.
    missingId: {
      id = R.id.close_button;
      AppCompatImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.gallery_button;
      AppCompatTextView galleryButton = ViewBindings.findChildViewById(rootView, id);
      if (galleryButton == null) {
        break missingId;
      }

      id = R.id.role_banner;
      // The generic lookup casts to Banner, so a different view class under role_banner throws
      // ClassCastException here.
      Banner roleBanner = ViewBindings.findChildViewById(rootView, id);
      if (roleBanner == null) {
        break missingId;
      }

      id = R.id.indicator_layout;
      LinearLayout indicatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (indicatorLayout == null) {
        break missingId;
      }

      id = R.id.video_mode_switch;
      SwitchButton videoModeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (videoModeSwitch == null) {
        break missingId;
      }

      id = R.id.save_button;
      AppCompatTextView saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.video_mode_layout;
      LinearLayout videoModeLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoModeLayout == null) {
        break missingId;
      }

      // All seven children are known to be non-null at this point; only the root cast can still
      // fail, if the tree is not a ConstraintLayout.
      return new FragmentConversationBackgroundBinding((ConstraintLayout) rootView,
          closeButton, galleryButton, roleBanner, indicatorLayout, videoModeSwitch, saveButton, videoModeLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
