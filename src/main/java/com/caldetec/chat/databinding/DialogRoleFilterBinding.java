package com.caldetec.chat.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.caldetec.chat.bot.R;

/**
 * Holds the views of the dialog_role_filter layout (written in the generated form).
 */
public final class DialogRoleFilterBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView cancelButton;

  @NonNull
  public final AppCompatTextView filterButton;

  @NonNull
  public final AppCompatTextView interestCount;

  @NonNull
  public final RecyclerView interestList;

  @NonNull
  public final ProgressBar loadingView;

  @NonNull
  public final ConstraintLayout pronounHeLayout;

  @NonNull
  public final LinearLayout pronounLayout;

  @NonNull
  public final ConstraintLayout pronounSheLayout;

  @NonNull
  public final ConstraintLayout pronounTheyLayout;

  private DialogRoleFilterBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView cancelButton, @NonNull AppCompatTextView filterButton, @NonNull AppCompatTextView interestCount, @NonNull RecyclerView interestList, @NonNull ProgressBar loadingView, @NonNull ConstraintLayout pronounHeLayout, @NonNull LinearLayout pronounLayout, @NonNull ConstraintLayout pronounSheLayout, @NonNull ConstraintLayout pronounTheyLayout) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.filterButton = filterButton;
    this.interestCount = interestCount;
    this.interestList = interestList;
    this.loadingView = loadingView;
    this.pronounHeLayout = pronounHeLayout;
    this.pronounLayout = pronounLayout;
    this.pronounSheLayout = pronounSheLayout;
    this.pronounTheyLayout = pronounTheyLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRoleFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRoleFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_role_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRoleFilterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cancel_button;
      AppCompatImageView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.filter_button;
      AppCompatTextView filterButton = ViewBindings.findChildViewById(rootView, id);
      if (filterButton == null) {
        break missingId;
      }

      id = R.id.interest_count;
      AppCompatTextView interestCount = ViewBindings.findChildViewById(rootView, id);
      if (interestCount == null) {
        break missingId;
      }

      id = R.id.interest_list;
      RecyclerView interestList = ViewBindings.findChildViewById(rootView, id);
      if (interestList == null) {
        break missingId;
      }

      id = R.id.loading_view;
      ProgressBar loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.pronoun_he_layout;
      ConstraintLayout pronounHeLayout = ViewBindings.findChildViewById(rootView, id);
      if (pronounHeLayout == null) {
        break missingId;
      }

      id = R.id.pronoun_layout;
      LinearLayout pronounLayout = ViewBindings.findChildViewById(rootView, id);
      if (pronounLayout == null) {
        break missingId;
      }

      id = R.id.pronoun_she_layout;
      ConstraintLayout pronounSheLayout = ViewBindings.findChildViewById(rootView, id);
      if (pronounSheLayout == null) {
        break missingId;
      }

      id = R.id.pronoun_they_layout;
      ConstraintLayout pronounTheyLayout = ViewBindings.findChildViewById(rootView, id);
      if (pronounTheyLayout == null) {
        break missingId;
      }

      return new DialogRoleFilterBinding((LinearLayout) rootView, cancelButton, filterButton, interestCount, interestList, loadingView, pronounHeLayout, pronounLayout, pronounSheLayout, pronounTheyLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
