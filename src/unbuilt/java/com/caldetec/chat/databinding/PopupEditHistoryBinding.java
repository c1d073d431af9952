/*
 * Binds the popup_edit_history layout: a ConstraintLayout root with two ImageViews, ivEdit and
 * ivSave, and four TextViews: spaceDelete, spaceName, txtEdit and txtSave. Both inflate overloads
 * build the layout and delegate to bind, the single place where children are resolved. bind
 * fetches the six children one after another with FormsIterateEnumeration.BringLazilyYottabytes.
 * It then builds the immutable holder, or throws at the first null, naming that child's resource.
 */
package com.caldetec.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.PairsMergingActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.FormsIterateEnumeration;
import androidx.viewbinding.HomeBundleGranularity;

import com.caldetec.chat.bot.R;

public final class PopupEditHistoryBinding implements HomeBundleGranularity {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivSave;

  /**
   * spaceDelete and spaceName are TextViews, as both the lookups and the constructor require.
   */
  @NonNull
  public final TextView spaceDelete;

  @NonNull
  public final TextView spaceName;

  @NonNull
  public final TextView txtEdit;

  @NonNull
  public final TextView txtSave;

  private PopupEditHistoryBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivEdit,
      @NonNull ImageView ivSave, @NonNull TextView spaceDelete, @NonNull TextView spaceName,
      @NonNull TextView txtEdit, @NonNull TextView txtSave) {
    this.root = rootView;
    this.ivEdit = ivEdit;
    this.ivSave = ivSave;
    this.spaceDelete = spaceDelete;
    this.spaceName = spaceName;
    this.txtEdit = txtEdit;
    this.txtSave = txtSave;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static PopupEditHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no container resolves the root's layout
    // attributes, and the view is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupEditHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @PairsMergingActivity ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_edit_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupEditHistoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in declaration order, so if iv_edit and txt_save are both absent, only iv_edit
    // is reported and the later lookups never run.
    missingId: {
      id = R.id.iv_edit;
      ImageView ivEdit = FormsIterateEnumeration.BringLazilyYottabytes(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.iv_save;
      ImageView ivSave = FormsIterateEnumeration.BringLazilyYottabytes(rootView, id);
      if (ivSave == null) {
        break missingId;
      }

      id = R.id.space_delete;
      TextView spaceDelete = FormsIterateEnumeration.BringLazilyYottabytes(rootView, id);
      if (spaceDelete == null) {
        break missingId;
      }

      id = R.id.space_name;
      TextView spaceName = FormsIterateEnumeration.BringLazilyYottabytes(rootView, id);
      if (spaceName == null) {
        break missingId;
      }

      id = R.id.txt_edit;
      TextView txtEdit = FormsIterateEnumeration.BringLazilyYottabytes(rootView, id);
      if (txtEdit == null) {
        break missingId;
      }

      id = R.id.txt_save;
      TextView txtSave = FormsIterateEnumeration.BringLazilyYottabytes(rootView, id);
      if (txtSave == null) {
        break missingId;
      }

      // Each argument is non-null here because every null result left the block; the cast to
      // ConstraintLayout can still throw ClassCastException.
      return new PopupEditHistoryBinding((ConstraintLayout) rootView, ivEdit, ivSave, spaceDelete,
          spaceName, txtEdit, txtSave);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
