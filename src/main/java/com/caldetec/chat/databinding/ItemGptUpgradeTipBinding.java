/*
 * Gives typed access to the item_gpt_upgrade_tip layout: a ConstraintLayout root, the
 * gptSuggestButton text view and the tvUpgradeTip TypeTextView. inflate creates the view tree and
 * passes it to bind, which resolves both children in a fixed order before the private constructor
 * stores them.
 */
package com.caldetec.chat.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.caldetec.chat.bot.R;
import com.caldetec.chat.widgets.TypeTextView;

public final class ItemGptUpgradeTipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView gptSuggestButton;

  @NonNull
  public final TypeTextView tvUpgradeTip;

  private ItemGptUpgradeTipBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView gptSuggestButton, @NonNull TypeTextView tvUpgradeTip) {
    this.rootView = rootView;
    this.gptSuggestButton = gptSuggestButton;
    this.tvUpgradeTip = tvUpgradeTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGptUpgradeTipBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so no parent LayoutParams are generated for
    // the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGptUpgradeTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_gpt_upgrade_tip, parent, false);
    // Attaching manually after inflating keeps bind's input the inflated root rather than the
    // parent that inflate returns when attaching; parent must be non-null when attachToParent is
    // true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGptUpgradeTipBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      // id is reassigned before each lookup, so after a break it names the failed view; when both
      // children are absent the error cites gpt_suggest_button, the first one checked.
      id = R.id.gpt_suggest_button;
      AppCompatTextView gptSuggestButton = ViewBindings.findChildViewById(rootView, id);
      if (gptSuggestButton == null) {
        break missingId;
      }

      id = R.id.tv_upgrade_tip;
      TypeTextView tvUpgradeTip = ViewBindings.findChildViewById(rootView, id);
      if (tvUpgradeTip == null) {
        break missingId;
      }

      return new ItemGptUpgradeTipBinding((ConstraintLayout) rootView, gptSuggestButton,
          tvUpgradeTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
