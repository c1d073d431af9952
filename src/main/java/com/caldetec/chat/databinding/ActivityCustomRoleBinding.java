/*
 * Binds the activity_custom_role layout: a FrameLayout root holding name, description and greeting
 * text fields, each with a clear icon, the avatar views, two gender text views, two insert
 * buttons, a tip row, a photo RecyclerView, and back, delete and save buttons. inflate builds the
 * view tree and passes it to bind, which resolves all seventeen views by ID one after another and
 * hands them to the private constructor. The fields are final and public, so a screen keeps one
 * binding and reads the views straight from it; nothing in the class listens to or changes the
 * views.
 */
package com.caldetec.chat.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.caldetec.chat.bot.R;

/**
 * Holds the views of the activity_custom_role layout (written in the generated form).
 */
public final class ActivityCustomRoleBinding implements ViewBinding {

  /**
   * Kept private and returned by getRoot as a FrameLayout, so callers get the root typed without a
   * cast; the cast in bind fixes this type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView avatarImage;

  /**
   * A FrameLayout looked up under avatar_view; avatarImage is a separate view with its own ID.
   */
  @NonNull
  public final FrameLayout avatarView;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final AppCompatTextView deleteButton;

  @NonNull
  public final AppCompatImageView descriptionClear;

  @NonNull
  public final AppCompatEditText descriptionEdit;

  @NonNull
  public final AppCompatTextView femaleView;

  @NonNull
  public final AppCompatImageView greetingClear;

  @NonNull
  public final AppCompatEditText greetingEdit;

  @NonNull
  public final LinearLayout inputTipView;

  @NonNull
  public final AppCompatTextView insertCharButton;

  @NonNull
  public final AppCompatTextView insertUserButton;

  @NonNull
  public final AppCompatTextView maleView;

  @NonNull
  public final AppCompatImageView nameClear;

  @NonNull
  public final AppCompatEditText nameEdit;

  @NonNull
  public final RecyclerView photoList;

  @NonNull
  public final AppCompatTextView saveButton;

  /**
   * Takes the root and the seventeen views in the same order bind finds them; being private, it is
   * reached only through bind, which never passes null.
   */
  private ActivityCustomRoleBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView avatarImage, @NonNull FrameLayout avatarView, @NonNull AppCompatImageView backButton, @NonNull AppCompatTextView deleteButton, @NonNull AppCompatImageView descriptionClear, @NonNull AppCompatEditText descriptionEdit, @NonNull AppCompatTextView femaleView, @NonNull AppCompatImageView greetingClear, @NonNull AppCompatEditText greetingEdit, @NonNull LinearLayout inputTipView, @NonNull AppCompatTextView insertCharButton, @NonNull AppCompatTextView insertUserButton, @NonNull AppCompatTextView maleView, @NonNull AppCompatImageView nameClear, @NonNull AppCompatEditText nameEdit, @NonNull RecyclerView photoList, @NonNull AppCompatTextView saveButton) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.avatarView = avatarView;
    this.backButton = backButton;
    this.deleteButton = deleteButton;
    this.descriptionClear = descriptionClear;
    this.descriptionEdit = descriptionEdit;
    this.femaleView = femaleView;
    this.greetingClear = greetingClear;
    this.greetingEdit = greetingEdit;
    this.inputTipView = inputTipView;
    this.insertCharButton = insertCharButton;
    this.insertUserButton = insertUserButton;
    this.maleView = maleView;
    this.nameClear = nameClear;
    this.nameEdit = nameEdit;
    this.photoList = photoList;
    this.saveButton = saveButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomRoleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container until it is
    // added somewhere, such as by setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomRoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; parent, if given, only supplies layout params, and
    // the manual addView that follows needs parent non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_custom_role, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomRoleBinding bind(@NonNull View rootView) {
    int id;
    // A labeled block: each lookup that returns null breaks out past the return, and id keeps the
    // ID of that lookup, so only the first missing view is reported even when several are absent.
    missingId: {
      id = R.id.avatar_image;
      AppCompatImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      // The requested type comes from the variable; the found view is cast to it, so a view of
      // another class under this ID fails with ClassCastException rather than giving null.
      id = R.id.avatar_view;
      FrameLayout avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.back_button;
      AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.delete_button;
      AppCompatTextView deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.description_clear;
      AppCompatImageView descriptionClear = ViewBindings.findChildViewById(rootView, id);
      if (descriptionClear == null) {
        break missingId;
      }

      id = R.id.description_edit;
      AppCompatEditText descriptionEdit = ViewBindings.findChildViewById(rootView, id);
      if (descriptionEdit == null) {
        break missingId;
      }

      id = R.id.female_view;
      AppCompatTextView femaleView = ViewBindings.findChildViewById(rootView, id);
      if (femaleView == null) {
        break missingId;
      }

      id = R.id.greeting_clear;
      AppCompatImageView greetingClear = ViewBindings.findChildViewById(rootView, id);
      if (greetingClear == null) {
        break missingId;
      }

      id = R.id.greeting_edit;
      AppCompatEditText greetingEdit = ViewBindings.findChildViewById(rootView, id);
      if (greetingEdit == null) {
        break missingId;
      }

      id = R.id.input_tip_view;
      LinearLayout inputTipView = ViewBindings.findChildViewById(rootView, id);
      if (inputTipView == null) {
        break missingId;
      }

      id = R.id.insert_char_button;
      AppCompatTextView insertCharButton = ViewBindings.findChildViewById(rootView, id);
      if (insertCharButton == null) {
        break missingId;
      }

      id = R.id.insert_user_button;
      AppCompatTextView insertUserButton = ViewBindings.findChildViewById(rootView, id);
      if (insertUserButton == null) {
        break missingId;
      }

      id = R.id.male_view;
      AppCompatTextView maleView = ViewBindings.findChildViewById(rootView, id);
      if (maleView == null) {
        break missingId;
      }

      id = R.id.name_clear;
      AppCompatImageView nameClear = ViewBindings.findChildViewById(rootView, id);
      if (nameClear == null) {
        break missingId;
      }

      id = R.id.name_edit;
      AppCompatEditText nameEdit = ViewBindings.findChildViewById(rootView, id);
      if (nameEdit == null) {
        break missingId;
      }

      id = R.id.photo_list;
      RecyclerView photoList = ViewBindings.findChildViewById(rootView, id);
      if (photoList == null) {
        break missingId;
      }

      id = R.id.save_button;
      AppCompatTextView saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded; the cast throws ClassCastException if
      // the root passed to bind is not a FrameLayout.
      return new ActivityCustomRoleBinding((FrameLayout) rootView, avatarImage, avatarView, backButton, deleteButton, descriptionClear, descriptionEdit, femaleView, greetingClear, greetingEdit, inputTipView, insertCharButton, insertUserButton, maleView, nameClear, nameEdit, photoList, saveButton);
    }
    // Example: with a tree lacking greeting_edit, the block breaks with id equal to
    // R.id.greeting_edit and the message ends in that ID's name in package:id/greeting_edit form;
    // views after it such as name_edit are not searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
