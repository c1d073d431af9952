/*
 * Binds the item_tool_category layout: two plain Views and a YoloTextView under a ConstraintLayout
 * root. Both inflate overloads end in bind. bind searches for iv_selected_bg, iv_selected_view and
 * tv_title in that order, throws a NullPointerException naming the first ID it cannot resolve, and
 * otherwise returns an instance whose fields are never null.
 */
package com.caldetec.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldetec.chat.bot.R;
import com.caldetec.chat.widgets.YoloTextView;

public final class ItemToolCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Though prefixed iv, this field and ivSelectedView are typed and looked up as plain View, so
   * only View methods are available without a cast.
   */
  @NonNull
  public final View ivSelectedBg;

  @NonNull
  public final View ivSelectedView;

  @NonNull
  public final YoloTextView tvTitle;

  private ItemToolCategoryBinding(@NonNull ConstraintLayout rootView, @NonNull View ivSelectedBg,
      @NonNull View ivSelectedView, @NonNull YoloTextView tvTitle) {
    this.rootView = rootView;
    this.ivSelectedBg = ivSelectedBg;
    this.ivSelectedView = ivSelectedView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemToolCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemToolCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching yields the item root for bind; a true attachToParent then adds
    // it by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_tool_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemToolCategoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A null from any lookup breaks out with id still set to that lookup's ID, skipping the
    // remaining searches.
    missingId: {
      id = R.id.iv_selected_bg;
      View ivSelectedBg = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectedBg == null) {
        break missingId;
      }

      id = R.id.iv_selected_view;
      View ivSelectedView = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectedView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      YoloTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The unchecked cast requires the layout's top element to be a ConstraintLayout.
      return new ItemToolCategoryBinding((ConstraintLayout) rootView, ivSelectedBg, ivSelectedView,
          tvTitle);
    }
    // The ID is converted to its resource name so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
