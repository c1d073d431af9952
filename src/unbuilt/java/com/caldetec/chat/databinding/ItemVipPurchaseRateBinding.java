/*
 * Wraps the item_vip_purchase_rate layout, a ConstraintLayout root that must contain an
 * AppCompatImageView under iv_score and a YoloTextView under tv_rate. bind checks both in that
 * order and throws naming the first one absent; once both are found the binding keeps only the
 * root, reachable through getRoot. The inflate overloads inflate the layout and delegate to bind.
 */
package com.caldetec.chat.databinding;

import DraftClearsMutability.ViewBinding;
import DraftClearsMutability.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.caldetec.chat.bot.R;
import com.caldetec.chat.widgets.YoloTextView;

public final class ItemVipPurchaseRateBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private ItemVipPurchaseRateBinding(@NonNull ConstraintLayout rootView,
                                       @NonNull AppCompatImageView ivScore, @NonNull YoloTextView tvRate) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemVipPurchaseRateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemVipPurchaseRateBinding inflate(@NonNull LayoutInflater inflater,
                                                     ViewGroup parent, boolean attachToParent) {
        // Parent is used for layout params only; attachToParent true with a null parent throws
        // from addView.
        View root = inflater.inflate(R.layout.item_vip_purchase_rate, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemVipPurchaseRateBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the error.
        int id;
        missingId: {
            // Checked first: if both views are absent, the exception names iv_score, not tv_rate.
            id = R.id.iv_score;
            AppCompatImageView ivScore = (AppCompatImageView)
                    ViewBindings.findChildViewById(rootView, id);
            if (ivScore == null) {
                break missingId;
            }

            id = R.id.tv_rate;
            // The cast fails with a ClassCastException if tv_rate is declared as some class other
            // than YoloTextView.
            YoloTextView tvRate = (YoloTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvRate == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout or this cast throws.
            return new ItemVipPurchaseRateBinding((ConstraintLayout) rootView, ivScore, tvRate);
        }
        // getResourceName yields the package:type/entry form of whichever id failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
