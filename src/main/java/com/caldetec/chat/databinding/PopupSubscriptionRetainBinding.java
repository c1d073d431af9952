/*
 * Wraps the popup_subscription_retain layout so callers get its root ConstraintLayout and five
 * child views as typed fields instead of repeated lookups. Both inflate overloads end in bind,
 * which resolves each child by id and either builds the instance or throws naming the first id it
 * could not find. The private constructor is the only place the final fields are set, so an
 * instance always holds all five views.
 */
package com.caldetec.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldetec.chat.bot.R;
import com.caldetec.chat.widgets.YoloTextView;

public final class PopupSubscriptionRetainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bg;

  @NonNull
  public final ImageView cloase;

  @NonNull
  public final YoloTextView tvContinue;

  @NonNull
  public final TextView tvDayCost;

  @NonNull
  public final TextView tvTitle;

  private PopupSubscriptionRetainBinding(@NonNull ConstraintLayout rootView, @NonNull View bg,
      @NonNull ImageView cloase, @NonNull YoloTextView tvContinue, @NonNull TextView tvDayCost,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bg = bg;
    this.cloase = cloase;
    this.tvContinue = tvContinue;
    this.tvDayCost = tvDayCost;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupSubscriptionRetainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupSubscriptionRetainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater derive layout params from parent
    // without adding the view, and the add is then done by hand. When attachToParent is true,
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.popup_subscription_retain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupSubscriptionRetainBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.bg;
      View bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.cloase;
      ImageView cloase = ViewBindings.findChildViewById(rootView, id);
      if (cloase == null) {
        break missingId;
      }

      id = R.id.tv_continue;
      YoloTextView tvContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvContinue == null) {
        break missingId;
      }

      id = R.id.tv_day_cost;
      TextView tvDayCost = ViewBindings.findChildViewById(rootView, id);
      if (tvDayCost == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new PopupSubscriptionRetainBinding((ConstraintLayout) rootView, bg, cloase, tvContinue,
          tvDayCost, tvTitle);
    }
    // Reached only through a break, so id still holds the lookup that failed. For example, if bg
    // is found but cloase is not, id is R.id.cloase and the message ends with that id's full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
