/*
 * Holds typed references to the views of the fragment_profile layout: a ConstraintLayout root with
 * an ImageView, a RecyclerView and a YoloTextView. Callers get an instance from inflate, which
 * inflates the layout and passes the root to bind, or they call bind on a root that is already
 * inflated. bind finds each child by ID and throws as soon as one is absent, so every public field
 * is non-null once an instance exists.
 */
package com.caldetec.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldetec.chat.bot.R;
import com.caldetec.chat.widgets.YoloTextView;

public final class FragmentProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivGetVip;

  @NonNull
  public final RecyclerView rvDrawer;

  @NonNull
  public final YoloTextView tvProfileTitle;

  private FragmentProfileBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivGetVip,
      @NonNull RecyclerView rvDrawer, @NonNull YoloTextView tvProfileTitle) {
    this.rootView = rootView;
    this.ivGetVip = ivGetVip;
    this.rvDrawer = rvDrawer;
    this.tvProfileTitle = tvProfileTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so the View returned is the layout root and
    // not the parent, while the parent still supplies layout params. Attaching is done by hand
    // below; with attachToParent true, a null parent throws on addView.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each lookup, so when a lookup returns null and break leaves this block, id
    // still holds the ID that was missing; lookups run in field order and stop at the first gap.
    missingId: {
      id = R.id.iv_get_vip;
      ImageView ivGetVip = ViewBindings.findChildViewById(rootView, id);
      if (ivGetVip == null) {
        break missingId;
      }

      id = R.id.rv_drawer;
      RecyclerView rvDrawer = ViewBindings.findChildViewById(rootView, id);
      if (rvDrawer == null) {
        break missingId;
      }

      id = R.id.tv_profile_title;
      YoloTextView tvProfileTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type fails here
      // with ClassCastException.
      return new FragmentProfileBinding((ConstraintLayout) rootView, ivGetVip, rvDrawer,
          tvProfileTitle);
    }
    // getResourceName turns the numeric ID into its package:type/entry form, ending for example in
    // id/rv_drawer, so the message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
