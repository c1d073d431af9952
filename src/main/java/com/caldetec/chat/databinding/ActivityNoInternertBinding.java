/*
 * Binds the activity_no_internert layout to typed references. inflate builds the view tree from
 * that layout and hands its root to bind, which finds a LinearLayout, a TextView and a
 * YoloTextView by id and stores them with the ConstraintLayout root. The fields are set once in
 * the private constructor, so each binding stays tied to the one view tree it was built from.
 */
package com.caldetec.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldetec.chat.bot.R;
import com.caldetec.chat.widgets.YoloTextView;

public final class ActivityNoInternertBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout llContentStep;

    @NonNull
    public final TextView tvFeedback;

    @NonNull
    public final YoloTextView tvNoNetworkContent;

    private ActivityNoInternertBinding(@NonNull ConstraintLayout rootView,
                                       @NonNull LinearLayout llContentStep, @NonNull TextView tvFeedback,
                                       @NonNull YoloTextView tvNoNetworkContent) {
        this.rootView = rootView;
        this.llContentStep = llContentStep;
        this.tvFeedback = tvFeedback;
        this.tvNoNetworkContent = tvNoNetworkContent;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityNoInternertBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the inflated root gets no parent layout params and stays detached until
        // the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityNoInternertBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false and calling addView below keeps the returned root equal to the inflated
        // layout, since with true the inflater returns the parent instead; the parent is still
        // passed so its layout params are applied to root.
        View root = inflater.inflate(R.layout.activity_no_internert, parent, false);
        // attachToParent true needs a non-null parent, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityNoInternertBinding bind(@NonNull View rootView) {
        // id keeps the last id tried, so a break carries out the id of the first missing view,
        // checked in the order ll_content_step, tv_feedback, tv_no_network_content.
        int id;
        missingId: {
            id = R.id.ll_content_step;
            LinearLayout llContentStep = ViewBindings.findChildViewById(rootView, id);
            if (llContentStep == null) {
                break missingId;
            }
            id = R.id.tv_feedback;
            TextView tvFeedback = ViewBindings.findChildViewById(rootView, id);
            if (tvFeedback == null) {
                break missingId;
            }
            id = R.id.tv_no_network_content;
            YoloTextView tvNoNetworkContent = ViewBindings.findChildViewById(rootView, id);
            if (tvNoNetworkContent == null) {
                break missingId;
            }
            // rootView must be a ConstraintLayout, or this cast throws ClassCastException.
            return new ActivityNoInternertBinding((ConstraintLayout) rootView, llContentStep,
                    tvFeedback, tvNoNetworkContent);
        }
        // getResourceName turns the int id into its package:type/name form so the message names
        // the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
