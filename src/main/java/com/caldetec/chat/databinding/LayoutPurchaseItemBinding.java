/*
 * Gives typed access to a purchase item layout rooted at a ConstraintLayout, exposing YoloTextView
 * children as public fields tvDesc, tvSubTitle and tvTitle. bind looks up four children in a fixed
 * order and stops at the first one that is absent, throwing an exception that names it. The
 * inflate overloads inflate layout_purchase_item and hand the root to bind, so every instance
 * passes the same checks before any field is set.
 */
package com.caldetec.chat.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.caldetec.chat.bot.R;
import com.caldetec.chat.widgets.YoloTextView;

public final class LayoutPurchaseItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final YoloTextView tvDesc;

    @NonNull
    public final YoloTextView tvSubTitle;

    @NonNull
    public final YoloTextView tvTitle;

    private LayoutPurchaseItemBinding(@NonNull ConstraintLayout rootView,
                                      @NonNull YoloTextView tvDesc, @NonNull YoloTextView tvDiscount,
                                      @NonNull YoloTextView tvSubTitle, @NonNull YoloTextView tvTitle) {
        this.rootView = rootView;
        this.tvDesc = tvDesc;
        this.tvSubTitle = tvSubTitle;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutPurchaseItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutPurchaseItemBinding inflate(@NonNull LayoutInflater inflater,
                                                    ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params while attachment is left to the next step;
        // attachToParent true with a null parent throws from addView.
        View root = inflater.inflate(R.layout.layout_purchase_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutPurchaseItemBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the error.
        int id;
        missingId: {
            // Lookups run in this order and stop at the first miss: if tv_desc and tv_discount
            // exist but tv_sub_title does not, id is left at R.id.tv_sub_title and the exception
            // names that view.
            id = R.id.tv_desc;
            YoloTextView tvDesc = (YoloTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDesc == null) {
                break missingId;
            }

            // tv_discount is checked like the others, so a layout without it cannot be bound.
            id = R.id.tv_discount;
            YoloTextView tvDiscount = (YoloTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDiscount == null) {
                break missingId;
            }

            id = R.id.tv_sub_title;
            YoloTextView tvSubTitle = (YoloTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvSubTitle == null) {
                break missingId;
            }

            id = R.id.tv_title;
            YoloTextView tvTitle = (YoloTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only when all four lookups found a view; the root cast needs a
            // ConstraintLayout root or it throws ClassCastException.
            return new LayoutPurchaseItemBinding((ConstraintLayout) rootView, tvDesc, tvDiscount,
                    tvSubTitle, tvTitle);
        }
        // id still holds the lookup that failed, so the resource name names exactly that view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
