/*
 * Wraps the fragment_add_custom_role4 tree, whose FrameLayout root holds three text-view buttons,
 * an image-view button, a description edit field and a LinearLayout tip view. inflate creates the
 * tree, and bind looks up all six children in the order their fields are declared before any
 * binding exists. A layout missing any of them makes bind throw, so code using the binding never
 * sees a null field.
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

import com.caldetec.chat.bot.R;

/**
 * Holds the views of the fragment_add_custom_role4 layout (written in the generated form).
 */
public final class FragmentAddCustomRole4Binding implements ViewBinding {

  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView btnCharTag;

  @NonNull
  public final AppCompatTextView btnSave;

  @NonNull
  public final AppCompatImageView btnStep2;

  @NonNull
  public final AppCompatTextView btnUserTag;

  @NonNull
  public final AppCompatEditText descEdit;

  @NonNull
  public final LinearLayout inputTipView;

  /**
   * Arguments are positional and three of them share the AppCompatTextView type, so swapping
   * btnCharTag, btnSave or btnUserTag at a call site still compiles; bind passes them in
   * declaration order.
   */
  private FragmentAddCustomRole4Binding(@NonNull FrameLayout rootView, @NonNull AppCompatTextView btnCharTag, @NonNull AppCompatTextView btnSave, @NonNull AppCompatImageView btnStep2, @NonNull AppCompatTextView btnUserTag, @NonNull AppCompatEditText descEdit, @NonNull LinearLayout inputTipView) {
    this.rootView = rootView;
    this.btnCharTag = btnCharTag;
    this.btnSave = btnSave;
    this.btnStep2 = btnStep2;
    this.btnUserTag = btnUserTag;
    this.descEdit = descEdit;
    this.inputTipView = inputTipView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddCustomRole4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddCustomRole4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params here; attaching is left to the step below.
    View root = inflater.inflate(R.layout.fragment_add_custom_role4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddCustomRole4Binding bind(@NonNull View rootView) {
    // Each lookup overwrites id before it runs, so the value left after a break identifies the
    // child that was not found.
    int id;
    missingId: {
      id = R.id.btn_char_tag;
      AppCompatTextView btnCharTag = ViewBindings.findChildViewById(rootView, id);
      if (btnCharTag == null) {
        break missingId;
      }

      id = R.id.btn_save;
      AppCompatTextView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btn_step2;
      AppCompatImageView btnStep2 = ViewBindings.findChildViewById(rootView, id);
      if (btnStep2 == null) {
        break missingId;
      }

      id = R.id.btn_user_tag;
      AppCompatTextView btnUserTag = ViewBindings.findChildViewById(rootView, id);
      if (btnUserTag == null) {
        break missingId;
      }

      id = R.id.desc_edit;
      AppCompatEditText descEdit = ViewBindings.findChildViewById(rootView, id);
      if (descEdit == null) {
        break missingId;
      }

      id = R.id.input_tip_view;
      // If input_tip_view exists but is not a LinearLayout, the generic return fails here with
      // ClassCastException rather than reaching the break.
      LinearLayout inputTipView = ViewBindings.findChildViewById(rootView, id);
      if (inputTipView == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other root type fails this cast.
      return new FragmentAddCustomRole4Binding((FrameLayout) rootView, btnCharTag, btnSave, btnStep2, btnUserTag, descEdit, inputTipView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
