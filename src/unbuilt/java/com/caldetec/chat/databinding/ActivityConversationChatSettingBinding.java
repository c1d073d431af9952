/*
 * Binds the activity_conversation_chat_setting layout to 11 typed view fields and its
 * ConstraintLayout root, following the same inflate-then-bind path as the other bindings but
 * through BringLazilyYottabytes_2 and GramsTransitFeedback_2. bind calls
 * GramsTransitFeedback_2.BringLazilyYottabytes once per required ID in a fixed order. The first
 * null result ends the search and raises an exception naming that ID. Only when all 11 results are
 * non-null does the private constructor run, so every public field of an instance is non-null.
 */
package com.caldetec.chat.databinding;

import DraftClearsMutability.BringLazilyYottabytes_2;
import DraftClearsMutability.GramsTransitFeedback_2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.caldetec.chat.bot.R;
import com.caldetec.chat.widgets.SwitchButton;
import com.youth.banner.Banner;

public final class ActivityConversationChatSettingBinding implements BringLazilyYottabytes_2 {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adult18Button;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final AppCompatImageView iconVip;

  @NonNull
  public final AppCompatImageView ivCheckbox;

  @NonNull
  public final Banner roleBanner;

  /**
   * saveButton here is an AppCompatTextView, unlike the AppCompatImageView backButton, so code
   * that treats the two buttons alike must allow for the different classes.
   */
  @NonNull
  public final AppCompatTextView saveButton;

  @NonNull
  public final AppCompatImageView selectBg;

  @NonNull
  public final FrameLayout selectBgView;

  @NonNull
  public final AppCompatTextView tvChatBg;

  @NonNull
  public final FrameLayout videoModelButton;

  @NonNull
  public final SwitchButton videoModelSwitch;

  private ActivityConversationChatSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adult18Button, @NonNull AppCompatImageView backButton,
      @NonNull AppCompatImageView iconVip, @NonNull AppCompatImageView ivCheckbox,
      @NonNull Banner roleBanner, @NonNull AppCompatTextView saveButton,
      @NonNull AppCompatImageView selectBg, @NonNull FrameLayout selectBgView,
      @NonNull AppCompatTextView tvChatBg, @NonNull FrameLayout videoModelButton,
      @NonNull SwitchButton videoModelSwitch) {
    this.rootView = rootView;
    this.adult18Button = adult18Button;
    this.backButton = backButton;
    this.iconVip = iconVip;
    this.ivCheckbox = ivCheckbox;
    this.roleBanner = roleBanner;
    this.saveButton = saveButton;
    this.selectBg = selectBg;
    this.selectBgView = selectBgView;
    this.tvChatBg = tvChatBg;
    this.videoModelButton = videoModelButton;
    this.videoModelSwitch = videoModelSwitch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConversationChatSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so no layout params are generated for the root and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConversationChatSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root itself; the parent only
    // supplies layout params, and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_conversation_chat_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConversationChatSettingBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Each lookup stores its ID in id before the call, so a break leaves the failing view's ID for
    // the message after the block; the return is reached only if no lookup broke out.
    missingId: {
      // Order decides what is reported: if adult_18_button and role_banner are both missing, only
      // adult_18_button is named, since the later lookups never run.
      id = R.id.adult_18_button;
      FrameLayout adult18Button = GramsTransitFeedback_2.BringLazilyYottabytes(rootView, id);
      if (adult18Button == null) {
        break missingId;
      }

      id = R.id.back_button;
      AppCompatImageView backButton = GramsTransitFeedback_2.BringLazilyYottabytes(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.icon_vip;
      AppCompatImageView iconVip = GramsTransitFeedback_2.BringLazilyYottabytes(rootView, id);
      if (iconVip == null) {
        break missingId;
      }

      id = R.id.iv_checkbox;
      AppCompatImageView ivCheckbox = GramsTransitFeedback_2.BringLazilyYottabytes(rootView, id);
      if (ivCheckbox == null) {
        break missingId;
      }

      id = R.id.role_banner;
      Banner roleBanner = GramsTransitFeedback_2.BringLazilyYottabytes(rootView, id);
      if (roleBanner == null) {
        break missingId;
      }

      id = R.id.save_button;
      AppCompatTextView saveButton = GramsTransitFeedback_2.BringLazilyYottabytes(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.select_bg;
      AppCompatImageView selectBg = GramsTransitFeedback_2.BringLazilyYottabytes(rootView, id);
      if (selectBg == null) {
        break missingId;
      }

      id = R.id.select_bg_view;
      FrameLayout selectBgView = GramsTransitFeedback_2.BringLazilyYottabytes(rootView, id);
      if (selectBgView == null) {
        break missingId;
      }

      id = R.id.tv_chat_bg;
      AppCompatTextView tvChatBg = GramsTransitFeedback_2.BringLazilyYottabytes(rootView, id);
      if (tvChatBg == null) {
        break missingId;
      }

      id = R.id.video_model_button;
      FrameLayout videoModelButton = GramsTransitFeedback_2.BringLazilyYottabytes(rootView, id);
      if (videoModelButton == null) {
        break missingId;
      }

      id = R.id.video_model_switch;
      SwitchButton videoModelSwitch = GramsTransitFeedback_2.BringLazilyYottabytes(rootView, id);
      if (videoModelSwitch == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout; otherwise a
      // ClassCastException is thrown after all 11 lookups have passed.
      return new ActivityConversationChatSettingBinding((ConstraintLayout) rootView, adult18Button,
          backButton, iconVip, ivCheckbox, roleBanner, saveButton, selectBg, selectBgView,
          tvChatBg, videoModelButton, videoModelSwitch);
    }
    // Missing views raise a NullPointerException whose message carries the ID's full resource
    // name, as in the other bindings.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
