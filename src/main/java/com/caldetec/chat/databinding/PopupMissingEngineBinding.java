/*
 * Holds the views of the R.layout.popup_missing_engine layout: a ConstraintLayout root that is
 * also published as dialogEnterNote, a confirm TextView, a YoloTextView for the content and a
 * title TextView. inflate produces the view and calls bind. bind checks the three children in the
 * order confirm, content, title and builds the holder, or throws naming the first ID it could not
 * find.
 */
package com.caldetec.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldetec.chat.bot.R;
import com.caldetec.chat.widgets.YoloTextView;

public final class PopupMissingEngineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * Same instance as getRoot(); bind casts rootView once for this field and again for root.
   */
  @NonNull
  public final ConstraintLayout dialogEnterNote;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final YoloTextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private PopupMissingEngineBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout dialogEnterNote, @NonNull TextView tvConfirm,
      @NonNull YoloTextView tvContent, @NonNull TextView tvTitle) {
    this.root = rootView;
    this.dialogEnterNote = dialogEnterNote;
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static PopupMissingEngineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupMissingEngineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater the parent with attach false resolves the root's layout params against
    // it while still returning the popup root rather than the parent. The addView below then
    // attaches it when asked, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.popup_missing_engine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupMissingEngineBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      ConstraintLayout dialogEnterNote = (ConstraintLayout) rootView;

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_content;
      YoloTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new PopupMissingEngineBinding((ConstraintLayout) rootView, dialogEnterNote, tvConfirm,
          tvContent, tvTitle);
    }
    // Reached only by a break: if tv_confirm and tv_content are found but tv_title is not, id is
    // R.id.tv_title here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
