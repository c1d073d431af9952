/*
 * Binds the edit-name popup layout: a ConstraintLayout root that is also exposed as
 * dialogEnterNote, an EditText for the name, a clear icon, and cancel, done and title TextViews.
 * inflate builds R.layout.popup_edit_name and hands it to bind. bind looks the five children up in
 * a fixed order and stops at the first one missing, throwing with its resource name, so a
 * constructed binding has every field set.
 */
package com.caldetec.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldetec.chat.bot.R;

public final class PopupEditNameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * Refers to the same object as root, since bind passes rootView for both.
   */
  @NonNull
  public final ConstraintLayout dialogEnterNote;

  @NonNull
  public final EditText etEditName;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDone;

  @NonNull
  public final TextView tvTitle;

  private PopupEditNameBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout dialogEnterNote, @NonNull EditText etEditName,
      @NonNull ImageView ivClear, @NonNull TextView tvCancel, @NonNull TextView tvDone,
      @NonNull TextView tvTitle) {
    this.root = rootView;
    this.dialogEnterNote = dialogEnterNote;
    this.etEditName = etEditName;
    this.ivClear = ivClear;
    this.tvCancel = tvCancel;
    this.tvDone = tvDone;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static PopupEditNameBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no container applies layout attributes to the popup's root, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupEditNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_edit_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupEditNameBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout fails here with
      // ClassCastException rather than with the missing-ID message.
      ConstraintLayout dialogEnterNote = (ConstraintLayout) rootView;

      id = R.id.et_edit_name;
      EditText etEditName = ViewBindings.findChildViewById(rootView, id);
      if (etEditName == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_done;
      TextView tvDone = ViewBindings.findChildViewById(rootView, id);
      if (tvDone == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new PopupEditNameBinding((ConstraintLayout) rootView, dialogEnterNote, etEditName,
          ivClear, tvCancel, tvDone, tvTitle);
    }
    // getResourceName gives the full package:type/entry form of the failed ID; it throws
    // Resources.NotFoundException itself if id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
