/*
 * Binds the dialog_choose_model layout to typed references. inflate builds the view tree and
 * passes its root to bind, which resolves seven children by id: a confirm text, a LinearLayout and
 * an AppCompatImageView for each of gpt35 and gpt4, lineView and a title. These are stored with
 * the ConstraintLayout root. The fields are final and set only in the private constructor, so
 * inflating again yields a new tree and a new binding rather than updating this one.
 */
package com.caldetec.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldetec.chat.bot.R;

public final class DialogChooseModelBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView confirmButton;

    @NonNull
    public final LinearLayout gpt35Button;

    @NonNull
    public final LinearLayout gpt4Button;

    @NonNull
    public final AppCompatImageView ivGpt35Selected;

    @NonNull
    public final AppCompatImageView ivGpt4Selected;

    /**
     * Only lineView is typed as plain View, so any widget class with id line_view satisfies its
     * lookup; the other lookups are cast to their declared types and throw ClassCastException if
     * the layout holds a different class under that id.
     */
    @NonNull
    public final View lineView;

    @NonNull
    public final AppCompatTextView tvHelpTitle;

    private DialogChooseModelBinding(@NonNull ConstraintLayout rootView,
                                     @NonNull AppCompatTextView confirmButton,
                                     @NonNull LinearLayout gpt35Button, @NonNull LinearLayout gpt4Button,
                                     @NonNull AppCompatImageView ivGpt35Selected,
                                     @NonNull AppCompatImageView ivGpt4Selected, @NonNull View lineView,
                                     @NonNull AppCompatTextView tvHelpTitle) {
        this.rootView = rootView;
        this.confirmButton = confirmButton;
        this.gpt35Button = gpt35Button;
        this.gpt4Button = gpt4Button;
        this.ivGpt35Selected = ivGpt35Selected;
        this.ivGpt4Selected = ivGpt4Selected;
        this.lineView = lineView;
        this.tvHelpTitle = tvHelpTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogChooseModelBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent and no attaching, so the caller places
        // getRoot() itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogChooseModelBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false and adding the root by hand keeps bind working on the dialog's own
        // root rather than on the parent, which the inflater would return if attaching here.
        View root = inflater.inflate(R.layout.dialog_choose_model, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogChooseModelBinding bind(@NonNull View rootView) {
        // Lookups run in declaration order and stop at the first null, so with both confirm_button
        // and tv_help_title missing the exception names confirm_button, the first one reached.
        int id;
        missingId: {
            id = R.id.confirm_button;
            AppCompatTextView confirmButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }
            id = R.id.gpt35_button;
            LinearLayout gpt35Button = ViewBindings.findChildViewById(rootView, id);
            if (gpt35Button == null) {
                break missingId;
            }
            id = R.id.gpt4_button;
            LinearLayout gpt4Button = ViewBindings.findChildViewById(rootView, id);
            if (gpt4Button == null) {
                break missingId;
            }
            id = R.id.iv_gpt35_selected;
            AppCompatImageView ivGpt35Selected = ViewBindings.findChildViewById(rootView, id);
            if (ivGpt35Selected == null) {
                break missingId;
            }
            id = R.id.iv_gpt4_selected;
            AppCompatImageView ivGpt4Selected = ViewBindings.findChildViewById(rootView, id);
            if (ivGpt4Selected == null) {
                break missingId;
            }
            id = R.id.line_view;
            View lineView = ViewBindings.findChildViewById(rootView, id);
            if (lineView == null) {
                break missingId;
            }
            id = R.id.tv_help_title;
            AppCompatTextView tvHelpTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvHelpTitle == null) {
                break missingId;
            }
            // The root must be a ConstraintLayout for this cast to succeed.
            return new DialogChooseModelBinding((ConstraintLayout) rootView, confirmButton,
                    gpt35Button, gpt4Button, ivGpt35Selected, ivGpt4Selected, lineView, tvHelpTitle);
        }
        // id still holds the failing lookup's id here, and getResourceName gives its
        // package:type/name text for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
