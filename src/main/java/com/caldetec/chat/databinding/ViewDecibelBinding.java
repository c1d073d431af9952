/*
 * Binds the ten level bars of a merge layout. A merge layout has no root view of its own, so the
 * bars can only live inside an existing parent. inflate merges the bars into that parent and binds
 * it, which makes the parent the binding's root. bind can also be called directly on a view that
 * already holds the merged bars.
 */
package com.caldetec.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldetec.chat.bot.R;

/**
 * Binding for R.layout.view_decibel, a merge layout of the ten level bars of DecibelView; the root
 * is the view the bars were merged into.
 */
public final class ViewDecibelBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View bar1;

  @NonNull
  public final View bar10;

  @NonNull
  public final View bar2;

  @NonNull
  public final View bar3;

  @NonNull
  public final View bar4;

  @NonNull
  public final View bar5;

  @NonNull
  public final View bar6;

  @NonNull
  public final View bar7;

  @NonNull
  public final View bar8;

  @NonNull
  public final View bar9;

  private ViewDecibelBinding(@NonNull View rootView, @NonNull View bar1, @NonNull View bar10,
      @NonNull View bar2, @NonNull View bar3, @NonNull View bar4, @NonNull View bar5,
      @NonNull View bar6, @NonNull View bar7, @NonNull View bar8, @NonNull View bar9) {
    this.rootView = rootView;
    this.bar1 = bar1;
    this.bar10 = bar10;
    this.bar2 = bar2;
    this.bar3 = bar3;
    this.bar4 = bar4;
    this.bar5 = bar5;
    this.bar6 = bar6;
    this.bar7 = bar7;
    this.bar8 = bar8;
    this.bar9 = bar9;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDecibelBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation does not stop Java callers from passing null, and a merge layout cannot be
    // inflated without a parent, so null is rejected at once.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, the inflater attaches the merged children straight
    // to parent. That is why parent, not a returned view, is bound next.
    inflater.inflate(R.layout.view_decibel, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewDecibelBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow name order, so bar_10 comes right after bar_1. For example, if bar_2 and
    // bar_10 were both missing, the exception would name bar_10, because it is looked up first.
    // Each search covers the parent's descendants but not the parent itself.
    missingId: {
      id = R.id.bar_1;
      View bar1 = ViewBindings.findChildViewById(rootView, id);
      if (bar1 == null) {
        break missingId;
      }

      id = R.id.bar_10;
      View bar10 = ViewBindings.findChildViewById(rootView, id);
      if (bar10 == null) {
        break missingId;
      }

      id = R.id.bar_2;
      View bar2 = ViewBindings.findChildViewById(rootView, id);
      if (bar2 == null) {
        break missingId;
      }

      id = R.id.bar_3;
      View bar3 = ViewBindings.findChildViewById(rootView, id);
      if (bar3 == null) {
        break missingId;
      }

      id = R.id.bar_4;
      View bar4 = ViewBindings.findChildViewById(rootView, id);
      if (bar4 == null) {
        break missingId;
      }

      id = R.id.bar_5;
      View bar5 = ViewBindings.findChildViewById(rootView, id);
      if (bar5 == null) {
        break missingId;
      }

      id = R.id.bar_6;
      View bar6 = ViewBindings.findChildViewById(rootView, id);
      if (bar6 == null) {
        break missingId;
      }

      id = R.id.bar_7;
      View bar7 = ViewBindings.findChildViewById(rootView, id);
      if (bar7 == null) {
        break missingId;
      }

      id = R.id.bar_8;
      View bar8 = ViewBindings.findChildViewById(rootView, id);
      if (bar8 == null) {
        break missingId;
      }

      id = R.id.bar_9;
      View bar9 = ViewBindings.findChildViewById(rootView, id);
      if (bar9 == null) {
        break missingId;
      }

      // Unlike the other bindings, the root is kept as a plain View with no cast, so any parent
      // type is accepted.
      return new ViewDecibelBinding(rootView, bar1, bar10, bar2, bar3, bar4, bar5, bar6, bar7, bar8,
          bar9);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
