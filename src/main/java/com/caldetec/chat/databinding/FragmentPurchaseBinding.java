/*
 * Wraps the fragment_purchase tree: a ConstraintLayout root with a close image view, a
 * LinearLayout of products, and text views for buy, restore, a sub-description and a title.
 * inflate builds the tree, and bind resolves the six children in declaration order, throwing on
 * the first one absent. The binding only holds references to these views.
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
import com.caldetec.chat.bot.R;

/**
 * Views of fragment_purchase, the paywall page the purchase fragments show.
 */
public final class FragmentPurchaseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llProducts;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final TextView tvRestore;

  @NonNull
  public final TextView tvSubDesc;

  @NonNull
  public final TextView tvTitle;

  /**
   * Four arguments are TextView, so the order tvBuy, tvRestore, tvSubDesc, tvTitle must match the
   * fields; bind keeps that order.
   */
  private FragmentPurchaseBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose, @NonNull LinearLayout llProducts, @NonNull TextView tvBuy, @NonNull TextView tvRestore, @NonNull TextView tvSubDesc, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.llProducts = llProducts;
    this.tvBuy = tvBuy;
    this.tvRestore = tvRestore;
    this.tvSubDesc = tvSubDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the inflater from adding the root; when
    // attachToParent is true, the code adds it below, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_purchase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPurchaseBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so the exception after the block names the one that failed.
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_products;
      // llProducts is checked only for presence; its children, if any, are not part of this
      // binding.
      LinearLayout llProducts = ViewBindings.findChildViewById(rootView, id);
      if (llProducts == null) {
        break missingId;
      }

      id = R.id.tv_buy;
      TextView tvBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.tv_restore;
      TextView tvRestore = ViewBindings.findChildViewById(rootView, id);
      if (tvRestore == null) {
        break missingId;
      }

      id = R.id.tv_sub_desc;
      TextView tvSubDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvSubDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Example: with all six ids present, this is the only return; with tv_restore missing,
      // control skips this line and id equals tv_restore.
      return new FragmentPurchaseBinding((ConstraintLayout) rootView, ivClose, llProducts, tvBuy, tvRestore, tvSubDesc, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
