/*
 * Turns the activity_home layout into a set of typed view references: inflate builds the tree,
 * bind resolves the nine required child views by ID in a fixed order, and the private constructor
 * stores them in final fields. If any one is absent, bind throws instead of returning, so any
 * binding that exists holds all nine. getRoot hands back the LinearLayout root for attaching the
 * tree, and callers reach the other views through the public fields.
 */
package com.caldetec.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.caldetec.chat.bot.R;

/**
 * Binding for activity_home: the pages, the tab bar (home, chat, profile) with the unread badge,
 * the red dot and the add-role button, and the bottom spacer.
 */
public final class ActivityHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so bind accepts any view class under bottom_spacer; the same holds for
   * viewRedDot.
   */
  @NonNull
  public final View bottomSpacer;

  @NonNull
  public final ImageView btnAddRole;

  @NonNull
  public final ConstraintLayout tabChat;

  @NonNull
  public final LinearLayout tabContainer;

  @NonNull
  public final ConstraintLayout tabHome;

  @NonNull
  public final ConstraintLayout tabProfile;

  @NonNull
  public final TextView tvUnreadCount;

  @NonNull
  public final View viewRedDot;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Parameters follow the order of the lookups in bind; the constructor is private, so every
   * binding comes from bind.
   */
  private ActivityHomeBinding(@NonNull LinearLayout rootView,
      @NonNull View bottomSpacer,
      @NonNull ImageView btnAddRole,
      @NonNull ConstraintLayout tabChat,
      @NonNull LinearLayout tabContainer,
      @NonNull ConstraintLayout tabHome,
      @NonNull ConstraintLayout tabProfile,
      @NonNull TextView tvUnreadCount,
      @NonNull View viewRedDot,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.bottomSpacer = bottomSpacer;
    this.btnAddRole = btnAddRole;
    this.tabChat = tabChat;
    this.tabContainer = tabContainer;
    this.tabHome = tabHome;
    this.tabProfile = tabProfile;
    this.tvUnreadCount = tvUnreadCount;
    this.viewRedDot = viewRedDot;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching while still letting parent supply layout params;
    // addView then attaches only when asked, and a null parent at that point throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    int id;
    // Example: if tab_chat and tab_home are both absent, the break happens at tab_chat with id
    // holding R.id.tab_chat, so only that name is reported and tab_container onward is not
    // searched.
    missingId: {
      id = R.id.bottom_spacer;
      View bottomSpacer = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpacer == null) {
        break missingId;
      }

      id = R.id.btn_add_role;
      ImageView btnAddRole = ViewBindings.findChildViewById(rootView, id);
      if (btnAddRole == null) {
        break missingId;
      }

      id = R.id.tab_chat;
      ConstraintLayout tabChat = ViewBindings.findChildViewById(rootView, id);
      if (tabChat == null) {
        break missingId;
      }

      id = R.id.tab_container;
      LinearLayout tabContainer = ViewBindings.findChildViewById(rootView, id);
      if (tabContainer == null) {
        break missingId;
      }

      id = R.id.tab_home;
      ConstraintLayout tabHome = ViewBindings.findChildViewById(rootView, id);
      if (tabHome == null) {
        break missingId;
      }

      id = R.id.tab_profile;
      ConstraintLayout tabProfile = ViewBindings.findChildViewById(rootView, id);
      if (tabProfile == null) {
        break missingId;
      }

      id = R.id.tv_unread_count;
      TextView tvUnreadCount = ViewBindings.findChildViewById(rootView, id);
      if (tvUnreadCount == null) {
        break missingId;
      }

      id = R.id.view_red_dot;
      View viewRedDot = ViewBindings.findChildViewById(rootView, id);
      if (viewRedDot == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Requires the root itself to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityHomeBinding((LinearLayout) rootView, bottomSpacer, btnAddRole, tabChat, tabContainer, tabHome, tabProfile, tvUnreadCount, viewRedDot, viewPager);
    }
    // getResourceName turns the numeric ID into its full name, such as package:id/view_pager, so
    // the message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
